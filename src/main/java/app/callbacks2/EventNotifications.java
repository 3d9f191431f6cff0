/*
 * Carries out EventActivity's event actions. The two delete methods show the progress bar and
 * enqueue an asynchronous setEventDistrictYesNo call. The two prompt methods open a titled dialog
 * whose text box is pre-filled with a message naming the event. The Ok listener of each prompt
 * gets the text box and the event id, so the message is read only when Ok is pressed.
 */
package app.callbacks2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.activity.EventActivity;

import app.listeners.EventNotifier;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;

public final class EventNotifications implements EventNotifier {
   public final EventActivity activity;

   public EventNotifications(EventActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void deleteEvent(String eventId) {
      // Sends the same setEventDistrictYesNo request as deleteDistrictEvent, keyed by event id
      // and the stored OTP phone. Only the callback that handles the reply differs.
      EventActivity activity = this.activity;
      activity.progressBar.setVisibility(View.VISIBLE);
      Call call = ApiClient.getApi().setEventDistrictYesNo(eventId, activity.prefs.getOtpPhone(activity.getApplicationContext()));
      Callback callback = new EventRemoveCallback2(activity);
      call.enqueue(callback);
   }

   @Override
   public final void deleteDistrictEvent(String eventId) {
      EventActivity activity = this.activity;
      activity.progressBar.setVisibility(View.VISIBLE);
      Call call = ApiClient.getApi().setEventDistrictYesNo(eventId, activity.prefs.getOtpPhone(activity.getApplicationContext()));
      Callback callback = new EventRemoveCallback(activity);
      call.enqueue(callback);
   }

   @Override
   public final void promptNewCityEvent(String eventId, String eventName) {
      EventActivity activity = this.activity;
      // The dialog and its text box use the static EventActivity.instance as context, not the
      // activity field, which is only passed to the Ok listener.
      AlertDialog.Builder builder = new AlertDialog.Builder(EventActivity.instance);
      EditText input = new EditText(EventActivity.instance);
      builder.setMessage("Enter Your Message");
      builder.setTitle("Enter Your Title");
      builder.setView(input);
      // The pre-filled text can be edited before Ok; promptNewEvent uses "New event Posted : "
      // instead.
      input.setText("New Event in your City : " + eventName);
      builder.setPositiveButton("Ok", new EventAddDialogListener(activity, input, eventId));
      builder.setNegativeButton("Cancel", new DialogClickListener9(1));
      builder.show();
   }

   @Override
   public final void promptNewEvent(String eventId, String eventName) {
      EventActivity activity = this.activity;
      AlertDialog.Builder builder = new AlertDialog.Builder(EventActivity.instance);
      EditText input = new EditText(EventActivity.instance);
      builder.setMessage("Enter Your Message");
      builder.setTitle("Enter Your Title");
      builder.setView(input);
      input.setText("New event Posted : " + eventName);
      // Ok goes to SearchClickListener with mode 1, and Cancel goes to DialogChoiceListener with
      // choice 1, which only reads EventActivity.instance.
      builder.setPositiveButton("Ok", new SearchClickListener(activity, input, eventId, 1));
      builder.setNegativeButton("Cancel", new DialogChoiceListener(1));
      builder.show();
   }
}
