/*
 * Handles the confirm button of the event notification dialog. Empty input shows a toast;
 * otherwise the typed text is sent for the event to a district, and EventCallback handles the
 * reply.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EventActivity;

import app.network.ApiClient;

public final class EventAddDialogListener implements DialogInterface.OnClickListener {

    public final EventActivity activity;
    public final EditText input;
    public final String eventId;

    public EventAddDialogListener(EventActivity activity, EditText input, String eventId) {
        this.activity = activity;
        this.input = input;
        this.eventId = eventId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventActivity instance = EventActivity.instance;
        EventActivity activity = this.activity;
        String text = input.getText().toString();
        // Only an exactly empty string is rejected, so whitespace-only text is sent. The toast
        // uses the static EventActivity.instance as its context.
        if (text.equalsIgnoreCase("")) {
            Toast.makeText(instance, "Enter Some Text", Toast.LENGTH_SHORT).show();
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            // The district is the stored district post when isDistPostFrom is true, and the user's
            // own district id otherwise.
            ApiClient.getService().sendEventNotification(activity.prefs.isDistPostFrom(activity.getApplicationContext()) ? activity.prefs.getDistPost(activity.getApplicationContext()) : activity.prefs.getDistrictId(activity.getApplicationContext()), eventId, text).enqueue(new EventCallback(activity));
        }
    }
}
