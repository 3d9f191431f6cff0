package com.elverel.stepupgujarat.beans;

import mc.b_2;

/**
 * No constructor is declared, so all four fields start null. Each setter stores its argument as
 * given, including null.
 */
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

    @b_2("eng_name")
    private String engName;

    public final void setEngName(String str) {
        this.engName = str;
    }

    @b_2("imp_id")
    private String impId;

    public final void setImpId(String str) {
        this.impId = str;
    }

    @b_2("otp_number")
    private String otpNumber;

    public final void setOtpNumber(String str) {
        this.otpNumber = str;
    }

    @b_2("phone_no")
    private String phoneNo;

    public final void setPhoneNo(String str) {
        this.phoneNo = str;
    }
}
