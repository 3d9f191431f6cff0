package com.elverel.stepupgujarat.beans;

import mc.b_2;

public final class TourImage {
    @b_2("tour_img_id")
    private String tourImgId;

    /**
     * Written out because the two-argument constructor removes Java's implicit no-argument
     * constructor.
     */
    public TourImage() {
    }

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

    @b_2("image")
    private String image;
}
