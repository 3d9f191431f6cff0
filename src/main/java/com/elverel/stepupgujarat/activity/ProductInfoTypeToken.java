package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.ImageTextItem;

import java.util.List;

import oc.a_2;

/**
 * Subclassed so List<ImageTextItem> survives erasure. Its b is the Gson target type.
 */
public final class ProductInfoTypeToken extends a_2<List<ImageTextItem>> {
}
