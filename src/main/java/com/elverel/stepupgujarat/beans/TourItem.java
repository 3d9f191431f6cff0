/*
 * Describes one tour place (id, name, image, contact number, display flag, district) that Gson
 * parses or callers build. District id and name are left to their setters when the constructor is
 * used.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class TourItem {

    @SerializedName("dist_id")
    private String distId;
    @SerializedName("dist_name")
    private String distName;

    public TourItem() {
    }

    /**
     * distId and distName are not set here and stay null until setDistId or setDistName is called.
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

    /**
     * Lets callers attach the district after constructing the item by hand.
     */
    public final void setDistId(String distId) {
        this.distId = distId;
    }

    @SerializedName("tour_id")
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

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("otp_number")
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

    @SerializedName("is_display")
    private String isDisplay;
}
