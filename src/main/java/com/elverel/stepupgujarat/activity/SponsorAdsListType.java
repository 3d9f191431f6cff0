/*
 * Type token letting Gson decode a JSON array into a List<District>.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.District;

import app.reflect.TypeTokenBase;

public final class SponsorAdsListType extends TypeTokenBase<List<District>> {
}
