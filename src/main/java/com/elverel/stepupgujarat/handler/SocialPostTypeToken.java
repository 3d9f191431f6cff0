/*
 * Holds the List<SocialMediaItem> type Gson uses for each post's nested items.
 */
package com.elverel.stepupgujarat.handler;

import ads.SocialMediaItem;

import java.util.List;

import app.reflect.TypeTokenBase;

public class SocialPostTypeToken extends TypeTokenBase<List<SocialMediaItem>> {}
