/*
 * Pairs an image with a text id and a display flag; it is Serializable so it can be passed in a
 * Bundle.
 */
package com.elverel.stepupgujarat.beans;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class ImageText implements Serializable {

    public final String getImg() {
        return this.img;
    }

    public final String getImgTextId() {
        return this.imgTextId;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    @SerializedName("img")
    private String img;

    public final void setImg(String str) {
        this.img = str;
    }

    @SerializedName("img_text_id")
    private String imgTextId;


    /**
     * Defaults to "1". The class has an implicit no-arg constructor, so the default also applies
     * when Gson parses JSON that lacks is_display.
     */
    @SerializedName("is_display")
    private String isDisplay = "1";

}
