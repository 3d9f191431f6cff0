/*
 * Handles the positive button of an enquiry dialog. It reads the typed text and rejects it with a
 * toast when it is empty. Otherwise it shows the activity's progress bar and posts a tourism
 * notification through ApiClient, with the reply going to a TourismListCallback built on the same
 * activity. The sender id comes from stored preferences when they report a distributor post, and
 * otherwise from the id passed to the constructor.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.TourismListActivity;

public final class EnquirySubmitListener implements DialogInterface.OnClickListener {
    public final TourismListActivity activity;
    public final EditText inputField;
    public final String fallbackUserId;
    public final String categoryId;

    public EnquirySubmitListener(TourismListActivity activity, EditText inputField, String fallbackUserId, String categoryId) {
        this.activity = activity;
        this.inputField = inputField;
        this.fallbackUserId = fallbackUserId;
        this.categoryId = categoryId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
            final TourismListActivity ctx = TourismListActivity.instance;
            TourismListActivity owner = activity;
            String query = inputField.getText().toString();

            // Only an exactly empty string is refused; text made only of spaces is sent as typed.
            if (query.equalsIgnoreCase("")) {
                Toast.makeText(TourismListActivity.instance, "Enter Some Text", Toast.LENGTH_SHORT).show();
            } else {
            owner.progressBar.setVisibility(View.VISIBLE);
            String senderId = "";

            // The stored preference wins; when isDistPostFrom returns true, fallbackUserId is not
            // used at all.
            if (owner.preferenceHelper.isDistPostFrom(owner.getApplicationContext())) {
                senderId = owner.preferenceHelper
                        .getDistPost(owner.getApplicationContext());
            } else {
                senderId = fallbackUserId;
            }
            // The call is queued asynchronously, and nothing in this method hides the progress bar
            // again.
            ApiClient.getService().sendTourismNotification(senderId,
                    categoryId, query, "19")
                    .enqueue(new TourismListCallback(owner));
        }
    }
}
