/*
 * Holds one slider button entry parsed by Gson: button text, type, YouTube link, flag and image,
 * all as strings.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class SliderButton {
    /**
     * Returns the raw but_text string. slider_id is parsed but has no getter.
     */
    public final String getButText() {
        return this.but_text;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getType() {
        return this.type;
    }

    public final String getYoutubLink() {
        return this.youtub_link;
    }

    @SerializedName("slider_id")
    private String slider_id;

    @SerializedName("but_text")
    private String but_text;

    @SerializedName("type")
    private String type;

    @SerializedName("youtub_link")
    private String youtub_link;

    @SerializedName("flag")
    private String flag;

    @SerializedName("image")
    private String image;

}
