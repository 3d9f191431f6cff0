/*
 * Fixes the type List<PostImage>, whose type field loadPosts hands to Gson to parse the post
 * array.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.PostImage;

import app.reflect.TypeTokenBase;

public final class PostListTypeToken extends TypeTokenBase<List<PostImage>> {
    public PostListTypeToken() {
    }
}
