/*
 * Captures the generic type List<SearchResultItem> so that Gson can parse a search reply array
 * into that typed list.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import com.elverel.stepupgujarat.beans.SearchResultItem;

public final class SearchResultListType extends TypeToken<List<SearchResultItem>> {
}
