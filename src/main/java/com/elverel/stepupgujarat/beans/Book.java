/*
 * Holds a book category's id and name as Gson reads them from JSON.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A book category (book_cate). The code does not name its keys; these follow bok_cat_id.
 */
public final class Book {

    @SerializedName("bok_cat_id")
    private String categoryId;
    @SerializedName("bok_cat_name")
    private String name;

    /**
     * Sets only the name; categoryId stays null for a Book built this way.
     */
    public Book(String name) {
        this.name = name;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getName() {
        return this.name;
    }
}
