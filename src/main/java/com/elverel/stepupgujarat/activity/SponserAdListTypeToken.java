/*
 * Supplies List<ImageText> as a runtime Type, read from its b field, for Gson.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;
import app.reflect.TypeTokenBase;

public final class SponserAdListTypeToken extends TypeTokenBase<List<ImageText>> {
}
