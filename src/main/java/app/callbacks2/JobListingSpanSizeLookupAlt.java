/*
 * Uses the same span rule as the main job list but reads secondaryAdapter: view type 0 takes two
 * spans, and every other view type takes one.
 */
package app.callbacks2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.activity.JobListingActivity;

public final class JobListingSpanSizeLookupAlt extends GridLayoutManager.SpanSizeLookup {

    public final JobListingActivity activity;

    public JobListingSpanSizeLookupAlt(JobListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int i) {
        return activity.secondaryAdapter.getItemViewType(i) == 0 ? 2 : 1;
    }
}
