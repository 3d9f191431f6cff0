package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import oc.a_2;

import java.util.List;

/**
 * Fixes the type argument List<District>; its b field is the Gson target type.
 */
public final class VerifiedUserTypeToken extends a_2<List<District>> {
}
