/*
 * Sends a vision image's yes/no flag to the server when the user toggles a switch. Checked maps to
 * "1" and unchecked to "0". The flag is sent with the launching intent's dis_id and ADID extras
 * after the progress bar is shown, and VisionResponseCallback receives the reply.
 */
package app.callbacks2;

import android.view.View;
import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.VisionImageActivity;
import app.network.ApiClient;

public final class VisionImageCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final VisionImageActivity activity;

    public VisionImageCheckedListener(VisionImageActivity visionImageActivity) {
        this.activity = visionImageActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VisionImageActivity visionImageActivity = this.activity;
        // Only react to changes made by the user, not programmatic ones
        if (compoundButton.isPressed()) {
            String status = isChecked ? "1" : "0";
            visionImageActivity.progressBar.setVisibility(View.VISIBLE);
            // enqueue runs the request asynchronously, so this method returns before the server
            // replies.
            ApiClient.getApiService().setVisionImageYesNo(visionImageActivity.getIntent().getStringExtra("dis_id"),
                    visionImageActivity.getIntent().getStringExtra("ADID"), status)
                    .enqueue(new VisionResponseCallback(visionImageActivity));
        }
    }
}
