/*
 * Builds and shows a disclaimer dialog from a custom layout. The message is rendered as HTML, and
 * the WhatsApp row's label is chosen by the stored language. Tapping the row runs
 * ActionClickListener kind 0, which opens a chat to the number in preferences, and the Ok button
 * dismisses the dialog through DismissOrCancelListener mode 0.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.R;


public final class WhatsAppDialog {

    @SuppressLint("SetTextI18n")
    public static void showDisclaimerDialog(Activity aboutPresenter, String message) {
        app.prefs.PreferenceStore obj = app.prefs.PreferenceStore.getInstance();
        String title = "Disclaimer";

        LayoutInflater layoutInflaterAndroid = aboutPresenter.getLayoutInflater();
        View dialogView = layoutInflaterAndroid.inflate(R.layout.custom_dialoug_all_i, null);

        RelativeLayout lineWtsApps = dialogView.findViewById(R.id.lineWtsApps);
        TextView whatsappText = dialogView.findViewById(R.id.txtWtsapp);

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtMSG = dialogView.findViewById(R.id.txtMsg);
        // Html.fromHtml applies markup in the message, so tags such as bold or line breaks show as
        // formatting, not text.
        txtMSG.setText(Html.fromHtml(message));
        // Concatenating with an empty string turns the Spanned into plain text, so any formatting
        // in the title is dropped.
        txtTitle.setText(Html.fromHtml(title) + "");

        // 1, 2 and 3 pick the Gujarati, Hindi and English strings; any other value keeps whatever
        // label the layout defines.
        int language = obj.getLanguage(aboutPresenter.getApplicationContext());
        if (language == 1) {
            whatsappText.setText("" + aboutPresenter.getResources().getString(R.string.guj_wtsapp_));
        } else if (obj.getLanguage(aboutPresenter.getApplicationContext()) == 2) {
            whatsappText.setText("" + aboutPresenter.getResources().getString(R.string.hindi_wtsapp_));
        } else if (obj.getLanguage(aboutPresenter.getApplicationContext()) == 3) {
            whatsappText.setText("" + aboutPresenter.getResources().getString(R.string.eng_wtsapp_));
        }

        // Kind 0 casts the first argument to Activity and the payload to
        // app.prefs.PreferenceStore, which these arguments satisfy.
        lineWtsApps.setOnClickListener(new ActionClickListener(aboutPresenter, 0, obj));
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(aboutPresenter);
        alertDialogBuilderUserInput.setView(dialogView);
        alertDialogBuilderUserInput.setPositiveButton("Ok", new DismissOrCancelListener(0));
        alertDialogBuilderUserInput.show();
    }

}
