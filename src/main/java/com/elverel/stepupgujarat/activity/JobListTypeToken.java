/*
 * Captures List<District> as a generic type for Gson list parsing.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class JobListTypeToken extends TypeTokenBase<List<District>> {
}
