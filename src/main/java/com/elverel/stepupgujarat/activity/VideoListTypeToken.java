/*
 * Carries the List<QuickLink> type that loadVideos hands to Gson through its type field.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.QuickLink;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class VideoListTypeToken extends TypeTokenBase<List<QuickLink>> {
}
