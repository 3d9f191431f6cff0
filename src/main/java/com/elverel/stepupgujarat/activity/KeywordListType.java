package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.KeywordEntry;

import java.util.List;

/**
 * Type token for deserializing a list of {@link KeywordEntry} in
 * {@link KeywordResponseCallback}.
 */
public final class KeywordListType extends oc.a_2<List<KeywordEntry>> {
}
