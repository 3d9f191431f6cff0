/*
 * A dialog button handler that fills empty brand names in the three languages from the others. It
 * writes all three into the activity's brand fields and cancels the dialog. Each fallback reads
 * values that earlier steps may already have filled, so a single filled field spreads to all
 * three.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

public final class VisitingCardDialogListener2 implements DialogInterface.OnClickListener {

  public final AddEditVisitingCardActivity activity;
  public final AutoCompleteTextView engBrandField;
  public final AutoCompleteTextView gujBrandField;
  public final AutoCompleteTextView hinBrandField;

  public VisitingCardDialogListener2(
      AddEditVisitingCardActivity activity,
      AutoCompleteTextView engBrandField,
      AutoCompleteTextView gujBrandField,
      AutoCompleteTextView hinBrandField) {
    this.activity = activity;
    this.engBrandField = engBrandField;
    this.gujBrandField = gujBrandField;
    this.hinBrandField = hinBrandField;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String eng = engBrandField.getText().toString();
    String guj = gujBrandField.getText().toString();
    String hin = hinBrandField.getText().toString();
    // English falls back to Gujarati, then Hindi. Gujarati falls back to Hindi, then the updated
    // English. Hindi falls back to the updated Gujarati, then English. Only Hindi "X" gives "X"
    // everywhere; if all three are empty, all stay empty.
    if (eng.isEmpty()) {
      if (!guj.isEmpty()) {
        eng = guj;
      } else {
       eng = hin;
      }
    }
    if (guj.isEmpty()) {
      if (!hin.isEmpty()) {
        guj = hin;
      } else {
        guj = eng;
      }
    }
    if (hin.isEmpty())
      if (!guj.isEmpty())
        hin=guj;
       else
        hin = eng;
    // The input came from the fields passed to the constructor; the results go to the activity's
    // own engBrandField, gujBrandField and hinBrandField.
    activity.engBrandField.setText(eng);
    activity.gujBrandField.setText(guj);
    activity.hinBrandField.setText(hin);
    dialog.cancel();
  }
}
