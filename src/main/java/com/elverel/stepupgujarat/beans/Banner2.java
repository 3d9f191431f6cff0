/*
 * Holds a titled group of BusinessProfile cards plus the district, place, verification and
 * registration values a caller sets through the setters.
 */
package com.elverel.stepupgujarat.beans;

import java.util.ArrayList;

/**
 * A group of visiting cards under one JSON key (the part before '~') with the cards in
 * profiles. Callers build it; id, image and link are never set by them.
 */
public final class Banner2 {

    private String id;
    private String title;
    private String image;
    private String link;
    private String districtId;
    private String cityVillage;
    private String verified;
    private String regiNo;
    /**
     * Has a setter but no getter, so nothing in this class reads it back.
     */
    private String otpNumber;
    /**
     * Public and not initialised: it stays null until a caller assigns a list.
     */
    public ArrayList<BusinessProfile> profiles;

    /**
     * The getters return null for any value not yet set.
     */
    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getDistrictId() {
        return this.districtId;
    }

    public final String getCityVillage() {
        return this.cityVillage;
    }

    public final String getVerified() {
        return this.verified;
    }

    public final String getRegiNo() {
        return this.regiNo;
    }

    /**
     * The setters replace the value with no checks, so null or empty strings are kept as given.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public final void setCityVillage(String cityVillage) {
        this.cityVillage = cityVillage;
    }

    public final void setVerified(String verified) {
        this.verified = verified;
    }

    public final void setRegiNo(String regiNo) {
        this.regiNo = regiNo;
    }

    public final void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }
}
