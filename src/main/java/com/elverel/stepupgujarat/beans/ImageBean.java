/*
 * Wraps one image string; the no-argument constructor leaves image null until Gson fills it from
 * the image key, and the other sets it directly.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a post.
 */
public final class ImageBean {

    @SerializedName("image")
    private String image;

    public ImageBean() {
    }

    public ImageBean(String image) {
        this.image = image;
    }

    public final String getImage() {
        return this.image;
    }
}
