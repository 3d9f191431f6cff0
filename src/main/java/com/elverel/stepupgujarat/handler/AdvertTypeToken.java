/*
 * Holds the List<ImageText> type that Gson needs to parse sponsor image lists.
 */
package com.elverel.stepupgujarat.handler;

import com.elverel.stepupgujarat.beans.ImageText;

import java.util.List;

import app.reflect.TypeTokenBase;

public class AdvertTypeToken extends TypeTokenBase<List<ImageText>> {}
