package com.elverel.stepupgujarat.beans;

import mc.b_2;

/**
 * No constructor or setter in this class assigns talukaId or name.
 */
public final class Taluka {

    public final String getName() {
        return name;
    }

    public final String getTalukaId() {
        return talukaId;
    }

    @b_2("taluka_id")
    private String talukaId;

    @b_2("name")
    private String name;
}
