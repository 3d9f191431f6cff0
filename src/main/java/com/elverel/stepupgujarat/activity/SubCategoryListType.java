package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.util.List;
import app.reflect.TypeTokenBase;

/**
 * Type token for deserializing a list of {@link SubCategoryItem}.
 */
public final class SubCategoryListType extends TypeTokenBase<List<SubCategoryItem>> {
}
