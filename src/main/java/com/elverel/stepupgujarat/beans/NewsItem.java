/*
 * Holds one newspaper entry, parsed by Gson from the annotated keys or built through the
 * seven-argument constructor. Every field but isDisplay has a setter, so an item can also be
 * filled piece by piece after the no-argument constructor. distId travels alongside the parsed
 * fields and is set separately from them.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A newspaper of the news corner (news_corner). distId is set by the callers.
 */
public final class NewsItem {

    @SerializedName("news_id")
    private String newsId;
    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("applink")
    private String appLink;
    @SerializedName("otp_number")
    private String otpNumber;
    @SerializedName("is_display")
    private String isDisplay;
    private String distId;

    /**
     * Leaves every field null, ready for Gson or the setters.
     */
    public NewsItem() {
    }

    /**
     * The constructor leaves distId null; callers set it afterwards.
     */
    public NewsItem(String newsId, String url, String name, String image, String appLink, String otpNumber, String isDisplay) {
        this.newsId = newsId;
        this.url = url;
        this.name = name;
        this.image = image;
        this.appLink = appLink;
        this.otpNumber = otpNumber;
        this.isDisplay = isDisplay;
    }

    public final String getNewsId() {
        return this.newsId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getAppLink() {
        return this.appLink;
    }

    public final String getOtpNumber() {
        return this.otpNumber;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    public final String getDistId() {
        return this.distId;
    }

    public final void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public final void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }

    public final void setDistId(String distId) {
        this.distId = distId;
    }
}
