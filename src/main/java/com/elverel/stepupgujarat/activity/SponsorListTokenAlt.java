/*
 * Captures the same List<ImageText> generic type as a separate Gson type token.
 */
package com.elverel.stepupgujarat.activity;

import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;

public final class SponsorListTokenAlt extends TypeToken<List<ImageText>> {
}
