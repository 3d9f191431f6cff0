/*
 * Handles the button of a job-notification text dialog for two job screens. Action 0 uses the job
 * listing screen and its stored district id, and any other action uses the job zoom screen and its
 * city name. Both paths reject empty input with a toast. Otherwise they show the progress bar and
 * send the text with the category through the API, and a callback for that screen handles the
 * reply.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.network.ApiService;

import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.ZoomJobActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity host;
    public final EditText input;
    public final String category;

    public DialogClickListener2(AppCompatActivity host, EditText input, String category, int action) {
        this.action = action;
        this.host = host;
        this.input = input;
        this.category = category;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button wired to this listener acts the same
        // way.
        switch (action) {
            case 0 -> {
                JobListingActivity activity = (JobListingActivity) host;
                String text = input.getText().toString();
                // Only a completely empty text is rejected; text made only of spaces is still
                // sent.
                if (text.equalsIgnoreCase("")) {
                    Toast.makeText(JobListingActivity.activeInstance, "Enter Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ApiService api = ApiClient.getClient();
                    // enqueue returns at once, and the reply is delivered to JobListingCallback5
                    // with this activity.
                    api.sendJobNotification(activity.prefs.getDistrictId(activity.getApplicationContext()), category, text, "20").enqueue(new JobListingCallback5(activity));
                }
            }
            default -> {
                ZoomJobActivity activity = (ZoomJobActivity) host;
                String text = input.getText().toString();
                if (text.equalsIgnoreCase("")) {
                    Toast.makeText(activity.activity, "Enter Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ApiService api = ApiClient.getClient();
                    // The zoom screen sends its cityName where the listing screen sends the stored
                    // district id.
                    api.sendJobNotification(activity.cityName, category, text, "20").enqueue(new ZoomJobCallback2(activity));
                }
            }
        }
    }
}
