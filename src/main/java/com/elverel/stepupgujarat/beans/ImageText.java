package com.elverel.stepupgujarat.beans;

import java.io.Serializable;
import mc.b_2;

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

    @b_2("img")
    private String img;

    public final void setImg(String str) {
        this.img = str;
    }

    @b_2("img_text_id")
    private String imgTextId;


    /**
     * Starts as "1" rather than null, and this class has no setter to change it.
     */
    @b_2("is_display")
    private String isDisplay = "1";

}
