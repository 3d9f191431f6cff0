/*
 * Completes an event save. On a successful reply it sends the event notification, closes the
 * add-event screen and any running event list, and opens a new EventActivity flagged FROMPROFILE.
 * A failure or unsuccessful status hides the progress bar and re-enables submit so the form can be
 * sent again.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EventSaveCallback implements Callback<String>
{
    public final AddEventActivity activity;
    /**
     * Id of the event just saved, given to sendEventNotification after success.
     */
    public final String eventId;

    public EventSaveCallback(AddEventActivity addEventActivity, String id)
    {
        activity = addEventActivity;
        eventId = id;
    }

    @Override
    public final void onFailure(Call call, Throwable t)
    {
        t.printStackTrace();
        AddEventActivity aea = activity;
        aea.progressBar.setVisibility(View.GONE);
        aea.submitButton.setEnabled(true);
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        if (response.isSuccessful())
        {
            AddEventActivity addEventActivity = activity;
            AddEventActivity.sendEventNotification(addEventActivity, eventId);
            Intent eventsActivity = new Intent(addEventActivity.activity, EventActivity.class);
            eventsActivity.putExtra("FROMPROFILE", true);
            // A running EventActivity is finished so that only the newly started one remains.
            if (EventActivity.isActive)
            {
                EventActivity.instance.finish();
            }
            addEventActivity.finish();
            // Calling startActivity after finish() still works, because finish only schedules the
            // activity's end.
            addEventActivity.startActivity(eventsActivity);
        } else
        {
            activity.progressBar.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
        }
    }
}
