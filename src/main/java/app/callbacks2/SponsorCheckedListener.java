/*
 * Reloads the sponsor-advert plan list whenever its switch changes. The checked state becomes the
 * flag "1" or "0" for the plan-list request. The reply is handled by AddSponserAdvPlanCallback.
 */
package app.callbacks2;

import android.view.View;
import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvPlanCallback;

import app.network.ApiClient;

public final class SponsorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddSponserAdvActivity activity;

    public SponsorCheckedListener(AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AddSponserAdvActivity activity = this.activity;
        activity.getClass();
        String flag = isChecked ? "1" : "0";
        // Existing plans are cleared before the request, so entries loaded for the previous flag
        // do not remain alongside the new reply.
        activity.planList.clear();
        activity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApi().getSponViewPayList(flag).enqueue(new AddSponserAdvPlanCallback(activity));
    }
}
