/*
 * Handles a job dialog's positive button in one of two ways, chosen by the job's display flag. A
 * displayed job (flag "1") is removed through JobCornerPagerAdapter's static callback and then
 * reported with MediaUtils.submitDistrictData. Any other flag opens AddJobActivity in edit mode,
 * with the job passed as a Parcelable. The dialog is dismissed afterwards in both cases.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.beans.JobPosting;

import java.util.ArrayList;

public final class DeleteJobClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int position;
    /**
     * Raw list. The element at position must be a JobPosting, since onClick casts it, and it must
     * also be Parcelable for the edit branch.
     */
    public final ArrayList items;

    public DeleteJobClickListener(int position, Activity activity, ArrayList items) {
        this.items = items;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (((JobPosting) items.get(position)).getIsDisplay().equalsIgnoreCase("1")) {
            // showContact (an all-Gujarat job) sets the scope: hide by job id alone, or only within the
            // job's own district.
            if (JobCornerPagerAdapter.showContact)
                JobCornerPagerAdapter.callback.onRemoveJob(((JobPosting) items.get(position)).getJobId());
            else
                JobCornerPagerAdapter.callback.onUpdateJob(((JobPosting) items.get(position)).getDistId(), ((JobPosting) items.get(position)).getJobId());
            // The report uses the poster name and phone read from the static
            // JobCornerPagerAdapter.prefs, so that field must be set before a click. The message
            // reads "Job Deleted by <poster> in <district>", and category id "57" is passed as
            // given.
            String distID = ((JobPosting) items.get(position)).getDistId();
            String otpBy = JobCornerPagerAdapter.prefs.getOtpPostedBy(activity.getApplicationContext());
            String name = ((JobPosting) items.get(position)).getDistrictName();
            String message = "Job Deleted by " + otpBy + " in " + name;
            String category_id = "57";
            String phone = JobCornerPagerAdapter.prefs.getOtpPhone(activity.getApplicationContext());
            String dist_name = ((JobPosting) items.get(position)).getDistrictName();
            String large_id = ((JobPosting) items.get(position)).getJobId();
            MediaUtils.submitDistrictData(distID, message, category_id, phone, dist_name, large_id);
        } else {
            // When the job is not displayed, the same tap opens the job form prefilled for
            // editing, with FROMMAIN set to false.
            Intent intent = new Intent(activity, AddJobActivity.class);
            intent.putExtra("FROMMAIN", false);
            intent.putExtra("ISEDIT", true);
            intent.putExtra("JOBOBJECT", (Parcelable) items.get(position));
            activity.startActivity(intent);
        }

        dialog.dismiss();
    }
}
