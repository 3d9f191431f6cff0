/*
 * Describes one community slider image with its id, flag and display state. Instances come either
 * from Gson or from the four-argument constructor.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class CommunitySlider {

    /**
     * The order is id, image, flag, display. Slider type and video link are not set here and stay
     * null.
     */
    public CommunitySlider(String s, String imgTemp, String f, String d) {

        this.comm_slider_id = s;
        this.image = imgTemp;
        this.flag = f;
        this.is_display = d;
    }

    public final String getFlag() {
        return this.flag;
    }

    @SerializedName("image")
    private String image;

    public final String getImage() {
        return this.image;
    }

    @SerializedName("comm_slider_id")
    private String comm_slider_id;

    public final String getIs_display() {
        return this.is_display;
    }

    @SerializedName("slider_type_id")
    private String slider_type_id;

    @SerializedName("video_link")
    private String video_link;

    @SerializedName("flag")
    private String flag;

    @SerializedName("is_display")
    private String is_display;
}
