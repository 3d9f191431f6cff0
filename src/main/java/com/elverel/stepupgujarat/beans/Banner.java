/*
 * Holds one slide of a brand slider as Gson fills it from JSON keys. It has no setters or
 * constructor, so its values come only from parsing.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A brand slide of a slider_image list (Gson; also cached as JSON in the default preferences).
 * The code does not name its keys; these follow the visiting-card keys.
 */
public final class Banner {

    /**
     * A key missing from the JSON leaves its field null, and the getters then return null.
     */
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("brand_id")
    private String brandId;
    @SerializedName("brand_link")
    private String brandLink;
    @SerializedName("regi_no")
    private String regNo;
    @SerializedName("mo_1")
    private String mobileNumber;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getBrandId() {
        return this.brandId;
    }

    public final String getBrandLink() {
        return this.brandLink;
    }

    public final String getRegNo() {
        return this.regNo;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }
}
