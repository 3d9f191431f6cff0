/*
 * Holds the view count and payment amount as strings; it is Serializable so it can be passed in a
 * Bundle.
 */
package com.elverel.stepupgujarat.beans;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class ViewPayment implements Serializable {

    public final String getPay() {
        return this.pay;
    }

    public final String getViews() {
        return this.views;
    }

    @SerializedName("view_id")
    private String viewId;

    @SerializedName("pay")
    private String pay;

    @SerializedName("views")
    private String views;

}
