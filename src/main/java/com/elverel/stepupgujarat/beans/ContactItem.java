package com.elverel.stepupgujarat.beans;

import mc.b_2;

/**
 * Only type and text have getters. whatspp and image stay private.
 */
public final class ContactItem {
    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    @b_2("type")
    private String type;

    @b_2("text")
    private String text;

    @b_2("whatspp")
    private String whatspp;

    @b_2("image")
    private String image;
}
