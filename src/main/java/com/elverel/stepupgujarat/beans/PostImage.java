/*
 * Holds one image of a post as Gson parses it; id, image and flag are read-only, while
 * setIsDisplay lets the display flag change in place after parsing.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One image of a multi-image recent post (multiyphoto).
 */
public final class PostImage {

    /**
     * id is read from rece_multimg_id, not from a key named id.
     */
    @SerializedName("rece_multimg_id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("is_display")
    private String isDisplay;
    @SerializedName("flag")
    private String flag;

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }
}
