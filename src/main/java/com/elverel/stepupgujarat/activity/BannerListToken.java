/*
 * Pins TypeTokenBase's type argument to a list of CommunitySlider beans.
 */
package com.elverel.stepupgujarat.activity;

import java.util.List;

import com.elverel.stepupgujarat.beans.CommunitySlider;

public final class BannerListToken extends app.reflect.TypeTokenBase<List<CommunitySlider>> {
}
