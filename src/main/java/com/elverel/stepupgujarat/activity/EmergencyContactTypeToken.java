/*
 * Supplies, through the inherited type field, the List<ContentItem> type that Gson parses
 * categories into.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.ContentItem;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class EmergencyContactTypeToken extends TypeTokenBase<List<ContentItem>> {
}
