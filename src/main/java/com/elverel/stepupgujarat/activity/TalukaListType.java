/*
 * Type token letting Gson decode a JSON array into a List<Taluka>.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.Taluka;

import app.reflect.TypeTokenBase;

public final class TalukaListType extends TypeTokenBase<List<Taluka>> {
}
