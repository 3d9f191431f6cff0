/*
 * Carries the List<District> type for Gson when filling the district spinner.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SponsorListType extends TypeTokenBase<List<District>> {
}
