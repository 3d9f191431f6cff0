/*
 * Pins TypeTokenBase to a District list; loadProductImages hands its type to Gson.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.District;

public final class ProductImageListToken extends app.reflect.TypeTokenBase<List<District>> {
}
