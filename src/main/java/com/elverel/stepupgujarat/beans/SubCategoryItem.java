/*
 * Holds one sub-category entry from Gson along with a client-side selection flag used by list UIs.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class SubCategoryItem {

    public final String getImage() {
        return this.image;
    }

    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    @SerializedName("sub_cate_name")
    private String subCateName;

    public final String getSubCateName() {
        return this.subCateName;
    }

    @SerializedName("cate_id")
    private String cateId;

    @SerializedName("image")
    private String image;

    @SerializedName("sub_cate_id")
    private String subCateId;

    public final String getSubCateId() {
        return this.subCateId;
    }

    /**
     * Has no SerializedName but is not transient, so Gson still maps it to a "flag" key. It starts
     * false through the implicit constructor.
     */
    public boolean flag = false;
}
