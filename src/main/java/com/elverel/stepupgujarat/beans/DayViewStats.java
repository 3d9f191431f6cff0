/*
 * Holds one day's view statistics (date, day count, payment, views) parsed by Gson. Every value,
 * counts included, is a string, so callers must parse numbers themselves. The class is
 * Serializable so it can be passed as a Bundle extra.
 */
package com.elverel.stepupgujarat.beans;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class DayViewStats implements Serializable {

    public final String getDaycount() {
        return this.daycount;
    }

    @SerializedName("mon_dy_yr")
    private String monDyYr;

    public final String getMonDyYr() {
        return this.monDyYr;
    }

    public final String getPay() {
        return this.pay;
    }

    public final String getViews() {
        return this.views;
    }

    @SerializedName("view_id")
    private String viewId;

    @SerializedName("daycount")
    private String daycount;

    @SerializedName("pay")
    private String pay;

    @SerializedName("views")
    private String views;
}
