/*
 * Holds one notification row as strings fixed at construction; there are no setters, so a changed
 * row needs a new bean.
 */
package com.elverel.stepupgujarat.beans;

/**
 * A row of the local NOTI_TAB table. isShown is not set by the constructor.
 */
public final class NotificationBean {

    private String text;
    private String type;
    private String district;
    private String time;
    private String isShown;

    /**
     * Arguments are stored as given; time is kept as text and never parsed here.
     */
    public NotificationBean(String text, String type, String district, String time) {
        this.text = text;
        this.type = type;
        this.district = district;
        this.time = time;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getIsShown() {
        return this.isShown;
    }
}
