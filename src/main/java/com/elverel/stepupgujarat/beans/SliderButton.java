package com.elverel.stepupgujarat.beans;

import mc.b_2;

/**
 * All values are strings. slider_id has no getter, so only the text, flag, image, type and link
 * are exposed.
 */
public final class SliderButton {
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

    @b_2("slider_id")
    private String slider_id;

    @b_2("but_text")
    private String but_text;

    @b_2("type")
    private String type;

    @b_2("youtub_link")
    private String youtub_link;

    @b_2("flag")
    private String flag;

    @b_2("image")
    private String image;

}
