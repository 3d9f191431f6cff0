package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

import reflection.TypeTokenBase;

/**
 * Holds the List<District> type that loadDistricts hands to Gson.
 */
public final class JobListTypeToken extends TypeTokenBase<List<District>> {
}
