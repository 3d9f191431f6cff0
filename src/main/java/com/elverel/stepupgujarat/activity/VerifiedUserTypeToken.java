package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.District;

import app.reflect.TypeTokenBase;

import java.util.List;

/**
 * Fixes the type argument List<District>; its b field is the Gson target type.
 */
public final class VerifiedUserTypeToken extends TypeTokenBase<List<District>> {
}
