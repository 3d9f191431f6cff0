package com.elverel.stepupgujarat.activity;

import java.util.List;

import ads.SocialMediaItem;

import app.reflect.TypeTokenBase;

/**
 * Type token that Gson uses to decode a post's sponsor ads into List<SocialMediaItem>.
 */
public final class PositiveWorldPostListType extends TypeTokenBase<List<SocialMediaItem>> {
}
