/*
 * Routes a click to one of twenty actions chosen by the integer kind fixed at construction. Each
 * action casts the shared target object to the type that kind expects, then updates its views,
 * closes a screen, shows a dialog or starts another activity with extras. Only the caller pairs
 * kind with target type, so a mismatched pair fails with a ClassCastException when the click
 * happens, not at construction. Kinds 0 through 18 each have their own case, and every other value
 * falls through to the quiz-selection branch.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.BrandPresenter;
import app.ui.BrandDetailCallback;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddFeedbackActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditOfferMultimageActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.FeedbackActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;
import com.elverel.stepupgujarat.binder.TourismActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.AddQuizSelectionActivity;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class ActionClickListener2 implements View.OnClickListener {
   /**
    * Selects the switch branch in onClick and never changes after construction, so one instance
    * always performs the same action.
    */
   public final int kind;
   /**
    * Held as Object because its real type depends on kind: an activity for most kinds, a
    * BrandDetailCallback for kind 15 and an AlertDialog for kind 18.
    */
   public final Object target;

   public ActionClickListener2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            AboutUsActivity activity = (AboutUsActivity) this.target;
            activity.finish();
            new Point();
            return;
         }
         case 1: {
            AddBookActivity activity = (AddBookActivity) this.target;
            // Replaces only the logo area's background with the gredient_col2 drawable; nothing
            // else on the screen changes.
            activity.logoLayout.setBackground(activity.getResources().getDrawable(R.drawable.gredient_col2));
            return;
         }
         case 2: {
            AddEditVisitingCardActivity activity = (AddEditVisitingCardActivity) this.target;
            // The dialog is built on activityRef, and setCancelable(false) means it closes only
            // through its two buttons, DialogClickDispatcher kind 0 for yes and
            // DialogActionListener2 kind 0 for cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
            builder.setTitle("Delete Visiting");
            builder.setMessage(activity.deleteConfirmMsg);
            builder.setPositiveButton(activity.yesLabel, new DialogClickDispatcher(activity, 0));
            builder.setNegativeButton(activity.cancelLabel, new DialogActionListener2(0));
            builder.setCancelable(false);
            builder.show();
            return;
         }
         case 3: {
            AddEmergencyContactActivity activity = (AddEmergencyContactActivity) this.target;
            activity.englishRadio.setChecked(false);
            activity.gujRadio.setChecked(false);
            // Selects Hindi by clearing the other two radios by hand, then shows only the Hindi
            // name field and focuses it so typing goes straight there.
            activity.hindiRadio.setChecked(true);
            activity.engNameLayout.setVisibility(View.GONE);
            activity.gujNameLayout.setVisibility(View.GONE);
            activity.hindiNameLayout.setVisibility(View.VISIBLE);
            activity.hindiNameText.requestFocus();
            return;
         }
         case 4: {
            AddJobActivity activity = (AddJobActivity) this.target;
            // Switches the job form to text mode: the mode takes the text value, the text icon and
            // first label are highlighted while the image ones are greyed, and only the text
            // container stays visible.
            activity.editMode = activity.modeText;
            activity.textIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_text));
            activity.imageIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_placeholder_light_grey));
            ((TextView) activity.findViewById(R.id.txtlb2)).setTextColor(Color.parseColor("#959595"));
            ((TextView) activity.findViewById(R.id.txtlb1)).setTextColor(Color.parseColor("#4d4d4c"));
            // The status box is unchecked every time text mode is chosen.
            activity.statusCheck.setChecked(false);
            activity.textContainer.setVisibility(View.VISIBLE);
            activity.imageContainer.setVisibility(View.GONE);
            return;
         }
         // Kinds 5, 9, 10 and 17 call onBackPressed rather than finish, so any back handling those
         // screens define still runs.
         case 5:
            ((AddTourismActivity) this.target).onBackPressed();
            return;
         case 6:
            ((CategoryActivity) this.target).searchInput.setText("");
            return;
         case 7: {
            DashBoardActivity activity = (DashBoardActivity) this.target;
            // Opens the service and product list with district, keyword and category extras under
            // the keys dis_id, keyword_id and CAT_ID.
            Intent intent = new Intent(activity, ServiceProductListActivity.class);
            intent.putExtra("dis_id", activity.distId);
            intent.putExtra("keyword_id", activity.subCategoryDetails);
            Context applicationContext = activity.getApplicationContext();
            // The activity's brandId is saved to preferences through the application context
            // before startActivity, so the value is stored before the next screen starts.
            String userMobile = activity.brandId;
            activity.preferences.setBrandId(applicationContext, userMobile);
            intent.putExtra("CAT_ID", activity.categoryId);
            activity.startActivity(intent);
            return;
         }
         case 8: {
            EditAddDownloadListActivity activity = (EditAddDownloadListActivity) this.target;
            // Picks image as the download type, sets the radios to match, shows the image preview
            // in place of the PDF area, and opens the cropping screen at once, so its result
            // returns through imageLauncher.
            activity.selectedType = activity.imageType;
            activity.pdfRadio.setChecked(false);
            activity.imageRadio.setChecked(true);
            activity.imagePreviewLayout.setVisibility(View.VISIBLE);
            activity.pdfLayout.setVisibility(View.GONE);
            Intent intent = new Intent(activity, BasicActivity.class);
            activity.imageLauncher.launch(intent);
            return;
         }
         case 9:
            ((EditOfferMultimageActivity) this.target).onBackPressed();
            return;
         case 10:
            ((EditSponsorActivity) this.target).onBackPressed();
            return;
         case 11: {
            FeedbackActivity activity = (FeedbackActivity) this.target;
            // Launched through resultLauncher rather than startActivity so the feedback screen's
            // result comes back to FeedbackActivity; brand and district ids travel under the keys
            // BRAND_ID and dis_.
            Intent intent = new Intent(activity.selfActivity, AddFeedbackActivity.class);
            intent.putExtra("BRAND_ID", activity.brandId);
            intent.putExtra("dis_", activity.districtId);
            activity.resultLauncher.launch(intent);
            return;
         }
         case 12: {
            SearchActivity activity = (SearchActivity) this.target;
            // Asks the platform speech recognizer for free-form input with a prompt; the
            // recognized text returns through voiceLauncher.
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.PROMPT", "Voice searching...");
            activity.voiceLauncher.launch(intent);
            return;
         }
         case 13: {
            UserProfileActvity activity = (UserProfileActvity) this.target;
            // The intent takes the static UserProfileActvity.instance as its context but is
            // started from the target activity, with FROMPROFILE false and FROMKANO true.
            Intent intent = new Intent(UserProfileActvity.instance, DailyFeedActivity.class);
            intent.putExtra("FROMPROFILE", false);
            intent.putExtra("FROMKANO", true);
            activity.startActivity(intent);
            return;
         }
         case 14: {
            VisitingCardActivity activity = (VisitingCardActivity) this.target;
            // Inflated with a null parent because the dialog supplies its own container; the phone
            // field starts with the stored OTP phone as text.
            View dialogView = activity.getLayoutInflater().inflate(R.layout.layout_custom_dialog, null);
            EditText phoneField = (EditText) dialogView.findViewById(R.id.et_phone);
            phoneField.setHint(activity.phoneLabel);
            phoneField.setText("" + activity.prefs.getOtpPhone(activity.getApplicationContext()));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.addEditInfo);
            builder.setView(dialogView);
            // The check button's handler gets the phone field itself so it can read whatever the
            // user edited; there is no negative button, and the dialog stays cancelable by back
            // press.
            builder.setPositiveButton(activity.checkLabel, new DialogClickListener4(activity, 0, phoneField));
            builder.create().show();
            return;
         }
         case 15: {
            BrandDetailCallback holder = (BrandDetailCallback) this.target;
            BrandPresenter adapter = holder.presenter;
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in, e.g. "tel:" plus
            // registrationNo; a SecurityException is caught and its message shown as a long toast
            // instead of crashing.
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + holder.registrationNo));
            try {
               adapter.activity.startActivity(intent);
            } catch (SecurityException e) {
               Toast.makeText(adapter.activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return;
         }
         case 16: {
            DailyFeedActivity activity = (DailyFeedActivity) this.target;
            Intent intent = new Intent(DailyFeedActivity.instance, DailyFeedActivity.class);
            // Reopens DailyFeedActivity with FROMPROFILE true and a fixed category title, copying
            // the current FROMKANO flag (false when absent) so the new instance keeps the same
            // mode.
            intent.putExtra("FROMKANO", activity.getIntent().getBooleanExtra("FROMKANO", false));
            intent.putExtra("CATNAME", "Positive World Posted By You");
            intent.putExtra("FROMPROFILE", true);
            activity.startActivity(intent);
            return;
         }
         case 17:
            ((TourismActivity) this.target).onBackPressed();
            return;
         case 18: {
            // Kind 18 targets a dialog, not an activity, and the click only dismisses it.
            AlertDialog dialog = (AlertDialog) this.target;
            dialog.dismiss();
            return;
         }
         default: {
            // Reached for kind 19 and for every other value outside 0 to 18, including negative
            // ones.
            AddQuizSelectionActivity activity = (AddQuizSelectionActivity) this.target;
            Intent intent;
            // firstRun picks the path: true opens level setup with FROMUSEREDIT false and the
            // incoming PROFILEUSER flag passed on; false saves the title Open Quiz and opens the
            // quiz editor with OPENLEVEL true.
            if (activity.firstRun) {
               intent = new Intent(AddQuizSelectionActivity.instance, AddQuizLevelActivity.class);
               intent.putExtra("FROMUSEREDIT", false);
               intent.putExtra("PROFILEUSER", activity.getIntent().getBooleanExtra("PROFILEUSER", false));
            } else {
               Context applicationContext = activity.getApplicationContext();
               PreferenceStore prefs = activity.prefs;
               // A fresh editor on the STEPUPKUTCH file in private mode (0) replaces the one in
               // the shared PreferenceStore field; apply writes asynchronously, so the title is
               // queued before the next screen starts.
               prefs.editor = applicationContext.getSharedPreferences("STEPUPKUTCH", 0).edit();
               prefs.editor.putString("QuizTitle", "Open Quiz");
               prefs.editor.apply();
               intent = new Intent(AddQuizSelectionActivity.instance, QuizAddAcitivity.class);
               intent.putExtra("OPENLEVEL", true);
               intent.putExtra("FROMUSERUPDATE", false);
            }
            activity.startActivity(intent);
            return;
         }
      }
   }
}
