package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.CommunitySlider;

import java.util.List;

import oc.a_2;

/**
 * Subclassed so List<CommunitySlider> survives erasure. Its b is the Gson target type.
 */
public final class SliderTypeToken extends a_2<List<CommunitySlider>> {
}
