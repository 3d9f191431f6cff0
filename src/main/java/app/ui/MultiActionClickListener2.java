/*
 * One click listener class serving four unrelated actions chosen by the action code, with target
 * and data cast to the types each case expects. Case 0 reports a job's id and post to the job
 * list's static listener, choosing the all-Gujarat or city callback from the adapter flag. Case 1
 * asks the sponsor adapter's listener to edit an advert and says whether it is inactive. Case 2
 * opens the sponsor editor from the home screen. Any other code opens a notification fragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.beans.Sponsor;

import java.util.ArrayList;

import ads.FragmentHolder;
import ads.NotificationOpener;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    public MultiActionClickListener2(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Positions are read when the click happens. A holder that is no longer bound
                // returns RecyclerView.NO_POSITION (-1), and the list lookup would then throw.
                JobListAdapter.JobViewHolder holder = (JobListAdapter.JobViewHolder) data;
                JobListAdapter adapter = (JobListAdapter) target;

                if (adapter.allGujarat) {
                    JobListAdapter.listener.onJobPosted(((JobListAdapter) target).jobs.get(holder.getBindingAdapterPosition()).getJobId(),
                            ((JobListAdapter) target).jobs.get(holder.getBindingAdapterPosition()).getPost());
                } else {
                    JobListAdapter.listener.onJobPostedInCity(((JobListAdapter) target).jobs.get(holder.getBindingAdapterPosition()).getJobId(),
                            ((JobListAdapter) target).jobs.get(holder.getBindingAdapterPosition()).getPost());
                }
                break;
            }
            case 1: {
                SponsorAdapter.SponsorViewHolder holder = (SponsorAdapter.SponsorViewHolder) data;
                SponsorAdapter adapter = (SponsorAdapter) target;
                int position = holder.getBindingAdapterPosition();
                ArrayList<Sponsor> sponsors = adapter.items;
                // An isDisplay of "0" marks the sponsor as inactive; any other value counts as
                // active.
                boolean isInactive = sponsors.get(position).getIsDisplay().equalsIgnoreCase("0");
                String advId = sponsors.get(holder.getBindingAdapterPosition()).getAdveId();
                adapter.listener.onEdit(advId, isInactive);
                break;
            }
            case 2: {
                Activity activity = (Activity) target;
                Sponsor sponsor = (Sponsor) data;

                Intent intent = new Intent(activity, EditSponsorActivity.class);
                // FROMHOME and ADV_ID are the extras EditSponsorActivity is started with; the id
                // comes from the Sponsor passed as data.
                intent.putExtra("FROMHOME", true);
                intent.putExtra("ADV_ID", sponsor.getAdveId());
                activity.startActivity(intent);
                break;
            }
            default: {
                // Any action code other than 0 to 2 lands here, so target and data must then be a
                // NotificationOpener and a FragmentHolder.
                NotificationOpener fragment = (NotificationOpener) target;
                FragmentHolder fragmentHolder = (FragmentHolder) data;
                fragment.openNotification(fragmentHolder);
                break;
            }
        }
    }
}
