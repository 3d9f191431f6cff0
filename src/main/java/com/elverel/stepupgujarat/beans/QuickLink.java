/*
 * Holds one link's id, name, url and display value as Gson parses them; only status has a setter,
 * so it is the one value a caller can change after parsing.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A useful link of a brand page (recent_video of details_page_implink). status is its flag.
 */
public final class QuickLink {

    /**
     * id is read from the linkid key.
     */
    @SerializedName("linkid")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("is_display")
    private String isDisplay;
    @SerializedName("flag")
    private String status;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * A changed status is what Gson writes back under flag if the bean is serialized.
     */
    public final void setStatus(String status) {
        this.status = status;
    }
}
