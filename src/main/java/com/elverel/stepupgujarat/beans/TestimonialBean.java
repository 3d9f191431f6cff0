/*
 * A read-only holder that Gson fills with one feedback entry; it has no constructor or setters, so
 * its values come from the parsed JSON.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A feedback entry of a brand page (details_feedback). The code does not name its keys;
 * these are the fields add_details_feedback posts.
 */
public final class TestimonialBean {

    @SerializedName("feed_id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * designation is read from the profession key and quote from feedback.
     */
    @SerializedName("profession")
    private String designation;
    @SerializedName("feedback")
    private String quote;
    /**
     * rating is a float, so the star value is read as a number, and a missing key leaves Java's
     * default 0.0.
     */
    @SerializedName("star")
    private float rating;
    @SerializedName("image")
    private String image;
    @SerializedName("is_display")
    private String isDisplay;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDesignation() {
        return this.designation;
    }

    public final String getQuote() {
        return this.quote;
    }

    public final float getRating() {
        return this.rating;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getIsDisplay() {
        return this.isDisplay;
    }
}
