/*
 * Sets grid span sizes for the job list: items whose view type in jobsAdapter is 0 take two spans,
 * and all others take one.
 */
package app.callbacks2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.activity.JobListingActivity;

public final class JobListingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final JobListingActivity activity;

    public JobListingSpanSizeLookup(JobListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int i) {
        return activity.jobsAdapter.getItemViewType(i) == 0 ? 2 : 1;
    }
}
