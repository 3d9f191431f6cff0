/*
 * Runs when the emergency contact dialog's button is pressed. It reads the typed text and, if any
 * was entered, shows the progress bar and sends it through ApiService with the district id and
 * this listener's type. Empty input only shows a toast and sends nothing.
 */
package app.callbacks2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;

public final class EmergencyContactDialogListener implements DialogInterface.OnClickListener   {

    public final EmergencyContactActivity activity;
    public final EditText input;
    public final String type;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EmergencyContactActivity self = this.activity;
        String text = this.input.getText().toString();
        // Only the exact empty string is rejected; text made of spaces passes and is sent.
        if (text.equalsIgnoreCase("")) {
            Toast.makeText(EmergencyContactActivity.instance, "Enter Some Text", Toast.LENGTH_SHORT).show();
        } else {
            // The progress bar is shown before the request is queued, and the callback is given
            // the same activity.
            self.progressBar.setVisibility(View.VISIBLE);
            Context applicationContext = self.getApplicationContext();
            PreferenceStore preferences = self.preferences;
            // The district id, chosen as loadContacts chooses it.
            String distId = preferences.isDistPostFrom(applicationContext)
                    ? preferences.getDistPost(self.getApplicationContext())
                    : preferences.getDistrictId(self.getApplicationContext());
            ApiService service = ApiClient.getService();
            // Sends the type this listener was built with, the typed text and a fixed "27". The
            // response is handled by EmergencyContactCallback.
            service.sendGovernmentContactNotification(distId, this.type, text, "27").enqueue(new EmergencyContactCallback(self));
        }
    }

    /**
     * input is read on each click, so the text is taken when the button is pressed, not when the
     * listener is built.
     */
    public EmergencyContactDialogListener(EmergencyContactActivity activity, EditText input, String type) {
        this.activity = activity;
        this.input = input;
        this.type = type;
    }
}
