package com.elverel.stepupgujarat.beans;

import mc.b_2;

public final class KeywordEntry {

    @b_2(value = "keyword_id")
    private String keywordId;

    @b_2(value = "name")
    private String name;

    @b_2(value = "sub_cate_id")
    private String subCateId;

    @b_2(value = "guj_name")
    private String gujName;

    @b_2(value = "hin_name")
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
     * Unlike the other fields, selected has no b_2 key and is public, so callers toggle it
     * directly; it starts false.
     */
    public boolean selected = false;
}
