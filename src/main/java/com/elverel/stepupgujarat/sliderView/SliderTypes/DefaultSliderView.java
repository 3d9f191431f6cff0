/*
 * Each getView call makes a new ImageView that is both the click target and the image target.
 */
package com.elverel.stepupgujarat.sliderView.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A slider page that is only its image. */
public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(context);
        bindEventAndShow(image, image);
        return image;
    }
}
