/*
 * Supplies the List<District> type that TourismImageCallback gives Gson for districts.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class ProductListTypeToken extends TypeTokenBase<List<District>> {
}
