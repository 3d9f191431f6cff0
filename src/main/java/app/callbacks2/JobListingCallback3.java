/*
 * Handles JobListingListener events for a JobListingActivity. The two hide methods show the
 * progress bar and send the same setJobDistrictYesNo request with the user's phone and flag "0";
 * they differ only in the callback that handles the reply. The two posting methods open an input
 * dialog prefilled with a notice about the new job and hand the edited text and the title to a
 * confirm listener.
 */
package app.callbacks2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.activity.JobListingActivity;

import app.network.ApiClient;
import listeners.JobListingListener;

public final class JobListingCallback3 implements JobListingListener {
    public final JobListingActivity activity;
    public JobListingCallback3(JobListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideDistrictJob(String districtId, String tehsilId) {
        JobListingActivity a = activity;
        a.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance()
                .setJobDistrictYesNo(districtId, a.prefs.getOtpPhone(a.getApplicationContext()), "0")
                .enqueue(new JobListingCallback6(a));
    }

    @Override
    public void hideJob(String districtId) {
        JobListingActivity a = activity;
        a.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance()
                .setJobDistrictYesNo(districtId, a.prefs.getOtpPhone(a.getApplicationContext()), "0")
                .enqueue(new JobListRefreshCallback(a));
    }

    @Override
    public void onJobPosted(String title, String message) {
        JobListingActivity a2 = JobListingActivity.activeInstance;
        JobListingActivity a = activity;
        a.getClass();

        // The dialog is built on the static activeInstance rather than on activity, so
        // activeInstance must be set when this runs.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(JobListingActivity.activeInstance);
        TextView inputView2 = new EditText(JobListingActivity.activeInstance);

        builder2.setTitle("Enter Your Title");
        builder2.setMessage("Enter Your Message");
        // Example: message M prefills "New Job Posted : M", which the user may edit before
        // pressing Ok.
        inputView2.setText("New Job Posted : " + message);
        builder2.setView(inputView2);

        // title is not shown in the dialog; it only reaches ConfirmAddStatusListener, together
        // with the input view.
        builder2.setPositiveButton("Ok", new ConfirmAddStatusListener(a, inputView2, title, 0));

        builder2.setNegativeButton("Cancel", new DialogClickListener(0));
        builder2.show();
    }

    @Override
    public void onJobPostedInCity(String title, String message) {
        JobListingActivity a2 = JobListingActivity.activeInstance;
        JobListingActivity a = activity;
        a.getClass();

        AlertDialog.Builder builder2 = new AlertDialog.Builder(JobListingActivity.activeInstance);
        EditText inputView2 = new EditText(JobListingActivity.activeInstance);

        builder2.setTitle("Enter Your Title");
        builder2.setMessage("Enter Your Message");
        // Same flow as onJobPosted, with a city-specific prefix and with DialogClickListener2 and
        // DialogClickListener3 as the button listeners.
        inputView2.setText("New Job Posted in your City : " + message);
        builder2.setView(inputView2);

        builder2.setPositiveButton("Ok", new DialogClickListener2(a, inputView2, title, 0));

        builder2.setNegativeButton("Cancel", new DialogClickListener3(0));
        builder2.show();
    }
}
