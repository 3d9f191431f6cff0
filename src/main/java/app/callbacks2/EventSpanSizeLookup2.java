/*
 * Sets the width of each cell in the event grid: items the adapter reports as view type 0 take two
 * spans, and every other type takes one.
 */
package app.callbacks2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.activity.EventActivity;

public final class EventSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final EventActivity activity;

    public EventSpanSizeLookup2(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        // Returns span size based on the item type
        return (activity.allAdapter.getItemViewType(position) == 0) ? 2 : 1;
    }
}
