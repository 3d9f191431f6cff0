package com.elverel.stepupgujarat.beans;

import mc.b_2;

public final class TourItem {

    @b_2("dist_id")
    private String distId;
    @b_2("dist_name")
    private String distName;

    /**
     * Written out because the five-argument constructor removes the implicit no-argument one.
     */
    public TourItem() {
    }

    /**
     * The arguments go to tourId, name, image, otpNumber and isDisplay in that order. distId and
     * distName stay null until their setters run.
     */
    public TourItem(String id, String n, String im, String num, String status) {
        this.tourId = id;
        this.name = n;
        this.image = im;
        this.otpNumber = num;
        this.isDisplay = status;
    }

    public final String getDistId() {
        return distId;
    }

    public final void setDistId(String distId) {
        this.distId = distId;
    }

    @b_2("tour_id")
    private String tourId;


    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOtpNumber() {
        return this.otpNumber;
    }

    public final String getTourId() {
        return this.tourId;
    }

    @b_2("name")
    private String name;

    @b_2("image")
    private String image;

    @b_2("otp_number")
    private String otpNumber;

    public final String getDistName() {
        return distName;
    }

    public final void setDistName(String distName) {
        this.distName = distName;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    @b_2("is_display")
    private String isDisplay;
}
