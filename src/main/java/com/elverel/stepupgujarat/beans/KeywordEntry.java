/*
 * Holds one keyword record read through Gson, with each annotated field filled from the JSON key
 * named in its annotation, plus a public selection flag.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;

public final class KeywordEntry {

    @SerializedName(value = "keyword_id")
    private String keywordId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "sub_cate_id")
    private String subCateId;

    @SerializedName(value = "guj_name")
    private String gujName;

    @SerializedName(value = "hin_name")
    private String hinName;

    public final String getGujName() {
        return this.gujName;
    }

    public final String getHinName() {
        return this.hinName;
    }

    public final String getKeywordId() {
        return this.keywordId;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * This field has no annotation, so Gson maps it by its own name. It starts as false when the
     * key is absent.
     */
    public boolean selected = false;
}
