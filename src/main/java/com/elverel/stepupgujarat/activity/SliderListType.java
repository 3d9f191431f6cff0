/*
 * Subclasses TypeTokenBase to capture the generic type List of GalleryImage.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.GalleryImage;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SliderListType extends TypeTokenBase<List<GalleryImage>> {
}
