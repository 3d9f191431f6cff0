/*
 * Makes grid items of view type 0 span two columns and every other item span one.
 */
package app.callbacks2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.activity.EventActivity;

public final class EventSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final EventActivity activity;

    public EventSpanSizeLookup(EventActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int i) {
        // The type comes from the activity's mainAdapter at position i, so the adapter must be set
        // before layout asks.
        if (this.activity.mainAdapter.getItemViewType(i) == 0) {
            return 2;
        }
        return 1;
    }
}
