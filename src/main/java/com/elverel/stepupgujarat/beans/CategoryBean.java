/*
 * A read-only holder that Gson fills from the soc_cat_id, name and image keys; it has no
 * constructor or setters, so its values come from the parsed JSON.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A positive-world category (all_pos_cate). The code does not name its keys; these follow
 * soc_cat_id, which the posts carry.
 */
public final class CategoryBean {

    @SerializedName("soc_cat_id")
    private String categoryId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImage() {
        return this.image;
    }
}
