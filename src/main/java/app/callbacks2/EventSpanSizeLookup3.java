/*
 * Sets grid span sizes for the event list. An item whose view type in the activity's
 * specificAdapter is 0 takes two spans; every other item takes one.
 */
package app.callbacks2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.activity.EventActivity;

public final class EventSpanSizeLookup3 extends GridLayoutManager.SpanSizeLookup {
    public final EventActivity activity;

    public EventSpanSizeLookup3(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int i) {
        return this.activity.specificAdapter.getItemViewType(i) == 0 ? 2 : 1;
    }
}
