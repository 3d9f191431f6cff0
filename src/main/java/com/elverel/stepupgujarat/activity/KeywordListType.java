package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.KeywordEntry;

import java.util.List;
import app.reflect.TypeTokenBase;

/**
 * Type token for deserializing a list of {@link KeywordEntry} in
 * {@link KeywordResponseCallback}.
 */
public final class KeywordListType extends TypeTokenBase<List<KeywordEntry>> {
}
