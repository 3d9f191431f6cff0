/*
 * A holder that Gson fills from the keys shown, all kept as strings; its fields are public with no
 * accessors, so callers read and write them directly.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A verified visiting-card holder. The code does not name its keys; they follow the field names.
 */
public final class VerifiedUser {

    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("date")
    public String date;
    @SerializedName("district_name")
    public String districtName;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("name")
    public String name;
    @SerializedName("notification")
    public String notification;
    @SerializedName("number")
    public String number;
    @SerializedName("place")
    public String place;
    @SerializedName("profession")
    public String profession;
    /**
     * userId and userName come from separate keys, user_id and user_name, and nothing here ties
     * them together.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_name")
    public String userName;
}
