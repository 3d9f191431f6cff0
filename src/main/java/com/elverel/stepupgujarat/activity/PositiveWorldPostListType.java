package com.elverel.stepupgujarat.activity;

import java.util.List;

import ads.SponsorAd;

import reflect.TypeTokenBase;

/**
 * Type token that Gson uses to decode a post's sponsor ads into List<SponsorAd>.
 */
public final class PositiveWorldPostListType extends TypeTokenBase<List<SponsorAd>> {
}
