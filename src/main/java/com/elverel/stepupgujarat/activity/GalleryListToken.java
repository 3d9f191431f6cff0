/*
 * Pins TypeTokenBase's type argument to a list of GalleryImage beans.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.GalleryImage;

public final class GalleryListToken extends app.reflect.TypeTokenBase<List<GalleryImage>> {
}
