/*
 * Supplies List<District> as a runtime Type, read from its b field, for Gson.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;
import app.reflect.TypeTokenBase;

public final class TourismImageListTypeToken extends TypeTokenBase<List<District>> {
}
