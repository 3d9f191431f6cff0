/*
 * One callback that SliderLayout calls with the root view of the page that has just been selected.
 */
package com.elverel.stepupgujarat.sliderView.Animations;

import android.view.View;

/** An animation the slider runs on the page that comes into view. */
public interface BaseAnimationInterface {
    void onNextItemAppear(View view);
}
