/*
 * Gson model for one social media image entry, mapping the JSON keys social_multi_id, img and
 * is_display to private strings.
 */
package ads;

import com.google.gson.annotations.SerializedName;

public final class SocialMediaItem {

    @SerializedName("social_multi_id")
    private String socialMultiId;

    @SerializedName("img")
    private String imageUrl;

    @SerializedName("is_display")
    private String isDisplay;

    public SocialMediaItem(){}

    /**
     * Builds an entry without JSON; isDisplay stays null, and only imageUrl can be changed
     * afterwards.
     */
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
