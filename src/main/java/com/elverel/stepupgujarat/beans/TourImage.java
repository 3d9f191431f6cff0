/*
 * Holds one tour image's id and image, parsed by Gson or built locally.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class TourImage {
    @SerializedName("tour_img_id")
    private String tourImgId;

    public TourImage() {
    }

    /**
     * Both values are stored as given; no check is done on either.
     */
    public TourImage(String id, String image) {
        this.tourImgId = id;
        this.image = image;
    }

    public final String getImage() {
        return image;
    }

    public final String getTourImgId() {
        return tourImgId;
    }

    @SerializedName("image")
    private String image;
}
