/*
 * Holds one taluka's id and name as strings parsed by Gson.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class Taluka {

    public final String getName() {
        return name;
    }

    public final String getTalukaId() {
        return talukaId;
    }

    @SerializedName("taluka_id")
    private String talukaId;

    @SerializedName("name")
    private String name;
}
