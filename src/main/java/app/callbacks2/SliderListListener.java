/*
 * Implements ChangeListener while holding the slider list screen; the class adds nothing beyond
 * the reference set by its constructor.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.SliderListActivity;

import app.listeners.ChangeListener;

public final class SliderListListener implements ChangeListener{

    public final SliderListActivity activity;

    public SliderListListener(SliderListActivity activity) {
        this.activity = activity;
    }
}
