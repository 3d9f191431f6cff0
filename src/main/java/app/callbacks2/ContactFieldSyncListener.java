/*
 * Handles the Ok button of the contact-name dialog: it reads the English, Gujarati and Hindi
 * fields, fills any empty one from the others, writes all three back to the activity's name texts
 * and cancels the dialog. The fallbacks run in order, so later ones can use names already
 * resolved.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class ContactFieldSyncListener implements DialogInterface.OnClickListener {
   public final AddEmergencyContactActivity activity;
   public final AutoCompleteTextView englishField;
   public final AutoCompleteTextView gujaratiField;
   public final AutoCompleteTextView hindiField;

   public ContactFieldSyncListener(AddEmergencyContactActivity activity, AutoCompleteTextView englishField, AutoCompleteTextView gujaratiField, AutoCompleteTextView hindiField) {
      this.activity = activity;
      this.englishField = englishField;
      this.gujaratiField = gujaratiField;
      this.hindiField = hindiField;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AddEmergencyContactActivity activity = this.activity;
      NativeAd logTag = AddEmergencyContactActivity.nativeAd;
      String english = this.englishField.getText().toString();
      String gujarati = this.gujaratiField.getText().toString();
      String hindi = this.hindiField.getText().toString();
      // Empty name fields are filled from the other languages
      String englishName = english;
      if (english.isEmpty()) {
         if (!gujarati.isEmpty()) {
            englishName = gujarati;
         } else {
            englishName = hindi;
         }
      }

      // Gujarati falls back to Hindi, then to the resolved English name; e.g. English "Asha" with
      // the others empty gives "Asha" here.
      String gujaratiName = gujarati;
      if (gujarati.isEmpty()) {
         if (!hindi.isEmpty()) {
            gujaratiName = hindi;
         } else {
            gujaratiName = englishName;
         }
      }

      // Hindi falls back to the resolved Gujarati, then English, so if any field had text all
      // three end non-empty; only all-empty input stays empty.
      String hindiName = hindi;
      if (hindi.isEmpty()) {
         if (!gujaratiName.isEmpty()) {
            hindiName = gujaratiName;
         } else {
            hindiName = englishName;
         }
      }

      activity.engNameText.setText(englishName);
      activity.gujNameText.setText(gujaratiName);
      activity.hindiNameText.setText(hindiName);
      dialog.cancel();
   }
}
