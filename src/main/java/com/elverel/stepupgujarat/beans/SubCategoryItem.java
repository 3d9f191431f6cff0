package com.elverel.stepupgujarat.beans;

import mc.b_2;

/**
 * Holds one sub-category as text fields. cateId has no getter here.
 */
public final class SubCategoryItem {

    public final String getImage() {
        return this.image;
    }

    @b_2("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    @b_2("sub_cate_name")
    private String subCateName;

    public final String getSubCateName() {
        return this.subCateName;
    }

    @b_2("cate_id")
    private String cateId;

    @b_2("image")
    private String image;

    @b_2("sub_cate_id")
    private String subCateId;

    public final String getSubCateId() {
        return this.subCateId;
    }

    /**
     * This field is public and mutable. Every new instance starts with false.
     */
    public boolean flag = false;
}
