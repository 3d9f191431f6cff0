/*
 * Holds one contact entry (type, text, WhatsApp value, image) parsed by Gson; only type and text
 * have getters.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class ContactItem {
    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    @SerializedName("type")
    private String type;

    @SerializedName("text")
    private String text;

    @SerializedName("whatspp")
    private String whatspp;

    @SerializedName("image")
    private String image;
}
