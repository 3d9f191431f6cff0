package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import java.util.List;

import oc.a_2;

/**
 * Subclassed so List<District> survives erasure. Its b is the Gson target type.
 */
public final class ProductListTypeToken extends a_2<List<District>> {
}
