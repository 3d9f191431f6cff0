/*
 * A read-only holder that Gson fills with a hit's name, brand and two category values.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A search hit. The code does not name its keys.
 */
public final class SearchResultItem {

    @SerializedName("name")
    private String name;
    /**
     * category is read from the is_category key and stays a string, holding whatever text the JSON
     * carries.
     */
    @SerializedName("is_category")
    private String category;
    @SerializedName("sub_cat")
    private String subCategory;
    @SerializedName("brand")
    private String brand;

    public final String getName() {
        return this.name;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getSubCategory() {
        return this.subCategory;
    }

    public final String getBrand() {
        return this.brand;
    }
}
