/*
 * Names one important-content entry, either parsed by Gson or built locally from a name alone.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class ContentItem {
    public final String getImpContId() {
        return this.imp_cont_id;
    }

    public final String getName() {
        return this.name;
    }

    public ContentItem(String s) {
        this.name = s;
    }

    /**
     * A locally constructed item keeps id "0". There is no no-arg constructor, so Gson creates
     * instances without running initializers, and a missing imp_cont_id key then leaves null here.
     */
    @SerializedName("imp_cont_id")
    private String imp_cont_id = "0";

    @SerializedName("name")
    private String name;
}
