package com.elverel.stepupgujarat.beans;

import mc.b_2;

public final class BannerAd {

    /**
     * Returns banner_ad_id, not the separate id field, which has no getter.
     */
    public final String getBannerAdId() {
        return this.banner_ad_id;
    }

    public final String getIsDisplay() {
        return this.is_display;
    }

    @b_2("banner_ad_id")
    private String banner_ad_id;

    @b_2("id")
    private String id;

    @b_2("is_display")
    private String is_display;

}
