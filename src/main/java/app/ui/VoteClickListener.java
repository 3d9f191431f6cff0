/*
 * Sends a notification request for one job posting, passing its job id and post to the static
 * callback on JobCornerPagerAdapter.
 */
package app.ui;

import android.view.View;

import com.elverel.stepupgujarat.beans.JobPosting;

import java.util.ArrayList;

public final class VoteClickListener implements View.OnClickListener {
    public VoteClickListener(ArrayList items, int position) {
        this.items = items;
        this.position = position;
    }

    public final ArrayList items;
    public final int position;

    @Override
    public final void onClick(View v) {
        // The static showContact flag is read at click time: true calls onNotifyAll and false
        // calls onNotifyCity. The static callback must be set before any click.
        if (JobCornerPagerAdapter.showContact) {
            JobCornerPagerAdapter.callback.onNotifyAll(((JobPosting) this.items.get(this.position)).getJobId(),
                    ((JobPosting) this.items.get(this.position)).getPost());
        } else {
            JobCornerPagerAdapter.callback.onNotifyCity(((JobPosting) this.items.get(this.position)).getJobId(),
                    ((JobPosting) this.items.get(this.position)).getPost());
        }
    }

}
