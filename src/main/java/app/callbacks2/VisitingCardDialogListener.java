/*
 * Dialog click listener that copies three typed names into the activity's eng, guj and hin brand
 * fields, filling any empty one from the others, then cancels the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.google.android.gms.ads.nativead.NativeAd;


public final class VisitingCardDialogListener implements DialogInterface.OnClickListener {
   public final AutoCompleteTextView phoneField;
   public final AutoCompleteTextView emailField;

   public final AutoCompleteTextView nameField;
  public final AddEditVisitingCardActivity activity;

   public VisitingCardDialogListener(AddEditVisitingCardActivity activity, AutoCompleteTextView phoneField, AutoCompleteTextView emailField, AutoCompleteTextView nameField) {
      this.activity = activity;
      this.phoneField = phoneField;
      this.emailField = emailField;
      this.nameField = nameField;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      NativeAd sharedReleaser = AddEditVisitingCardActivity.nativeAd;
      // phoneField's text is used as engName, emailField's as gujName and nameField's as hinName.
      String engName = this.phoneField.getText().toString();
      String gujName = this.emailField.getText().toString();
      String hinName = this.nameField.getText().toString();
      // Empty names are filled from the other entered names
      if (engName.isEmpty()) {
         engName = gujName;
         if (!gujName.isEmpty()) {
            engName = gujName;
         } else {
            engName = hinName;
         }
      }

      // gujResult prefers gujName, then hinName, then the already filled engName; for "", "", "B"
      // it is "B".
      String gujResult;
      if (gujName.isEmpty()) {
         gujResult = gujName;
         if (!hinName.isEmpty()) {
            gujResult = hinName;
         } else {
            gujResult = engName;
         }
      } else {
         gujResult = gujName;
      }

      // hinResult prefers hinName, then gujResult, then engName. With inputs "A", "", "" all three
      // fields get "A"; if all inputs are empty, all stay empty.
      String hinResult;
      if (hinName.isEmpty()) {
         hinResult = hinName;
         if (!gujResult.isEmpty()) {
            hinResult = gujResult;
         } else {
            hinResult = engName;
         }
      } else {
         hinResult = hinName;
      }

      this.activity.engBrandField.setText(engName);
      this.activity.gujBrandField.setText(gujResult);
      this.activity.hinBrandField.setText(hinResult);
      dialog.cancel();
   }
}
