/*
 * A dialog button handler in ZoomEventActivity that sends an event notification with a promo code
 * the user typed. An empty entry only shows a toast. Otherwise it shows the progress bar, picks a
 * district id from preferences and enqueues the request, and ZoomEventCallback handles the reply.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.ZoomEventActivity;

import app.network.ApiClient;

import retrofit2.Call;

public final class ZoomEventDialogListener implements DialogInterface.OnClickListener {
  public final ZoomEventActivity $$activity;
  public final EditText input;
  public final String eventId;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String promoCode = input.getText().toString();

    // Only an exactly empty string is rejected; an entry of only spaces is sent as typed.
    if (promoCode.equalsIgnoreCase("")) {
      Toast.makeText($$activity.activity, "Enter Some Text", Toast.LENGTH_SHORT).show();

    } else {

      $$activity.progressBar.setVisibility(View.VISIBLE);
      String distid;
      // When the dist-post-from flag is set, the district from getDistPost is used; otherwise the
      // one from getDistrictId is used.
      if ($$activity.prefs.isDistPostFrom($$activity.getApplicationContext())) {
        distid = $$activity.prefs.getDistPost($$activity.getApplicationContext());
      } else {
        distid = $$activity.prefs.getDistrictId($$activity.getApplicationContext());
      }
      Call<String> value = ApiClient.getService().sendEventNotification(distid, eventId, promoCode);
      value.enqueue(new ZoomEventCallback($$activity));
    }
  }

  public ZoomEventDialogListener(ZoomEventActivity $$activity, EditText input, String eventId) {
    this.$$activity = $$activity;
    this.input = input;
    this.eventId = eventId;
  }
}
