/*
 * Finds the child tagged "description" in the page and fades it from transparent to opaque over
 * 400 ms. Pages without that tag are left unchanged.
 */
package com.elverel.stepupgujarat.sliderView.Animations;

import android.view.View;

/** Fades in the description bar of the page that comes into view. */
public class DescriptionAnimation implements BaseAnimationInterface {
    @Override
    public void onNextItemAppear(View view) {
        View description = view.findViewWithTag("description");
        if (description != null) {
            // Reset to 0 first, so the fade starts again each time the page is selected, even if
            // it faded in before.
            description.setAlpha(0f);
            description.animate().alpha(1f).setDuration(400);
        }
    }
}
