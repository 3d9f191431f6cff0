/*
 * Orders EventItem objects by their is-display value parsed as an integer, largest first;
 * Integer.valueOf throws NumberFormatException for a non-numeric value.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.EventItem;

import java.util.Comparator;

public class DescendingIdComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        EventItem p1 = (EventItem) o1;
        EventItem p2 = (EventItem) o2;

        Integer isDis1 = Integer.valueOf(p1.getIsDisplay());
        Integer isDis2 = Integer.valueOf(p2.getIsDisplay());
        return isDis2.compareTo(isDis1);
    }
}
