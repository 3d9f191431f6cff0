/*
 * Sends the text typed into a dialog's EditText as a notification request when the dialog button
 * is clicked. The request uses the district, brand and subject ids captured at construction. Empty
 * text shows a toast and sends nothing. Otherwise HomeFragment's static progress bar is shown and
 * StatusToastCallback receives the result, so HomeFragment's static activity and progressBar must
 * be set before the dialog is used.
 */
package app.feed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.network.ApiService;

import app.callbacks.StatusToastCallback;

public final class SubmitDialogListener implements DialogInterface.OnClickListener {

    public final HomeFragment owner;
    public final EditText input;
    public final String distId;
    public final String brandId;
    public final String subjectId;

    public SubmitDialogListener(final HomeFragment home, final EditText edit, final String distId, final String brandId, final String subjectId) {
        this.owner = home;
        this.input = edit;
        this.distId = distId;
        this.brandId = brandId;
        this.subjectId = subjectId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so any dialog button bound to this listener sends the
        // request.
        final String input = this.input.getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces is still sent.
        if (input.equalsIgnoreCase("")) {
            Toast.makeText(HomeFragment.activity, "Enter Some Text", Toast.LENGTH_SHORT).show();
        } else {
            HomeFragment.progressBar.setVisibility(View.VISIBLE);
            final ApiService apiService = ApiClient.getService();
            apiService.sendPositiveWordNotification(distId, brandId, subjectId, input, "26").enqueue(new StatusToastCallback((AppCompatActivity) HomeFragment.activity, HomeFragment.progressBar));
        }
    }
}
