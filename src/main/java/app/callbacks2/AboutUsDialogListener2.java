/*
 * Handles the confirm click of two dialogs, chosen by type. One branch checks a typed phone number
 * and opens the visiting card screen for it. The other closes the dialog and opens a WhatsApp chat
 * with a business profile's owner. Target and payload are stored as Object and cast inside
 * onClick, so each constructor call must pair them as the class comment describes, or the cast
 * throws ClassCastException.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import app.callbacks.MediaUtils;
import app.ui.BrandPresenter;

/**
 * This {@link DialogInterface.OnClickListener} is shared by two dialogs. When type equals
 * {@code 0} the {@link #target} is an {@link AboutUsActivity} and the {@link #payload} an
 * {@link EditText} holding a phone number; otherwise the {@link #target} is a
 * {@link BrandPresenter} and the {@link #payload} a {@link BusinessProfile} whose owner is
 * contacted on WhatsApp.
 * */
public final class AboutUsDialogListener2 implements DialogInterface.OnClickListener {

  public final int type;
  public final Object target;
  public final Object payload;

  public AboutUsDialogListener2(Object target, int type, Object payload) {
    this.type = type;
    this.target = target;
    this.payload = payload;
  }

  @Override public void onClick(DialogInterface dialog, int which) {

    switch (type) {
      case 0:
        AboutUsActivity aboutUsActivity = (AboutUsActivity) target;
        EditText contact = (EditText) payload;
        String mobile = contact.getText().toString();
        // Removes every "+91" occurrence, and each later use trims the result; for example "+91
        // 12345" becomes " 12345" and is checked and sent as "12345".
        if (mobile.contains("+91")) mobile = mobile.replace("+91", "");
        // A blank entry only shows a toast; dismiss is not called on this path.
        if (mobile.trim().equalsIgnoreCase("")) {
          Toast.makeText(aboutUsActivity.hostActivity, "Please Enter Phone number ", Toast.LENGTH_SHORT).show();
        } else {
          if (MediaUtils.isValidPhoneNumber(mobile.trim())) {
            Intent intent = new Intent(aboutUsActivity.hostActivity, VisitingCardActivity.class);
            intent.putExtra("FROMWEB", true);
            intent.putExtra("PHONENO", mobile.trim());
            // Sets the stored distPostFrom preference to false before the visiting card screen is
            // started.
            aboutUsActivity.preferenceHelper.setDistPostFrom(aboutUsActivity.getApplicationContext(), false);
            intent.putExtra("FROMOTP", true);
            intent.putExtra("FROMMAIN", false);
            intent.putExtra("FROMNOTI", false);
            aboutUsActivity.startActivity(intent);
            // The dialog is dismissed only after a valid number has launched the next screen.
            dialog.dismiss();
          } else {
            // The field is marked with an error and the dialog is left open, so the user can
            // correct the number.
            contact.setError("Invalid");
            Toast.makeText(aboutUsActivity.hostActivity, "Please Enter Valid Phone number ", Toast.LENGTH_SHORT).show();
          }
        }
        break;
      default:
        BrandPresenter presenter = (BrandPresenter) target;
        BusinessProfile profile = (BusinessProfile) payload;
        // cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
        dialog.cancel();
        String message = "hello ! \nશું તમે " + profile.getBrandName() + " ના પ્રતિનિધિ છો ?";
        // The chat goes to the number returned by getMo1, with a Gujarati message that embeds the
        // brand name.
        MediaUtils.openWhatsAppChatWithText(presenter.activity, profile.getMo1(), message);
        break;

    }
  }
}
