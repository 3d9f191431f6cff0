/*
 * Holds a SliderListActivity reference for the SliderListener type; it declares no methods of its
 * own.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.SliderListActivity;

import app.listeners.SliderListener;

public final class SliderListListener2 implements SliderListener {

    public final SliderListActivity activity;

    public SliderListListener2(SliderListActivity frag) {
        this.activity = frag;
    }

}
