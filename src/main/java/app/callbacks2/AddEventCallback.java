/*
 * Handles the server reply to an event submission. On an HTTP success it sends the event
 * notification, closes the form and any running event list, and opens a new event list flagged
 * FROMPROFILE true. On an unsuccessful reply or a network failure it hides the progress bar and
 * re-enables submit so the user can retry.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddEventCallback implements Callback<String> {
    public final String value;
    public final AddEventActivity activity;

    public AddEventCallback(AddEventActivity activity, String type) {
        this.value = type;
        this.activity = activity;
    }


    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            AddEventActivity.sendEventNotification(activity, value);
            Intent intent = new Intent(activity.activity, EventActivity.class);
            intent.putExtra("FROMPROFILE", true);

            // Any running event list is finished first, so only the newly started list stays on
            // the back stack.
            if (EventActivity.isActive) {

                EventActivity.instance.finish();
            }
            activity.finish();
            activity.startActivity(intent);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }
}
