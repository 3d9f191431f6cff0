/*
 * Holds one important contact (English name, id, contact number, phone number). Every field has a
 * setter, so callers can build entries by hand as well as parse them with Gson.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class ImportantContact {

    public final String getEngName() {
        return this.engName;
    }

    public final String getImpId() {
        return this.impId;
    }

    public final String getOtpNumber() {
        return this.otpNumber;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    @SerializedName("eng_name")
    private String engName;

    public final void setEngName(String str) {
        this.engName = str;
    }

    @SerializedName("imp_id")
    private String impId;

    public final void setImpId(String str) {
        this.impId = str;
    }

    @SerializedName("otp_number")
    private String otpNumber;

    public final void setOtpNumber(String str) {
        this.otpNumber = str;
    }

    @SerializedName("phone_no")
    private String phoneNo;

    public final void setPhoneNo(String str) {
        this.phoneNo = str;
    }
}
