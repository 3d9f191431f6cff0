/*
 * Type token letting Gson decode a JSON array into a List<SubCategoryItem>.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.SubCategoryItem;

import app.reflect.TypeTokenBase;

public final class SearchCategoryListType extends TypeTokenBase<List<SubCategoryItem>> {
}
