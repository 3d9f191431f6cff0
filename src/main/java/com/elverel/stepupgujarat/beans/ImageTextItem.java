/*
 * Holds one card, either parsed by Gson from the keys shown or built whole through the
 * five-argument constructor, whose parameter order matches the field order.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A product or service card (text_img_id, image, image_text, is_display, flag).
 */
public final class ImageTextItem {

    @SerializedName("text_img_id")
    private String textImgId;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("image_text")
    private String imageText;
    @SerializedName("is_display")
    private String isDisplay;
    @SerializedName("flag")
    private String flag;

    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public ImageTextItem(String textImgId, String imageUrl, String imageText, String isDisplay, String flag) {
        this.textImgId = textImgId;
        this.imageUrl = imageUrl;
        this.imageText = imageText;
        this.isDisplay = isDisplay;
        this.flag = flag;
    }

    public final String getTextImgId() {
        return this.textImgId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getImageText() {
        return this.imageText;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    public final String getFlag() {
        return this.flag;
    }

    /**
     * isDisplay is the only value that can change after construction; id, image, text and flag
     * stay as built or parsed.
     */
    public final void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }
}
