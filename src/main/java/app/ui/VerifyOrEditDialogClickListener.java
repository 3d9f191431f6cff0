/*
 * Yes-button handler with two behaviours chosen by kind. Kind 0 acts on the job at the holder's
 * position: a job whose display flag is "1" is hidden, and any other job is opened in
 * AddJobActivity for editing. Any other kind marks a verified user through
 * setVisitingCardVerifiedYesNo, shows the screen's progress bar and leaves the reply to
 * VerifiedUserListCallback. Both paths dismiss the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.VerifiedUserListCallback;
import app.network.ApiClient;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.VerifiedUserListActiivity;
import com.elverel.stepupgujarat.beans.JobPosting;
import com.elverel.stepupgujarat.beans.VerifiedUser;

import java.util.ArrayList;

public final class VerifyOrEditDialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final RecyclerView.Adapter owner;
  public final RecyclerView.ViewHolder holder;

  public VerifyOrEditDialogClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder,
      int kind) {
    this.kind = kind;
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int kind = this.kind;
    RecyclerView.ViewHolder viewHolder = this.holder;
    RecyclerView.Adapter adapter = this.owner;
    switch (kind) {
      case 0: {
        JobListAdapter jobListAdapter = (JobListAdapter) adapter;
        viewHolder = (JobListAdapter.JobViewHolder) viewHolder;
        // The list is indexed by the holder's current position, read again on each access below.
        int byItem = viewHolder.getBindingAdapterPosition();
        final ArrayList<JobPosting> jobs = jobListAdapter.jobs;
        if (jobs.get(byItem).getIsDisplay().equalsIgnoreCase("1")) {
          // When allGujarat is true only the job id is sent; otherwise the district id is sent
          // with it.
          if (jobListAdapter.allGujarat) {
            JobListAdapter.listener.hideJob(jobs.get(viewHolder.getBindingAdapterPosition()).getJobId());
          } else {
            JobListAdapter.listener.hideDistrictJob(jobs.get(viewHolder.getBindingAdapterPosition()).getJobId(),
                jobs.get(viewHolder.getBindingAdapterPosition()).getDistId());
          }
        } else {
          Activity activity = jobListAdapter.activity;
          Intent i = new Intent(activity, AddJobActivity.class);
          // Edit mode: FROMMAIN false and ISEDIT true, with the job object itself passed as
          // JOBOBJECT.
          i.putExtra("FROMMAIN", false);
          i.putExtra("ISEDIT", true);
          i.putExtra("JOBOBJECT", jobs.get(viewHolder.getBindingAdapterPosition()));
          activity.startActivity(i);
        }

        dialog.dismiss();
        break;
      }
      default: {
        final VerifiedUserAdapter verifiedUserAdapter = (VerifiedUserAdapter) adapter;
        viewHolder = (VerifiedUserAdapter.VerifiedUserViewHolder) viewHolder;
        int byItem = viewHolder.getBindingAdapterPosition();
        final ArrayList<VerifiedUser> users = verifiedUserAdapter.users;
        String userId = users.get(byItem).userId;
        String mobileNo = users.get(viewHolder.getBindingAdapterPosition()).mobileNumber;
        // The activity comes from the adapter's listener and is used only to show progress and
        // receive the callback.
        final VerifiedUserListActiivity activity =
            verifiedUserAdapter.listener.outer;
        // Progress is shown before the request is queued; hiding it again is left to
        // VerifiedUserListCallback.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Sends the mobile number and then the user id of the user at the holder's current
        // position.
        ApiClient.getApi().setVisitingCardVerifiedYesNo(mobileNo, userId)
            .enqueue(new VerifiedUserListCallback(activity));
        dialog.dismiss();
      }
    }
  }
}
