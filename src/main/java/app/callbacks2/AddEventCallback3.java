/*
 * Handles the server reply to an add-event request. A successful HTTP response sends the event
 * notification with the stored extra string, closes this screen and any running event list, and
 * opens a new event list flagged as coming from the profile. An error response or a network
 * failure hides the progress bar and re-enables the submit button, so the form can be sent again.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddEventCallback3 implements Callback<String> {
    public final AddEventActivity activity;
    public final String extra;

    public AddEventCallback3(AddEventActivity activity, String extra) {
        this.activity = activity;
        this.extra = extra;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            AddEventActivity.sendEventNotification(activity, extra);
            Intent intent = new Intent(activity.activity, EventActivity.class);
            intent.putExtra("FROMPROFILE", true);
            // Finishing the running instance first leaves one event list on the back stack instead
            // of two.
            if (EventActivity.isActive) {
                EventActivity.instance.finish();
            }
            activity.finish();
            activity.startActivity(intent);
        } else {
            // Only the busy state is undone; no notification is sent and the screen stays open.
            activity.progressBar.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.submitButton.setEnabled(true);
    }
}
