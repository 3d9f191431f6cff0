package ads;

import java.util.ArrayList;

/**
 * Post record. String fields stay null unless a constructor or external population sets them, so
 * callers must allow for null.
 */
public final class PostBean {
    @mc.b_2("is_display")
    private String isDisplay;
    @mc.b_2("social_id")
    private String socialId;

    @mc.b_2("post_title")
    private String postTitle;
    @mc.b_2("text")
    private String text;
    @mc.b_2("any_link")
    private String anyLink;
    @mc.b_2("video_link")
    private String videoLink;

    public String getIsDisplay() {
        return isDisplay;
    }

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

    @mc.b_2("video_img")
    private String videoImg;

    @mc.b_2("is_like")
    private String isLike;

    @mc.b_2("video_id")
    private String videoId;
    @mc.b_2("isAdminAdData")
    private boolean adminAdData;
    @mc.b_2("isLoaded")
    private boolean isLoaded;
    @mc.b_2("brand_name")
    private String brandName;
    @mc.b_2("brand_main_img")
    private String brandMainImg;
    @mc.b_2("brand_desc")
    private String brandDesc;
    @mc.b_2("brand_img")
    private String brandImg;
    @mc.b_2("brand_link")
    private String brandLink;
    @mc.b_2("brand_video")
    private String brandVideo;

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @mc.b_2("category")
    private String category;
    @mc.b_2("category_id")
    private String categoryId;
    /**
     * Starts as an empty list and is public, so it stays non-null unless something reassigns it.
     */
    public ArrayList<SocialMediaItem> subItems = new ArrayList<>();
    @mc.b_2("soc_cat_id")
    private String socCatId;
    @mc.b_2("otp_number")
    private String otpNumber;
    @mc.b_2("postedby")
    private String postedBy;
    @mc.b_2("like")
    private String like;
    @mc.b_2("type")
    private String type;
    /**
     * Null for ordinary posts. Only the two-argument constructor sets it.
     */
    public com.elverel.stepupgujarat.beans.Sponsor sponsor = null;

    /**
     * Builds a row carrying only the loaded flag and a sponsor; every string field stays null.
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
     * Leaves the brand fields, videoImg, videoId and the boolean flags unset. videoId and videoImg
     * can be set later through their setters.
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

    public PostBean() {
    }

    public String getOtpNumber() {
        return otpNumber;
    }

    public String getPostedBy() {
        return postedBy;
    }

    /**
     * Returns the same value as getPostedBy().
     */
    public String getPoster() {
        return postedBy;
    }
}
