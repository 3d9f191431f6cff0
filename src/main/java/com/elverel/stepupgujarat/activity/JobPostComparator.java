package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.JobPosting;

import java.util.Comparator;

/**
 * Orders job posts by their display value, highest first.
 */
public final class JobPostComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are compared swapped to give descending order. Each display value must
        // parse as an int.
        return Integer.valueOf(((JobPosting) obj2).getIsDisplay()).compareTo(Integer.valueOf(((JobPosting) obj).getIsDisplay()));
    }
}
