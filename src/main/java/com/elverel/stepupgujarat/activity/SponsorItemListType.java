/*
 * Carries the List<ImageText> type for Gson when EditSponsorCallback reloads sponsor galleries.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SponsorItemListType extends TypeTokenBase<List<ImageText>> {
}
