/*
 * One click listener shared by many screens and one view type. The receiver is cast to the screen
 * that the selector number names, and the click runs that screen's action. Actions include opening
 * other screens, showing an address dialog, removing a view, uploading a post edit, starting phone
 * verification and toggling quiz music. A selector that does not match the receiver's type fails
 * with ClassCastException at the cast. Every selector above 15 falls to the quiz music toggle.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.EditPostImageActivity;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

import app.network.ApiClient;
import app.prefs.PreferenceStore;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import android.text.TextUtils;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It must agree with the concrete type stored in target.
     */
    public final int actionId;
    /**
     * Activities and views both implement KeyEvent.Callback, so one field can hold either. Case 4
     * treats it as a View; every other case treats it as an activity.
     */
    public final KeyEvent.Callback target;

    public ViewClickHandler(KeyEvent.Callback receiver, int selector) {
        this.actionId = selector;
        this.target = receiver;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback receiver = this.target;
        switch (actionId) {
            case 0:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) receiver;
                aboutUsActivity.getClass();
                // Opens the web view screen on a fixed site with an empty title extra.
                Intent webIntent = new Intent(aboutUsActivity.hostActivity, NotificationWebActivity.class);
                webIntent.putExtra("NEWSITE", "https://www.portal-site.example");
                webIntent.putExtra("NEWSITETITLE", "");
                aboutUsActivity.startActivity(webIntent);
                return;
            case 1:
                ((AddBookActivity) receiver).fontSetLabel.setTypeface(((AddBookActivity) receiver).titilliumFont);
                return;
            case 2:
                AddEditVisitingCardActivity cardActivity = (AddEditVisitingCardActivity) receiver;
                cardActivity.getClass();
                // The dialog cannot be dismissed by back or an outside touch, and Ok is its only
                // button. That button hands the three dialog fields to
                // VisitingCardNameFillListener.
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(cardActivity.activityRef);
                alertDialogBuilder2.setCancelable(false);
                // dialog_add is inflated without a parent. The dialog becomes its container
                // through setView.
                View promptsView2 = ((LayoutInflater) cardActivity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_add, null);
                alertDialogBuilder2.setView(promptsView2);
                AutoCompleteTextView engDiaTxt2 = (AutoCompleteTextView) promptsView2.findViewById(R.id.txtEngAddDia);
                AutoCompleteTextView gujDiaTxt2 = (AutoCompleteTextView) promptsView2.findViewById(R.id.txtGujAddDia);
                AutoCompleteTextView hinDiaTxt2 = (AutoCompleteTextView) promptsView2.findViewById(R.id.txtHinAddDia);
                // The dialog opens prefilled with the card's current English, Hindi and Gujarati
                // address text.
                engDiaTxt2.setText(cardActivity.engAddField.getText().toString());
                hinDiaTxt2.setText(cardActivity.hinAddField.getText().toString());
                gujDiaTxt2.setText(cardActivity.gujAddField.getText().toString());
                alertDialogBuilder2.setPositiveButton("Ok",
                        new VisitingCardNameFillListener(cardActivity, engDiaTxt2, gujDiaTxt2, hinDiaTxt2));
                alertDialogBuilder2.show();
                return;
            case 3:
                ((AddSponserAdvActivity) receiver).onBackPressed();
                return;
            case 4:
                // Here the receiver is a child view. Its parent must be a LinearLayout or the cast
                // fails, and the click removes the view from it.
                final LinearLayout parent = (LinearLayout) ((View) receiver).getParent();
                parent.removeView((View) receiver);
                return;
            case 5:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) receiver;
                // The district id travels as "dis_id". Launching through the activity's result
                // launcher returns the edit screen's result to the dashboard.
                final Intent intent = new Intent(dashBoardActivity, EditInformationActivity.class);
                intent.putExtra("dis_id", dashBoardActivity.distId);
                dashBoardActivity.launcher.launch(intent);
                return;
            case 6:
                ((DetailPageActivity) receiver).adLayout.setVisibility(View.GONE);
                return;
            case 7:
                final EditAddQuickLinkActivity quickLinkActivity = (EditAddQuickLinkActivity) receiver;
                quickLinkActivity.onBackPressed();
                return;
            case 8:
                final EditPostImageActivity postImageActivity = (EditPostImageActivity) receiver;
                postImageActivity.progressBar.setVisibility(View.VISIBLE);
                // The visibility choice is "0" for no and "1" for yes. It stays "" when neither
                // radio is checked, and that empty value is sent as is.
                String str = "";
                if (postImageActivity.noRadio.isChecked()) {
                    str = "0";
                } else if (postImageActivity.yesRadio.isChecked()) {
                    str = "1";
                }
                final String id = str;
                Call<String> responseCall;
                Callback<String> callback;
                // With a new image the post is sent as multipart, otherwise as plain fields
                if (postImageActivity.tempImageFile != null) {
                    // The file part is named "image". The text parts are the post id from the "ID"
                    // extra, the brand id, the visibility choice and the district id from
                    // "dis_id".
                    RequestBody requestFile = RequestBody.create(
                            MediaType.parse("image/*"), postImageActivity.tempImageFile);
                    MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image",
                            postImageActivity.tempImageFile.getName(), requestFile);
                    RequestBody filename2 = RequestBody.create(
                            MediaType.parse("test/plain"), postImageActivity.getIntent().getStringExtra("ID"));
                    RequestBody phoneNumber = RequestBody.create(
                            MediaType.parse("test/plain"),
                            postImageActivity.languageHelper.getBrandId(postImageActivity.getApplicationContext()));
                    RequestBody showUploadPhoneNumber = RequestBody.create(
                            MediaType.parse("test/plain"), id);
                    RequestBody districtId = RequestBody.create(
                            MediaType.parse("test/plain"),
                            postImageActivity.getIntent().getStringExtra("dis_id"));
                    // Arguments go in the order district, file, brand id, visibility, post id,
                    // which differs from the order the parts were built.
                    responseCall = ApiClient.getApi().updateRecentPostMultiImage(districtId, fileToUpload,
                            phoneNumber, showUploadPhoneNumber, filename2);
                    callback = new UploadCallback(postImageActivity);
                } else {
                    String phoneNumber2 =
                            postImageActivity.languageHelper.getBrandId(postImageActivity.getApplicationContext());
                    String filename3 = postImageActivity.getIntent().getStringExtra("ID");
                    // The same four values go as plain strings, and EditPostImageCallback handles
                    // the reply instead of UploadCallback.
                    responseCall = ApiClient.getApi().updateRecentPostMultiImageFields(
                            postImageActivity.getIntent().getStringExtra("dis_id"), phoneNumber2,
                            id, filename3);
                    callback = new EditPostImageCallback(postImageActivity);
                }
                // A single enqueue serves both branches, so each click sends exactly one request.
                // The progress bar shown above is not hidden here.
                responseCall.enqueue(callback);
                return;
            case 9:
                ((EmergencyContactActivity) receiver).onBackPressed();
                ((EmergencyContactActivity) receiver).preferences.setDistPostFrom(
                        ((EmergencyContactActivity) receiver).getApplicationContext(), false);
                return;
            case 10:
                GetMobileNumberOnlyActivity mobileActivity = (GetMobileNumberOnlyActivity) receiver;
                // An empty name stops the flow with a toast and changes nothing else.
                if (TextUtils.equals(mobileActivity.nameInput.getText().toString(), "")) {
                    Toast.makeText(mobileActivity.self, "Enter Name", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Switches the layout to the code-entry step: verify button text, hidden
                    // change-number controls, resend area, a cleared and focused PIN field, and a
                    // visible timer.
                    mobileActivity.topText.setText(Html.fromHtml(mobileActivity.headerHtml));
                    mobileActivity.submitButton.setText(mobileActivity.verifyText);
                    mobileActivity.changeLayout.setVisibility(View.GONE);
                    mobileActivity.changeNumberText.setVisibility(View.GONE);
                    mobileActivity.resendLayout.setVisibility(View.VISIBLE);
                    mobileActivity.otpPinView.setText("");
                    mobileActivity.otpPinView.requestFocus();
                    mobileActivity.timerText.setVisibility(View.VISIBLE);
                    Context applicationContext2 = mobileActivity.getApplicationContext();
                    String obj = mobileActivity.nameInput.getText().toString();
                    PreferenceStore preferenceStore = mobileActivity.preferenceHelper;
                    // The typed name is saved before verification starts, so it is kept whatever
                    // the verification outcome.
                    preferenceStore.setSaveName(applicationContext2, obj);
                    // Replaces the header set above with the mobile label followed by the typed
                    // number.
                    mobileActivity.topText.setText(Html.fromHtml(mobileActivity.mobileLabel) + " " + mobileActivity.phoneInput.getText().toString());
                    preferenceStore.setTempPhone(mobileActivity.getApplicationContext(), mobileActivity.phoneInput.getText().toString());
                    // isResend is written twice: first with codeSent, then with false once the
                    // countdown has started.
                    preferenceStore.setIsResend(mobileActivity.getApplicationContext(), mobileActivity.codeSent);
                    mobileActivity.secondStepLayout.setVisibility(View.VISIBLE);
                    // 60000 ms equals the 60-second timeout passed to verification below, so the
                    // on-screen timer and the verification timeout cover the same span.
                    mobileActivity.millisLeft = 60000L;
                    mobileActivity.updateTimerText();
                    mobileActivity.startCountdown();
                    preferenceStore.setIsResend(mobileActivity.getApplicationContext(), false);
                    // The picker's code with its plus sign is joined directly to the typed digits.
                    // For example, "+1" and "5550100" give "+15550100".
                    String phoneNumber3 = mobileActivity.countryPicker.getSelectedCountryCodeWithPlus() +
                            mobileActivity.phoneInput.getText().toString();
                    // The country picker is locked so the code cannot change while verification is
                    // pending.
                    mobileActivity.countryPicker.setCcpClickable(false);
                    mobileActivity.progressBar.setVisibility(View.VISIBLE);
                    FirebaseAuth firebaseAuth = mobileActivity.firebaseAuth;
                    // Outcomes of the verification arrive through the activity's
                    // verificationCallbacks.
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber3)
                            .setTimeout(60L, TimeUnit.SECONDS).setActivity(mobileActivity).setCallbacks(mobileActivity.verificationCallbacks).build());
                    return;
                }
            case 11:
                ((GetOnlyProfileImgActivity) receiver).findViewById(R.id.relProfile).setBackgroundResource(R.drawable.ic_circle_blck);
                return;
            case 12:
                // The brand id is read from the "USERNAME" key of the STEPUPKUTCH preferences, or
                // "" when absent. It is passed as "brand_id" and saved as the brand id before the
                // dashboard opens. The drawer is closed after the start call.
                Intent intent2 = new Intent(MainActivity.instance, DashBoardActivity.class);
                PreferenceStore sessionStore0 = MainActivity.prefStore;
                intent2.putExtra("brand_id",
                        ((MainActivity) receiver).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE)
                                .getString("USERNAME", ""));
                sessionStore0.setBrandId(
                        ((MainActivity) receiver).getApplicationContext(),
                        ((MainActivity) receiver).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE)
                                .getString("USERNAME", ""));
                ((MainActivity) receiver).startActivity(intent2);
                ((MainActivity) receiver).closeDrawer();
                return;
            case 13:
                ((SliderListActivity) receiver).onBackPressed();
                return;
            case 14:
                // Opens the event screen marked with FROMPROFILE true.
                Intent intent3 = new Intent(UserProfileActvity.instance, EventActivity.class);
                intent3.putExtra("FROMPROFILE", true);
                ((UserProfileActvity) receiver).startActivity(intent3);
                return;
            case 15:
                VisitingCardProfileActivity cardProfileActivity = (VisitingCardProfileActivity) receiver;
                cardProfileActivity.onBackPressed();
                // Clears the dist-post flag after going back, as in case 9.
                cardProfileActivity.preferences.setDistPostFrom(
                        cardProfileActivity.getApplicationContext(), false);
                return;
            default:
                // Default branch: the music toggle, reached by every selector not listed above.
                OfflineQuizActivity quizActivity = (OfflineQuizActivity) receiver;
                PreferenceStore quizPrefs = quizActivity.prefs;
                boolean musicOn = true;
                // This flips the setting. When music is on, the off icon is shown and false is
                // stored; otherwise the on icon is shown and true is stored.
                if (quizPrefs.isMusic(quizActivity.selfActivity.getApplicationContext())) {
                    quizActivity.musicToggle.setBackgroundResource(R.drawable.ic_baseline_music_off);
                    musicOn = false;
                } else {
                    quizActivity.musicToggle.setBackgroundResource(R.drawable.ic_baseline_music_on);
                }
                // A fresh editor on STEPUPKUTCH replaces the store's editor field before the
                // "Music" key is written and applied.
                quizPrefs.editor = quizActivity.selfActivity.getApplicationContext()
                        .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                quizPrefs.editor.putBoolean("Music", musicOn);
                quizPrefs.editor.apply();
                return;
        }
    }
}
