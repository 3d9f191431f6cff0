/*
 * Handles Ok on the job notification dialog. Empty input is rejected with a toast. Otherwise the
 * host's progress bar is shown and the text is sent for jobId. The reply goes to the callback that
 * matches the host screen, and mode decides which activity type host is cast to.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.ZoomJobActivity;

/**
 * Ok of the admin "New Job Posted" dialog: sends the text to every user (send_all_job_notifiction).
 * Mode 0 is the job list screen, 1 the job pager.
 */
public final class ConfirmAddStatusListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity host;
    public final TextView input;
    public final String jobId;
    /**
     * Any value other than 0 takes the pager path, so host must then be a ZoomJobActivity or the
     * cast throws ClassCastException.
     */
    public final int mode;

    public ConfirmAddStatusListener(AppCompatActivity host, TextView input, String jobId, int mode) {
        this.host = host;
        this.input = input;
        this.jobId = jobId;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString();
        // Only the exact empty string is rejected, so text made only of spaces is still sent.
        if (text.equalsIgnoreCase("")) {
            Toast.makeText(host, "Enter Some Text", Toast.LENGTH_SHORT).show();
        } else if (mode == 0) {
            JobListingActivity activity = (JobListingActivity) host;
            activity.progressBar.setVisibility(View.VISIBLE);
            // The progress bar is shown before the request is queued. Hiding it is left to the
            // callback that receives the reply.
            ApiClient.getService().sendAllJobNotification(jobId, text, "20").enqueue(new JobListingCallback4(activity));
        } else {
            ZoomJobActivity activity = (ZoomJobActivity) host;
            activity.progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService().sendAllJobNotification(jobId, text, "20").enqueue(new ZoomJobCallback(activity));
        }
    }
}
