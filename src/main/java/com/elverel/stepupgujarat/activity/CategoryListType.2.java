package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.util.List;

/**
 * Type token for deserializing a list of {@link SubCategoryItem}.
 */
public final class CategoryListType extends oc.a_2<List<SubCategoryItem>> {
}
