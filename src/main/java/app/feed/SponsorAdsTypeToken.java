/*
 * Carries the type List<ImageText> for Gson to parse sponsor ad arrays.
 */
package app.feed;

import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SponsorAdsTypeToken
        extends TypeTokenBase<List<ImageText>> { }
