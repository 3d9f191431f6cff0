/*
 * Supplies the List<CommunitySlider> type that DashBoardSliderCallback gives Gson for slides.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.CommunitySlider;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class SliderTypeToken extends TypeTokenBase<List<CommunitySlider>> {
}
