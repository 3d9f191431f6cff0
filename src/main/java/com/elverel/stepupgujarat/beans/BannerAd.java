/*
 * Holds one banner-ad row that Gson fills from the banner_ad_id, id and is_display JSON keys, and
 * exposes the ad id and display flag as strings.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class BannerAd {

    public final String getBannerAdId() {
        return this.banner_ad_id;
    }

    public final String getIsDisplay() {
        return this.is_display;
    }

    @SerializedName("banner_ad_id")
    private String banner_ad_id;

    @SerializedName("id")
    private String id;

    @SerializedName("is_display")
    private String is_display;

}
