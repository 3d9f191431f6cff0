/*
 * Sizes the job listing's grid cells: an item whose adapter view type is 0 takes two spans, and
 * every other item takes one.
 */
package app.callbacks2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.activity.JobListingActivity;

public final class JobSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   public final JobListingActivity activity;

   public JobSpanSizeLookup(JobListingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final int getSpanSize(int position) {
      return this.activity.specificAdapter.getItemViewType(position) == 0 ? 2 : 1;
   }
}
