/*
 * Handles the confirm button of two kinds of dialog, chosen by kind. Kind 0 reads three
 * AutoCompleteTextView fields from an AddEmergencyContactActivity dialog, fills the blank ones
 * from the others, copies the results into engNameText, gujNameText and hindiNameText, and cancels
 * the dialog. Every other kind treats input as news text for a NewsActivity and sends it as a
 * notification request, using extra1 and extra2 as strings.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import app.network.ApiClient;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * The value 0 selects the name fill, and every other value selects the news send.
     */
    private final int kind;
    private final Activity activity;
    private final EditText input;
    /**
     * For kind 0, extra1 and extra2 are the second and third name fields; otherwise extra1 is the
     * fallback district id and extra2 the token.
     */
    private final Object extra1;
    private final Object extra2;

    public DialogConfirmClickListener(
            final Activity activity,
            final EditText input,
            final Object extra1,
            final Object extra2,
            final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.input = input;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0:
                final AddEmergencyContactActivity addEmergencyContactActivity = (AddEmergencyContactActivity) activity;
                final AutoCompleteTextView firstInput = (AutoCompleteTextView) input;
                final AutoCompleteTextView secondInput = (AutoCompleteTextView) extra1;
                final AutoCompleteTextView thirdInput = (AutoCompleteTextView) extra2;
                String first = firstInput.getText().toString();
                String second = secondInput.getText().toString();
                String third = thirdInput.getText().toString();
                // The fallbacks run in order, and later ones see the results of earlier ones. For
                // example, "", "B", "" gives B, B, B; "A", "", "" gives A, A, A; three blanks stay
                // blank.
                if (first.isEmpty()) {
                    first = !second.isEmpty() ? second : third;
                }
                if (second.isEmpty()) {
                    second = !third.isEmpty() ? third : first;
                }
                if (third.isEmpty()) {
                    third = !second.isEmpty() ? second : first;
                }
                addEmergencyContactActivity.engNameText.setText(first);
                addEmergencyContactActivity.gujNameText.setText(second);
                addEmergencyContactActivity.hindiNameText.setText(third);
                dialog.cancel();
                break;
            default:
                final NewsActivity newsActivity = (NewsActivity) activity;
                final String imgLink = (String) extra1;
                final String token = (String) extra2;
                final String news = input.getText().toString();
                // Blank text shows a toast through NewsActivity.instance and sends nothing.
                if (news.equalsIgnoreCase("")) {
                    Toast.makeText(NewsActivity.instance, "Enter Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    newsActivity.progressBar.setVisibility(View.VISIBLE);
                    // The district from preferences is used when isDistPostFrom is true; otherwise
                    // extra1 is used.
                    String district_id = newsActivity.preferences.isDistPostFrom(newsActivity.getApplicationContext())
                            ? newsActivity.preferences.getDistPost(newsActivity.getApplicationContext())
                            : imgLink;
                    // NewsResponseCallback handles the reply, and "24" is passed as a fixed
                    // argument.
                    ApiClient.getService().sendNewsNotification(district_id, token, news, "24").enqueue(new NewsResponseCallback(newsActivity));
                }
                break;
        }
    }
}
