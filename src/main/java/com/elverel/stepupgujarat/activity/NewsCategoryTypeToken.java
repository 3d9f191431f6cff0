/*
 * Holds a List<District> type in the inherited type field for Gson parsing.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class NewsCategoryTypeToken extends TypeTokenBase<List<District>> {
}
