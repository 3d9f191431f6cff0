/*
 * A read-only holder that Gson fills for one post: no constructor or setters, so every value comes
 * from the parsed JSON.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A recent post of a brand page. The code names only rece_post_id and name; the other keys
 * follow the field names.
 */
public final class RecentPost {

    @SerializedName("rece_post_id")
    private String id;
    /**
     * The post's title is read from the name key, so getTitle returns that value.
     */
    @SerializedName("name")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("flag")
    private String flag;
    /**
     * isEditable stays a string; nothing here limits it to particular values.
     */
    @SerializedName("is_editable")
    private String isEditable;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getFlag() {
        return this.flag;
    }

    public final String getIsEditable() {
        return this.isEditable;
    }
}
