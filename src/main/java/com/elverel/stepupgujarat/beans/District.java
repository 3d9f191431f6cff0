/*
 * Represents a district with English, regional and Hindi names, a data-availability flag and a
 * state id. Gson fills it through the no-arg constructor, or callers use the six-argument
 * constructor. A third constructor builds the "Select District" placeholder row for pickers.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class District {

    public District(String id, String name, String lName, String hName, String is, String sId) {
        this.distId = id;
        this.name = name;
        this.langName = lName;
        this.hinName = hName;
        this.isData = is;
        this.stateId = sId;
    }

    /**
     * No-arg constructor used by Gson and by callers that fill nothing.
     */
    public District() {
    }

    @SerializedName("dist_id")
    private String distId;


    public final String getDistId() {
        return this.distId;
    }

    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    @SerializedName("lang_name")
    private String langName;

    public final String getLangName() {
        return this.langName;
    }

    @SerializedName("hin_name")
    private String hinName;

    public final String getHinName() {
        return this.hinName;
    }

    @SerializedName("is_data")
    private String isData;

    public final String getIsData() {
        return this.isData;
    }

    @SerializedName("state_id")
    private String stateId;

    public final String getStateId() {
        return this.stateId;
    }

    /**
     * The int argument is ignored; it only tells this overload apart from the no-arg one. The row
     * gets id "0" and the prompt text in three languages, and isData is "". stateId stays null, so
     * callers that read it must allow for that.
     */
    public District(int default_district_position) {
        this.distId = "0";
        this.name = "Select District";
        this.langName = "જીલ્લો પસંદ કરો";
        this.hinName = "जिला चुनें";
        this.isData = "";
    }
}
