/*
 * Captures the generic type List<ImageText> so Gson can deserialize a JSON array into it.
 */
package com.elverel.stepupgujarat.activity;

import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;

public final class SponsorListToken extends TypeToken<List<ImageText>> {
}
