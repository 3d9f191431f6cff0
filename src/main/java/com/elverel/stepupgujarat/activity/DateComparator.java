/*
 * Orders Sponsor records by their date strings, parsed with the yyyy-MM-dd pattern and compared as
 * epoch milliseconds, so a list sorted with it has earlier dates first.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;

import com.elverel.stepupgujarat.beans.Sponsor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

final class DateComparator implements Comparator<Sponsor> {

    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public final int compare(Sponsor getDate0, Sponsor getDate1) {
        DateFormat format = dateFormat;
        Date date0 = null, date1 = null;
        try {
            date0 = format.parse(getDate0.getDate());
            date1 = format.parse(getDate1.getDate());
        } catch (
                ParseException e) {
            e.printStackTrace();
        }
        // Returns 1, -1 or 0 by comparing the two millisecond values directly, which avoids the
        // int overflow that subtracting two longs and casting could cause.
        return date0.getTime() > date1.getTime() ? 1 : (date0.getTime() < date1.getTime() ? -1 : 0);
    }
}
