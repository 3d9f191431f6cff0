/*
 * Holds one gallery image with its id, image, flag and display state. Gson can fill it, or the
 * constructor can build it, and the display state can change afterwards.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class GalleryImage {
    public final String getFlag() {
        return this.flag;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getIsDisplay() {
        return this.is_display;
    }

    /**
     * Changes only the in-memory copy; nothing here sends the new value anywhere.
     */
    public final void setIsDisplay(String str) {
        this.is_display = str;
    }

    /**
     * Arguments go in the order id, image, flag, display.
     */
    public GalleryImage(String id, String i, String f, String d) {
        this.gallary_img_id = id;
        this.image = i;
        this.flag = f;
        this.is_display = d;
    }

    @SerializedName("flag")
    private String flag;

    @SerializedName("gallary_img_id")
    private String gallary_img_id;

    public final String getGallaryImgId() {
        return this.gallary_img_id;
    }

    @SerializedName("image")
    private String image;


    @SerializedName("is_display")
    private String is_display;

}
