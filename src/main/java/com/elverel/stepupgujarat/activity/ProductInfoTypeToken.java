/*
 * Supplies the List<ImageTextItem> type that DashBoardProductCallback gives Gson.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.ImageTextItem;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class ProductInfoTypeToken extends TypeTokenBase<List<ImageTextItem>> {
}
