/*
 * Data model for one social post, filled either by Gson from JSON, where each @SerializedName
 * gives the key for its field, or by the constructors. The full constructor takes the list fields,
 * a second one builds an entry carrying only a load flag and a Sponsor, and the no-argument form
 * lets Gson create instances. Setters exist only for the admin-ad and loaded flags and the video
 * id and image.
 */
package ads;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public final class PostBean {
    @SerializedName("is_display")
    private String isDisplay;
    @SerializedName("social_id")
    private String socialId;

    @SerializedName("post_title")
    private String postTitle;
    @SerializedName("text")
    private String text;
    @SerializedName("any_link")
    private String anyLink;
    @SerializedName("video_link")
    private String videoLink;

    public String getIsDisplay() {
        return isDisplay;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller affect this post.
     */
    public ArrayList<SocialMediaItem> getSubItems() {
        return subItems;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getSocCatId() {
        return socCatId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoImg() {
        return videoImg;
    }

    @SerializedName("video_img")
    private String videoImg;

    @SerializedName("is_like")
    private String isLike;

    @SerializedName("video_id")
    private String videoId;
    /**
     * The boolean flags decode JSON booleans; with Gson, a missing key leaves them false.
     */
    @SerializedName("isAdminAdData")
    private boolean adminAdData;
    @SerializedName("isLoaded")
    private boolean isLoaded;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("brand_main_img")
    private String brandMainImg;
    @SerializedName("brand_desc")
    private String brandDesc;
    @SerializedName("brand_img")
    private String brandImg;
    @SerializedName("brand_link")
    private String brandLink;
    @SerializedName("brand_video")
    private String brandVideo;

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @SerializedName("category")
    private String category;
    @SerializedName("category_id")
    private String categoryId;
    public ArrayList<SocialMediaItem> subItems = new ArrayList<>();
    @SerializedName("soc_cat_id")
    private String socCatId;
    @SerializedName("otp_number")
    private String otpNumber;
    @SerializedName("postedby")
    private String postedBy;
    @SerializedName("like")
    private String like;
    @SerializedName("type")
    private String type;
    /**
     * Null except when set through the sponsor constructor or assigned directly.
     */
    public com.elverel.stepupgujarat.beans.Sponsor sponsor = null;

    /**
     * Leaves every string field null, including socialId and postTitle.
     */
    public PostBean(boolean isLoaded, com.elverel.stepupgujarat.beans.Sponsor sponsor) {
        this.isLoaded = isLoaded;
        this.sponsor = sponsor;

    }

    public boolean isAdminAdData() {
        return adminAdData;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setAdminAdData(boolean adminAdData) {
        this.adminAdData = adminAdData;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }


    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    /**
     * The arguments are positional strings, so callers must keep this order. videoImg, videoId and
     * the brand fields are not set here and stay null.
     */
    public PostBean(String isDisplay, String socialId, String postTitle, String text, String anyLink, String videoLink, String postedBy, String type, String otpNumber, String like, String category, String socCatId, String categoryId) {
        this.socialId = socialId;
        this.socCatId = socCatId;
        this.categoryId = categoryId;
        this.text = text;
        this.isDisplay = isDisplay;
        this.type = type;
        this.videoLink = videoLink;
        this.postTitle = postTitle;
        this.anyLink = anyLink;
        this.category = category;
        this.otpNumber = otpNumber;
        this.postedBy = postedBy;
        this.like = like;
    }

    /**
     * Lets Gson build instances and run field initializers such as the one for subItems.
     */
    public PostBean() {
    }

    public String getOtpNumber() {
        return otpNumber;
    }

    public String getPostedBy() {
        return postedBy;
    }

    /**
     * Returns the same postedBy value as getPostedBy.
     */
    public String getPoster() {
        return postedBy;
    }
}
