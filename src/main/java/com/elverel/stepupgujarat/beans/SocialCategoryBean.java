/*
 * Holds a category's id and name, either parsed by Gson through the no-argument constructor or
 * fixed through the two-argument one; with no setters, neither changes afterwards.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A positive-world category of the spinner (social_cate). Keys as in CategoryBean.
 */
public final class SocialCategoryBean {

    @SerializedName("soc_cat_id")
    private String categoryId;
    @SerializedName("name")
    private String name;

    /**
     * Leaves both fields null until Gson fills them.
     */
    public SocialCategoryBean() {
    }

    /** A fixed entry, such as the spinner's first "select" row. */
    public SocialCategoryBean(String categoryId, String name) {
        this.categoryId = categoryId;
        this.name = name;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getName() {
        return this.name;
    }
}
