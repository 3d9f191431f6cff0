/*
 * Holds one community slider entry (id, display state, flag, image) that Gson can parse or callers
 * can build, with a settable display state.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class SliderEntry {
    public final String getFlag() {
        return this.flag;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getIsDisplay() {
        return this.is_display;
    }

    public final String getCommSliderId() {
        return this.comm_slider_id;
    }

    public final void setIsDisplay(String str) {
        this.is_display = str;
    }

    /**
     * No-arg constructor, which Gson uses when deserializing.
     */
    public SliderEntry() {
    }

    /**
     * The order here is id, display, flag, image, which differs from CommunitySlider's id, image,
     * flag, display, so porting calls between the two needs reordering.
     */
    public SliderEntry(String id, String display, String f, String img) {
        this.comm_slider_id = id;
        this.is_display = display;
        this.flag = f;
        this.image = img;
    }

    @SerializedName("comm_slider_id")
    private String comm_slider_id;

    @SerializedName("is_display")
    private String is_display;

    @SerializedName("flag")
    private String flag;


    @SerializedName("image")
    private String image;
}
