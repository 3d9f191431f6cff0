package com.elverel.stepupgujarat.beans;

import java.io.Serializable;
import mc.b_2;

/**
 * Views and pay are strings, so they must be parsed before any arithmetic.
 */
public final class ViewPayment implements Serializable {

    public final String getPay() {
        return this.pay;
    }

    public final String getViews() {
        return this.views;
    }

    @b_2("view_id")
    private String viewId;

    @b_2("pay")
    private String pay;

    @b_2("views")
    private String views;

}
