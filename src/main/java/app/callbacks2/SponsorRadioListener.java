/*
 * Sends the yes or no choice of a two-button radio group to the server. The checked button's
 * position in the activity's radio group, not its view id, picks the value: the first button sends
 * "1" and the second sends "0". The request goes out with the IDS intent extra, and its reply is
 * handled by EditSponsorCallback8.
 */
package app.callbacks2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.network.ApiClient;
import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;

public final class SponsorRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final EditSponsorMultiActivity activity;
    public final int firstId;
    public final int lastId;

    public SponsorRadioListener(EditSponsorMultiActivity activity, int firstId, int lastId) {
        this.activity = activity;
        this.firstId = firstId;
        this.lastId = lastId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        final int childIndex = activity.radioGroup.indexOfChild(
                activity.radioGroup.findViewById(checkedId));
        String value;
        switch (childIndex) {
            case 0:
                value = "1";
                break;
            case 1:
                // When firstId equals lastId, the "no" choice is refused: a toast is shown,
                // radioNo is unchecked and no request is sent.
                if (firstId == lastId) {
                    Toast.makeText(activity.activityRef, "One must be selected", Toast.LENGTH_SHORT).show();
                    activity.radioNo.setChecked(false);
                    return;
                } else {
                    value = "0";
                }
                break;
            // indexOfChild returns -1 when the id matches no child, which ends here without a
            // request.
            default:
                return;
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiService().setSponMultiImgYesNo(activity.getIntent().getStringExtra("IDS"), value).enqueue(new EditSponsorCallback8(activity));
    }
}
