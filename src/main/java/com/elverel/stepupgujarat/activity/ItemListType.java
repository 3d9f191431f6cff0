/*
 * Subclasses TypeTokenBase to capture the generic type List of CommunitySlider.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.CommunitySlider;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class ItemListType extends TypeTokenBase<List<CommunitySlider>> {
}
