/*
 * Groups ImportantContact entries under one title; items starts as an empty list, not null.
 */
package com.elverel.stepupgujarat.beans;

import java.util.ArrayList;

public final class ItemList {


    public String title;
    public ArrayList<ImportantContact> items = new ArrayList<>();
}
