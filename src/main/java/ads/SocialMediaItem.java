package ads;

/**
 * The annotation values match the keys social_multi_id, img and is_display. Neither constructor
 * sets isDisplay.
 */
public final class SocialMediaItem {

    @mc.b_2("social_multi_id")
    private String socialMultiId;

    @mc.b_2("img")
    private String imageUrl;

    @mc.b_2("is_display")
    private String isDisplay;

    public SocialMediaItem(){}

    public SocialMediaItem(String id, String image){
        this.socialMultiId = id;
        this.imageUrl = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public String getSocialMultiId() {
        return socialMultiId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
