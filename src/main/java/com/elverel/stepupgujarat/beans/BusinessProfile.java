/*
 * Models a business card record that Gson maps from JSON, with mutable setters so callers can
 * patch fields after parsing. Most fields are plain strings, including ids and dates.
 * categoryName, districtName and extraInfo carry no JSON mapping and are filled in by callers. Two
 * fields share the "verified" key, and which one the JSON reaches depends on Gson's handling of
 * transient fields.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class BusinessProfile {

    public final void setRegiNo(String str) {
        this.regiNo = str;
    }

    public final void setSubCateid(String str) {
        this.subCateid = str;
    }

    public final void setSubCateName(String str) {
        this.subCateName = str;
    }

    /**
     * Sets the field that Gson actually binds to "verified", so a value set here is written out
     * when the object is serialized.
     */
    public final void setVerified2(String str) {
        this.verified2 = str;
    }

    @SerializedName("city_village")
    private String cityVillage;

    @SerializedName("bran_add")
    private String branAdd;

    @SerializedName("brand_id")
    private String brandId;

    @SerializedName("brand_name")
    private String brandName;

    @SerializedName("date")
    private String date;

    @SerializedName("dist_id")
    private String distId;

    @SerializedName("email")
    private String email;

    @SerializedName("image")
    private String image;

    @SerializedName("keyword_id")
    private String keywordId;

    @SerializedName("mo_1")
    private String mo1;

    /**
     * Gson skips transient fields by default, so the JSON "verified" value never lands here and
     * this field never appears in serialized output. Because it is excluded, it also does not
     * clash with verified2 as a duplicate JSON name. It changes only through setVerified.
     */
    @SerializedName("verified")
    private transient String verified;

    @SerializedName("regi_no")
    private String regiNo;

    @SerializedName("sub_cateid")
    private String subCateid;

    @SerializedName("sub_cate_name")
    private String subCateName;

    /**
     * Receives the JSON "verified" value, because the other field with the same name is transient.
     */
    @SerializedName("verified")
    private String verified2;

    @SerializedName("top_list")
    private String topList;

    @SerializedName("other_village")
    private String otherVillage;

    public final String getBranAdd() {
        return this.branAdd;
    }

    public final String getBrandId() {
        return this.brandId;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getCityVillage() {
        return this.cityVillage;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDistId() {
        return this.distId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getKeywordId() {
        return this.keywordId;
    }

    public final String getMo1() {
        return this.mo1;
    }

    /**
     * Returns only what setVerified stored; after Gson parsing alone this is null, and
     * getVerified2 holds the parsed value.
     */
    public final String getVerified() {
        return this.verified;
    }

    public final String getRegiNo() {
        return this.regiNo;
    }

    public final String getSubCateid() {
        return this.subCateid;
    }

    public final String getSubCateName() {
        return this.subCateName;
    }

    public final String getVerified2() {
        return this.verified2;
    }

    public final void setBranAdd(String branAdd) {
        this.branAdd = branAdd;
    }

    public final void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public final void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public final void setCityVillage(String cityVillage) {
        this.cityVillage = cityVillage;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDistId(String distId) {
        this.distId = distId;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setKeywordId(String keywordId) {
        this.keywordId = keywordId;
    }

    public final void setMo1(String mo1) {
        this.mo1 = mo1;
    }

    /**
     * Writes the transient field, so the value is not seen by Gson and does not reach
     * getVerified2.
     */
    public final void setVerified(String verified) {
        this.verified = verified;
    }

    @SerializedName("isOpened")
    private boolean isOpened;

    /**
     * Has no SerializedName but is public and not transient, so Gson still reads and writes it
     * under the key "extraInfo".
     */
    public String extraInfo;

    // Set by the callers, not from the card's JSON.
    public String categoryName, districtName;
}
