/*
 * Pins TypeTokenBase's type argument to a list of ImageTextItem beans.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.ImageTextItem;

public final class ProductListToken extends app.reflect.TypeTokenBase<List<ImageTextItem>> {
}
