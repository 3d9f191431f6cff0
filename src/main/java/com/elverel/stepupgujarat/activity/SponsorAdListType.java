/*
 * Carries the List of ImageText type that Gson reads through b when parsing sponsor images.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SponsorAdListType extends TypeTokenBase<List<ImageText>> {}
