package com.elverel.stepupgujarat.beans;

import java.io.Serializable;
import mc.b_2;

/**
 * Counts, pay and the date are all strings, so callers must parse them before any arithmetic or
 * sorting.
 */
public final class DayViewStats implements Serializable {

    public final String getDaycount() {
        return this.daycount;
    }

    @b_2("mon_dy_yr")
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

    @b_2("view_id")
    private String viewId;

    @b_2("daycount")
    private String daycount;

    @b_2("pay")
    private String pay;

    @b_2("views")
    private String views;
}
