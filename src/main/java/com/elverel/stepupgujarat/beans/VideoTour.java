/*
 * Pairs a video tour id with its video link; Gson parses it, or callers build it with the
 * two-argument constructor.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class VideoTour {

    @SerializedName("video_tour_id")
    private String videoTourId;

    public VideoTour() {
    }

    public final String getVideoTourId() {
        return this.videoTourId;
    }

    /**
     * The first argument becomes the video tour id and the second the link.
     */
    public VideoTour(String s, String videoLink) {
        this.videoTourId = s;
        this.videoLink = videoLink;
    }

    @SerializedName("video_link")
    private String videoLink;

    public final String getVideoLink() {
        return this.videoLink;
    }
}
