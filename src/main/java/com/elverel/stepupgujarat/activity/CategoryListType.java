/*
 * Subclasses TypeTokenBase to capture the generic type List of ImageTextItem.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.ImageTextItem;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class CategoryListType extends TypeTokenBase<List<ImageTextItem>> {
}
