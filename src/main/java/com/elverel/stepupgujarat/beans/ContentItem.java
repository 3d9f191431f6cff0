package com.elverel.stepupgujarat.beans;

import mc.b_2;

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
     * Starts as "0" because the constructor sets only name.
     */
    @b_2("imp_cont_id")
    private String imp_cont_id = "0";

    @b_2("name")
    private String name;
}
