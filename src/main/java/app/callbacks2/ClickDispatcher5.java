/*
 * One click listener serves many unrelated buttons: the action code given at construction picks a
 * switch branch, and that branch casts target to the screen or helper it expects. Branches open
 * other screens through Intents, show date, time or notice dialogs, or check form fields and
 * enqueue Retrofit calls whose replies are handled by separate callback classes. Working data
 * lives in the target's public fields and in static fields of the screen classes; the dispatcher
 * holds only its two final fields. An action whose branch casts to a type the target is not fails
 * with ClassCastException on the click, and codes outside 0 to 17 fall to the quiz time-picker
 * branch.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddFeedbackActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;
import com.elverel.stepupgujarat.activity.RecentPostActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.ZoomJobActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;

import app.feed.HomeFragment;
import app.anim.AnimationEndListener;
import me.leolin.shortcutbadger.ShortcutBadger;
import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import com.google.android.gms.ads.nativead.NativeAd;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.QuizTimePickerListener;
import app.ui.BrandDetailCallback;
import app.ui.BrandPresenter;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * Each instance is bound to one action and one target, so every button gets its own dispatcher
 * object while they all share this one onClick body.
 */
public final class ClickDispatcher5 implements View.OnClickListener{

    /**
     * Selects the switch branch; 0 to 17 have their own cases and every other value runs the
     * default branch.
     */
    public final int action;
    /**
     * Cast inside the branch to the exact type that branch needs, such as an activity, a fragment
     * or BrandDetailCallback.
     */
    public final Object target;
   /**
    * Nothing is checked here, so a wrong pairing of action and target only shows up when the view
    * is clicked.
    */
   public ClickDispatcher5(int action, Object target) { this.action = action; this.target = target;}

    @Override
    public void onClick(View view) {
        // Every case ends in return, so no branch falls through into the next one.
        switch (action) {
            case 0: {
                ActivitySplashScreen activitySplashScreen2 = (ActivitySplashScreen) target;
                ActivitySplashScreen activitySplashScreen3 = ActivitySplashScreen.instance;
                // Plays an 800 ms bounce-in on the splash view; the AnimationEndListener built
                // with code 2 and the same activity runs when the animation ends.
                YoYo.with(Techniques.BounceIn).onEnd(new AnimationEndListener(2, activitySplashScreen2)).duration(800).playOn(activitySplashScreen2.splashView);
               return;
            }
            case 1: {
                AddBookActivity addBookActivity = (AddBookActivity) target;
                // Switches the preview label to the activity's italic font and changes nothing
                // else.
                addBookActivity.fontSetLabel.setTypeface(addBookActivity.italicFont);
               return;
            }
            case 2: {
                AddEditVisitingCardActivity addEditVisitingCardActivity = (AddEditVisitingCardActivity) target;
                String str2;
                // Collects the sub-category ids of every flagged category into one comma-separated
                // string; for example, flagged ids 4 and 9 give "4,9," at this stage.
                StringBuilder sb = new StringBuilder();
                int i = 0;
                while (true) {
                    if (i >= addEditVisitingCardActivity.categoryList.size()) {
                        break;
                    }
                    if (addEditVisitingCardActivity.categoryList.get(i).flag) {
                        sb.append(addEditVisitingCardActivity.categoryList.get(i).getSubCateId());
                        sb.append(",");
                    }
                    i++;
                }
                // Strips the trailing comma, so "4,9," becomes "4,9"; with nothing flagged the
                // builder is empty and the result is "".
                String sb2 = sb.toString();
                if (sb2.length() > 0) {
                    str2 = sb2.substring(0, sb2.length() - 1);
                } else {
                    String str3 = "";
                    str2 = str3;
                }
                StringBuilder sb3 = new StringBuilder();
                // Same joining for keyword cards marked selected; the result is checked below and
                // an empty list stops the save.
                for (int i3 = 0; i3 < addEditVisitingCardActivity.cardList.size(); i3++) {
                    if (addEditVisitingCardActivity.cardList.get(i3).selected) {
                        sb3.append(addEditVisitingCardActivity.cardList.get(i3).getKeywordId());
                        sb3.append(",");
                    }
                }
                String sb4 = sb3.toString();
                if (sb4.length() > 0) {
                    sb4 = sb4.substring(0, sb4.length() - 1);
                } else {
                    sb4 = "";
                }
                // Every text field is trimmed, so input made only of spaces counts as empty in the
                // checks that follow.
                String trim = addEditVisitingCardActivity.engBrandField.getText().toString().trim();
                String trim2 = addEditVisitingCardActivity.gujBrandField.getText().toString().trim();
                String trim3 = addEditVisitingCardActivity.hinBrandField.getText().toString().trim();
                String trim4 = addEditVisitingCardActivity.otherKeywordField.getText().toString().trim();
                String trim5 = addEditVisitingCardActivity.engAddField.getText().toString().trim();
                String trim6 = addEditVisitingCardActivity.gujAddField.getText().toString().trim();
                String trim7 = addEditVisitingCardActivity.hinAddField.getText().toString().trim();
                String trim8 = addEditVisitingCardActivity.phoneField.getText().toString().trim();
                String trim9 = addEditVisitingCardActivity.altPhoneField.getText().toString().trim();
                String trim10 = addEditVisitingCardActivity.villageField.getText().toString().trim();
                // Empty brand names and addresses are filled from the other languages
                if (trim.isEmpty()) {
                    // The order of the fill steps matters: English takes Gujarati, else Hindi;
                    // Gujarati then takes Hindi, else the already filled English; Hindi takes
                    // Gujarati. With only Hindi "X" entered, all three become "X".
                    if (!trim2.isEmpty()) {
                        trim = trim2;
                    } else {
                        trim = trim3;
                    }
                }
                if (trim2.isEmpty()) {
                    if (!trim3.isEmpty()) {
                        trim2 = trim3;
                    } else {
                        trim2 = trim;
                    }
                }
                if (trim3.isEmpty()) {
                    if (!trim2.isEmpty()) {
                        trim3 = trim2;
                    } else {
                        trim3 = trim;
                    }
                }
                // Addresses follow the same pattern, except Hindi only copies Gujarati, which is
                // already filled by then. With only English "A" entered, Gujarati becomes "A" and
                // then Hindi becomes "A".
                if (trim5.isEmpty()) {
                    if (!trim6.isEmpty()) {
                        trim5 = trim6;
                    } else {
                        trim5 = trim7;
                    }
                }
                if (trim6.isEmpty()) {
                    if (!trim7.isEmpty()) {
                        trim6 = trim7;
                    } else {
                        trim6 = trim5;
                    }
                }
                if (trim7.isEmpty()) {
                    trim7 = trim6;
                }
                // Checks run in a fixed order and the first failure shows its message and returns
                // before any request is built. Because of the fill step, an empty English brand
                // here means all three brand fields were empty.
                if (addEditVisitingCardActivity.districtId.equalsIgnoreCase("")) {
                    Toast.makeText(addEditVisitingCardActivity.activityRef, "Please District", Toast.LENGTH_SHORT).show();
                   return;
                } else if (trim.isEmpty()) {
                    Toast.makeText(addEditVisitingCardActivity.activityRef, "Please Select Brand Name", Toast.LENGTH_SHORT).show();
                   return;
                } else if (addEditVisitingCardActivity.categoryId.equalsIgnoreCase("")) {
                    Toast.makeText(addEditVisitingCardActivity.activityRef, "Please Select Category", Toast.LENGTH_SHORT).show();
                   return;
                } else if (trim5.isEmpty() & trim6.isEmpty() & trim7.isEmpty()) {
                    Toast.makeText(addEditVisitingCardActivity.activityRef, "Please Enter Address", Toast.LENGTH_SHORT).show();
                   return;
                } else if (trim10.isEmpty()) {
                    Toast.makeText(addEditVisitingCardActivity.activityRef, "Please Enter Village Name", Toast.LENGTH_SHORT).show();
                    addEditVisitingCardActivity.villageField.setError("Required");
                   return;
                } else if (trim8.isEmpty()) {
                    addEditVisitingCardActivity.phoneField.setError("Enter Phone Number");
                   return;
                } else if (sb4.isEmpty()) {
                    Toast.makeText(addEditVisitingCardActivity.activityRef, "Please Select Keywords", Toast.LENGTH_SHORT).show();
                   return;
                } else if (!MediaUtils.isValidPhoneNumber(trim8)) {
                    addEditVisitingCardActivity.phoneField.setError("Enter Valid Phone Number");
                   return;
                } else if (trim9.length() != 0 && !MediaUtils.isValidPhoneNumber(trim9)) {
                    addEditVisitingCardActivity.altPhoneField.setError("Enter Valid Phone Number");
                    addEditVisitingCardActivity.altPhoneField.setEnabled(true);
                   return;
                } else {
                    // The email is sent as typed, without trimming or any format check.
                    String obj = addEditVisitingCardActivity.emailField.getText().toString();
                    Log.e("EMAIL ", "JBJ " + obj);
                    Call<String> call;
                    Callback<String> callback;
                    // fromEdit chooses the edit endpoints, and cropState then picks between the
                    // image and text-only variants; every path that gets past this point sets both
                    // call and callback before the single enqueue below.
                    if (addEditVisitingCardActivity.fromEdit) {
                        addEditVisitingCardActivity.progressBar.setVisibility(View.VISIBLE);
                        // When cropping is marked done but no file is held, the with-image edit
                        // endpoint is called with an empty string in the image argument rather
                        // than a file part.
                        if (addEditVisitingCardActivity.cropState == addEditVisitingCardActivity.cropStateDone) {
                            if (addEditVisitingCardActivity.cropFile == null) {
                                // If otpNo equals the fixed value 9000000000, the OTP phone stored
                                // in preferences is sent in its place; any other otpNo is sent
                                // unchanged.
                                call = ApiClient.getService().editVisitingCardWithImage(trim10, addEditVisitingCardActivity.distId, trim8, trim, trim2, trim3, trim5, trim6, trim7, trim9, str2, sb4, addEditVisitingCardActivity.categoryId, addEditVisitingCardActivity.pendingText, "", addEditVisitingCardActivity.otpNo.equalsIgnoreCase("9000000000") ? addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()) : addEditVisitingCardActivity.otpNo, addEditVisitingCardActivity.topListField.getText().toString(), obj, trim4);
                                callback = new EditVisitingCardCallback(addEditVisitingCardActivity, trim8);
                            } else {
                                // Each text value is wrapped in its own RequestBody and the
                                // cropped file goes in a part named "image" under its own file
                                // name; the arguments must stay in the order the service method
                                // declares.
                                call = ApiClient.getService().editVisitingCardMultipart(RequestBody.create(MediaType.parse("test/plain"), trim10), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.distId), RequestBody.create(MediaType.parse("test/plain"), trim8), RequestBody.create(MediaType.parse("test/plain"), trim), RequestBody.create(MediaType.parse("test/plain"), trim2), RequestBody.create(MediaType.parse("test/plain"), trim3), RequestBody.create(MediaType.parse("test/plain"), trim5), RequestBody.create(MediaType.parse("test/plain"), trim6), RequestBody.create(MediaType.parse("test/plain"), trim7), RequestBody.create(MediaType.parse("test/plain"), trim9), RequestBody.create(MediaType.parse("test/plain"), str2), RequestBody.create(MediaType.parse("test/plain"), sb4), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.categoryId), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.pendingText), MultipartBody.Part.createFormData("image", addEditVisitingCardActivity.cropFile.getName(), RequestBody.create(MediaType.parse("image/*"), addEditVisitingCardActivity.cropFile)), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.otpNo.equalsIgnoreCase("9000000000") ? addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()) : addEditVisitingCardActivity.otpNo), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.topListField.getText().toString()), RequestBody.create(MediaType.parse("test/plain"), obj), RequestBody.create(MediaType.parse("test/plain"), trim4));
                                callback = new VisitingCardEditCallback(addEditVisitingCardActivity, trim8);
                            }
                        } else if (addEditVisitingCardActivity.cropState == 1) {
                            call = ApiClient.getService().editVisitingCardWithImageLast(trim10, addEditVisitingCardActivity.distId, trim8, trim, trim2, trim3, trim5, trim6, trim7, trim9, str2, sb4, addEditVisitingCardActivity.categoryId, addEditVisitingCardActivity.pendingText, addEditVisitingCardActivity.otpNo.equalsIgnoreCase("9000000000") ? addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()) : addEditVisitingCardActivity.otpNo, addEditVisitingCardActivity.topListField.getText().toString(), obj, trim4, "");
                            callback = new EditVisitingCardCallback2(addEditVisitingCardActivity, trim8);
                        } else {
                            // Any other crop state sends a plain text-only edit.
                            call = ApiClient.getService().editVisitingCard(trim10, addEditVisitingCardActivity.distId, trim8, trim, trim2, trim3, trim5, trim6, trim7, trim9, str2, sb4, addEditVisitingCardActivity.categoryId, addEditVisitingCardActivity.pendingText, addEditVisitingCardActivity.otpNo.equalsIgnoreCase("9000000000") ? addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()) : addEditVisitingCardActivity.otpNo, addEditVisitingCardActivity.topListField.getText().toString(), obj, trim4);
                            callback = new VisitingCardCallback2(addEditVisitingCardActivity, trim8);
                        }
                    } else {
                        // The add path shows the progress bar before the image check, and a card
                        // that is being added with cropping marked done must have a cropped file
                        // or the save stops with a toast.
                        addEditVisitingCardActivity.progressBar.setVisibility(View.VISIBLE);
                        if (addEditVisitingCardActivity.cropState == addEditVisitingCardActivity.cropStateDone) {
                            if (addEditVisitingCardActivity.cropFile == null) {
                                Toast.makeText(addEditVisitingCardActivity.activityRef, "Please Select Visiting Card Image", Toast.LENGTH_SHORT).show();
                               return;
                            }
                            // Unlike the edit path, add sends districtId rather than distId and
                            // always uses the stored OTP phone. The order value comes from
                            // topListField only when that stored phone equals 9000000000;
                            // otherwise the fixed "10000" is sent.
                            call = ApiClient.getService().addVisitingCardMultipart(RequestBody.create(MediaType.parse("test/plain"), trim10), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.districtId), RequestBody.create(MediaType.parse("test/plain"), trim8), RequestBody.create(MediaType.parse("test/plain"), trim), RequestBody.create(MediaType.parse("test/plain"), trim2), RequestBody.create(MediaType.parse("test/plain"), trim3), RequestBody.create(MediaType.parse("test/plain"), trim5), RequestBody.create(MediaType.parse("test/plain"), trim6), RequestBody.create(MediaType.parse("test/plain"), trim7), RequestBody.create(MediaType.parse("test/plain"), trim9), RequestBody.create(MediaType.parse("test/plain"), str2), RequestBody.create(MediaType.parse("test/plain"), sb4), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.categoryId), MultipartBody.Part.createFormData("image", addEditVisitingCardActivity.cropFile.getName(), RequestBody.create(MediaType.parse("image/*"), addEditVisitingCardActivity.cropFile)), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()).equalsIgnoreCase("9000000000") ? addEditVisitingCardActivity.topListField.getText().toString() : "10000"), RequestBody.create(MediaType.parse("test/plain"), obj), RequestBody.create(MediaType.parse("test/plain"), trim4));
                            callback = new AddVisitingCardCallback(addEditVisitingCardActivity, trim8);
                        } else {
                            // The same order-value rule as the multipart add, computed once here
                            // for the text-only request.
                            String orderValue = addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()).equalsIgnoreCase("9000000000") ? addEditVisitingCardActivity.topListField.getText().toString() : "10000";
                            Log.e("EMAIL ", "JBJ " + obj);
                            call = ApiClient.getService().addVisitingCard(addEditVisitingCardActivity.districtId, trim8, addEditVisitingCardActivity.preferences.getOtpPhone(addEditVisitingCardActivity.getApplicationContext()), obj, trim9, trim10, trim, trim2, trim3, trim5, trim6, trim7, str2, sb4, addEditVisitingCardActivity.categoryId, orderValue, trim4);
                            callback = new AddVisitingCardCallback2(addEditVisitingCardActivity, obj, trim8);
                        }
                    }
                    // The request runs asynchronously; the reply, and with it any later screen
                    // change, is handled by the chosen callback, which holds the activity and the
                    // phone number.
                    call.enqueue(callback);
                   return;
                }
            }
            case 3: {
               Activity activity = (AddFeedbackActivity)target;
               NativeAd logTag = AddFeedbackActivity.nativeAd;
               // Closes the feedback screen as if the back key had been pressed.
               activity.onBackPressed();
               return;
            }
            case 4: {
               DashBoardActivity dashBoardActivity2 = (DashBoardActivity) target;
                DashBoardActivity dashBoardActivity3 = DashBoardActivity.instance;
               // Opens the slider list with image type 1 and carries over the dashboard's current
               // district, category, verified flag and keyword details as extras.
               Intent intent = new Intent(dashBoardActivity2, SliderListActivity.class);
                intent.putExtra("IMAGETYPE", 1);
                intent.putExtra("dis_id", dashBoardActivity2.distId);
                intent.putExtra("CAT_ID", dashBoardActivity2.categoryId);
                intent.putExtra("verified", dashBoardActivity2.verified);
                intent.putExtra("keyword_id", dashBoardActivity2.subCategoryDetails);
                dashBoardActivity2.startActivity(intent);
                return;
            }
            case 5: {
                DetailPageActivity detailPageActivity = (DetailPageActivity) target;
                int i4 = DetailPageActivity.DEFAULT_COUNT;
                // Opens recent posts for this brand and district; FROMDB false is passed as an
                // extra to the next screen.
                Intent intent2 = new Intent(detailPageActivity.getApplicationContext(), RecentPostActivity.class);
                intent2.putExtra("BRAND_ID", detailPageActivity.brandId);
                intent2.putExtra("dis_id", detailPageActivity.districtId);
                intent2.putExtra("FROMDB", false);
                detailPageActivity.startActivity(intent2);
               return;
            }
            case 6: {
                DownloadListActivity downloadListActivity = (DownloadListActivity) target;
                NativeAd logTag2 = DownloadListActivity.nativeAd;
                // Opens the download editor in add mode, since the edit flag is false, and passes
                // on the district id this list was started with.
                Intent intent3 = new Intent(downloadListActivity.getApplicationContext(), EditAddDownloadListActivity.class);
                intent3.putExtra("download_flag_edit", false);
                intent3.putExtra("dis_id", downloadListActivity.getIntent().getStringExtra("dis_id"));
                // Started through reloadLauncher rather than startActivity, so the list's
                // registered result handler runs when the editor returns.
                downloadListActivity.reloadLauncher.launch(intent3);
               return;
            }
            case 7: {
               // Passes the activity's own activity field, not the target itself, to
               // MediaUtils.openGoogleHome.
               MediaUtils.openGoogleHome(((EditInformationActivity)target).activity);
               return;
            }
            case 8: {
                EditSponsorActivity editSponsorActivity = (EditSponsorActivity) target;
                // A checked area box sends "0" as the district instead of the picked one, so the
                // empty-district check below can only fail when the box is unchecked and no
                // district was picked.
                editSponsorActivity.districtIdSelected = editSponsorActivity.areaCheckBox.isChecked() ? "0" : editSponsorActivity.selectedDistId;
                // The radios are tested in a fixed order and the first checked one wins; if none
                // is checked, selectedMode keeps whatever value it held before, which the zero
                // check below tests.
                if (editSponsorActivity.youtubeRadio.isChecked()) {
                    editSponsorActivity.selectedMode = editSponsorActivity.youtubeMode;
                } else if (editSponsorActivity.bannerRadio.isChecked()) {
                    editSponsorActivity.selectedMode = editSponsorActivity.bannerMode;
                } else if (editSponsorActivity.multipleRadio.isChecked()) {
                    editSponsorActivity.selectedMode = editSponsorActivity.multipleMode;
                }
                String obj2 = editSponsorActivity.titleInput.getText().toString();
                if (editSponsorActivity.districtIdSelected.equalsIgnoreCase("")) {
                    Toast.makeText(editSponsorActivity.context, "Select District to display Adv.", Toast.LENGTH_SHORT).show();
                   return;
                } else if (obj2.equalsIgnoreCase("")) {
                    editSponsorActivity.titleInput.setError("Required");
                    Toast.makeText(editSponsorActivity.context, "Please add brand name", Toast.LENGTH_SHORT).show();
                   return;
                } else if (editSponsorActivity.descriptionField.getText().toString().equalsIgnoreCase("")) {
                    editSponsorActivity.descriptionField.setError("Required");
                    Toast.makeText(editSponsorActivity.context, "Please add brand description", Toast.LENGTH_SHORT).show();
                   return;
                } else if (!editSponsorActivity.txtYoutubeUrl.getText().toString().equalsIgnoreCase("") & !MediaUtils.isYoutubeUrl(editSponsorActivity.txtYoutubeUrl.getText().toString())) {
                    editSponsorActivity.txtYoutubeUrl.setError("Invalid");
                    Toast.makeText(editSponsorActivity.context, "Invalid Youtube link", Toast.LENGTH_SHORT).show();
                   return;
                } else if (editSponsorActivity.selectedMode == 0) {
                    Toast.makeText(editSponsorActivity.context, "Select Type which you want to show", Toast.LENGTH_SHORT).show();
                   return;
                } else {
                    String obj3 = editSponsorActivity.titleInput.getText().toString();
                    String obj4 = editSponsorActivity.linkInput.getText().toString();
                    String obj5 = editSponsorActivity.descriptionField.getText().toString();
                    // Exactly one request is sent per passing click, chosen by which files are
                    // held: none with the logo box off goes here, both files, logo only and image
                    // only come next, and none with the logo box on is handled by the if below the
                    // chain.
                    if (editSponsorActivity.imageFile == null & editSponsorActivity.logoFile == null & !editSponsorActivity.useLogoCheck.isChecked()) {
                        editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                        // Every upload path reads the first sponsorList entry for the sponsor id
                        // and display flag, so the list must hold at least one entry when this
                        // runs.
                        String sponsorId = editSponsorActivity.sponsorList.get(0).getAdveId();
                        // An empty sponsor-name field falls back to the name stored in the first
                        // sponsor entry.
                        String sponsorName = editSponsorActivity.sponsorNameField.getText().toString().equalsIgnoreCase("") ? editSponsorActivity.sponsorList.get(0).getName() : editSponsorActivity.sponsorNameField.getText().toString();
                        ApiClient.getService().updateUserInfo(String.valueOf(editSponsorActivity.districtIdSelected), sponsorId, obj3, obj4, obj5, editSponsorActivity.txtYoutubeUrl.getText().toString(), editSponsorActivity.preferences.getOtpPhone(editSponsorActivity.getApplicationContext()), editSponsorActivity.preferences.getOtpPostedBy(editSponsorActivity.getApplicationContext()), String.valueOf(editSponsorActivity.selectedMode), editSponsorActivity.sponsorList.get(0).getIsDisplay(), sponsorName).enqueue(new EditSponsorCallback(editSponsorActivity, sponsorId));
                    } else if (editSponsorActivity.logoFile != null & editSponsorActivity.imageFile != null) {
                        // When both files are present, the logo part is named "logo" and the
                        // banner part "image", each carrying its file's own name.
                        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", editSponsorActivity.logoFile.getName(), RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.logoFile));
                        editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", editSponsorActivity.imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.imageFile));
                        RequestBody sponsorIdBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getAdveId());
                        ApiClient.getService().updateUserMultipart(RequestBody.create(MediaType.parse("test/plain"), String.valueOf(editSponsorActivity.districtIdSelected)), sponsorIdBody, RequestBody.create(MediaType.parse("test/plain"), obj3), RequestBody.create(MediaType.parse("test/plain"), obj4), RequestBody.create(MediaType.parse("test/plain"), obj5), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.txtYoutubeUrl.getText().toString()), imagePart, logoPart, RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPhone(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPostedBy(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), String.valueOf(editSponsorActivity.selectedMode)), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getIsDisplay()), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorNameField.getText().toString().equalsIgnoreCase("") ? editSponsorActivity.sponsorList.get(0).getName() : editSponsorActivity.sponsorNameField.getText().toString())).enqueue(new EditSponsorCallback2(editSponsorActivity, sponsorIdBody));
                    } else if (editSponsorActivity.logoFile != null) {
                        MultipartBody.Part logoPart;
                        if (editSponsorActivity.useLogoCheck.isChecked()) {
                            // The logo is taken from the rendered preview instead of the picked file
                            MediaUtils.saveViewImage(editSponsorActivity.context, editSponsorActivity.findViewById(R.id.imgMake));
                            // The file uploaded is whatever sits at the image path stored in
                            // preferences, read right after saveViewImage.
                            File file = new File(editSponsorActivity.preferences.getImgPath(editSponsorActivity.getApplicationContext()));
                            logoPart = MultipartBody.Part.createFormData("logo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        } else {
                            logoPart = MultipartBody.Part.createFormData("logo", editSponsorActivity.logoFile.getName(), RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.logoFile));
                        }
                        editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                        RequestBody sponsorIdBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getAdveId());
                        RequestBody districtBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.districtIdSelected);
                        ApiClient.getService().updateUserMultipartBasic(districtBody, sponsorIdBody, RequestBody.create(MediaType.parse("test/plain"), obj3), RequestBody.create(MediaType.parse("test/plain"), obj4), RequestBody.create(MediaType.parse("test/plain"), obj5), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.txtYoutubeUrl.getText().toString()), logoPart, RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPhone(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPostedBy(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), String.valueOf(editSponsorActivity.selectedMode)), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getIsDisplay()), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorNameField.getText().toString().equalsIgnoreCase("") ? editSponsorActivity.sponsorList.get(0).getName() : editSponsorActivity.sponsorNameField.getText().toString())).enqueue(new EditSponsorCallback4(editSponsorActivity, sponsorIdBody));
                    } else if (editSponsorActivity.imageFile != null) {
                        editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", editSponsorActivity.imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.imageFile));
                        RequestBody sponsorIdBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getAdveId());
                        RequestBody districtBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.districtIdSelected);
                        ApiClient.getService().updateUserMultipartSimple(districtBody, sponsorIdBody, RequestBody.create(MediaType.parse("test/plain"), obj3), RequestBody.create(MediaType.parse("test/plain"), obj4), RequestBody.create(MediaType.parse("test/plain"), obj5), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.txtYoutubeUrl.getText().toString()), imagePart, RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPhone(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPostedBy(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), String.valueOf(editSponsorActivity.selectedMode)), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getIsDisplay()), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorNameField.getText().toString().equalsIgnoreCase("") ? editSponsorActivity.sponsorList.get(0).getName() : editSponsorActivity.sponsorNameField.getText().toString())).enqueue(new EditSponsorCallback3(editSponsorActivity, sponsorIdBody));
                    }
                    // Without a picked logo, the rendered preview is uploaded as the logo
                    if (editSponsorActivity.imageFile == null & editSponsorActivity.logoFile == null & editSponsorActivity.useLogoCheck.isChecked()) {
                        MediaUtils.saveViewImage(editSponsorActivity.context, editSponsorActivity.findViewById(R.id.imgMake));
                        File file2 = new File(editSponsorActivity.preferences.getImgPath(editSponsorActivity.getApplicationContext()));
                        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", file2.getName(), RequestBody.create(MediaType.parse("image/*"), file2));
                        editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                        RequestBody sponsorIdBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getAdveId());
                        RequestBody districtBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.districtIdSelected);
                        ApiClient.getService().updateUserMultipartBasic(districtBody, sponsorIdBody, RequestBody.create(MediaType.parse("test/plain"), obj3), RequestBody.create(MediaType.parse("test/plain"), obj4), RequestBody.create(MediaType.parse("test/plain"), obj5), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.txtYoutubeUrl.getText().toString()), logoPart, RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPhone(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.preferences.getOtpPostedBy(editSponsorActivity.getApplicationContext())), RequestBody.create(MediaType.parse("test/plain"), String.valueOf(editSponsorActivity.selectedMode)), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorList.get(0).getIsDisplay()), RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.sponsorNameField.getText().toString().equalsIgnoreCase("") ? editSponsorActivity.sponsorList.get(0).getName() : editSponsorActivity.sponsorNameField.getText().toString())).enqueue(new EditSponsorUpdateCallback(editSponsorActivity, sponsorIdBody));
                    }
                   return;
                }
            }
            case 9: {
               EventActivity eventActivity = (EventActivity)target;
               EventActivity eventActivity2 = EventActivity.instance;
               // The Intent is built from the static instance, and finish() does not end this
               // method, so startActivity still runs and reopens the screen with FROMPROFILE true.
               Intent intent4 = new Intent(EventActivity.instance, EventActivity.class);
               intent4.putExtra("FROMPROFILE", true);
               eventActivity.finish();
               eventActivity.startActivity(intent4);
               return;
            }
            case 10: {
                JobListingActivity jobListingActivity = (JobListingActivity) target;
                // Each click appends the current filter items to filterOptionsB before the add-job
                // screen opens.
                jobListingActivity.filterOptionsB.addAll(jobListingActivity.filterItems);
                Intent intent5 = new Intent(JobListingActivity.activeInstance, AddJobActivity.class);
                // Forwards the FROMPROFILE flag this screen was started with (false if absent) and
                // sets FROMMAIN false.
                intent5.putExtra("FROMPROFILE", jobListingActivity.getIntent().getBooleanExtra("FROMPROFILE", false));
                intent5.putExtra("FROMMAIN", false);
                // Launched through resultLauncher so the listing's result handler runs when the
                // add-job screen returns.
                jobListingActivity.resultLauncher.launch(intent5);
               return;
            }
            case 11: {
                MainActivity mainActivity = (MainActivity) target;
                // Closes the drawer, resets the DistPostFrom preference to false, then opens the
                // quiz list.
                mainActivity.closeDrawer();
                Intent intent6 = new Intent(MainActivity.instance, QuizListActivity.class);
                MainActivity.prefStore.setDistPostFrom(mainActivity.getApplicationContext(), false);
                intent6.putExtra("FROMPROFILE", false);
                mainActivity.startActivity(intent6);
               return;
            }
            case 12: {
                NotificationImageCreationActivity notificationImageCreationActivity = (NotificationImageCreationActivity) target;
                int i5 = NotificationImageCreationActivity.NO_FLAG;
                Calendar instance5 = Calendar.getInstance();
                // The picker starts on today's year, month and day, and DatePickerListener is
                // built with code 1 and this activity.
                DatePickerDialog datePickerDialog = new DatePickerDialog(notificationImageCreationActivity, new DatePickerListener(notificationImageCreationActivity, 1), instance5.get(1), instance5.get(2), instance5.get(5));
                // The minimum is set from the current time before the calendar is moved, so past
                // days cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                // The calendar moves 365 days ahead and that becomes the latest date, so a pick on
                // a given day can be no later than the same calendar day a year on.
                instance5.add(5, 365);
                datePickerDialog.getDatePicker().setMaxDate(instance5.getTimeInMillis());
                datePickerDialog.show();
               return;
            }
            case 13: {
                TourismListActivity tourismListActivity = (TourismListActivity) target;
                TourismListActivity tourismListActivity2 = TourismListActivity.instance;
                // onBackPressed does not stop this method, so the DistPostFrom preference is still
                // set to false afterwards.
                tourismListActivity.onBackPressed();
                tourismListActivity.preferenceHelper.setDistPostFrom(tourismListActivity.getApplicationContext(), false);
               return;
            }
            case 14:
            {
                ZoomJobActivity zoomJobActivity = (ZoomJobActivity)target;
                ZoomJobActivity zoomJobActivity2 = zoomJobActivity.activity;
                Context applicationContext = zoomJobActivity.getApplicationContext();
                // Shows the disclaimer dialog with the text stored under JOBDIS in a private
                // preferences file, or an empty string when none is stored.
                WhatsAppDialog.showDisclaimerDialog(zoomJobActivity2, applicationContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("JOBDIS", ""));
                return;
            }
            case 15:
                BrandDetailCallback brandDetailCallback = (BrandDetailCallback) target;
                BrandPresenter presenter = brandDetailCallback.presenter;
                // ACTION_DIAL with a tel: URI opens the dialer with the brand's mobile number
                // filled in; it does not place the call itself.
                Intent intent7 = new Intent();
                intent7.setAction("android.intent.action.DIAL");
                intent7.setData(Uri.parse("tel:" + brandDetailCallback.mobile));
                try {
                    presenter.activity.startActivity(intent7);
                } catch (SecurityException e) {
                    Toast.makeText(presenter.activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
               return;
            case 16: {
                Fragment fragment = (HomeFragment)target;
                View view2 = HomeFragment.rootView;
                Intent intent8 = new Intent(HomeFragment.activity, QuizListActivity.class);
                // With no quiz profile image saved, the profile-image screen opens in update mode
                // in place of the quiz list, and QuizListActivity is stored in
                // MediaUtils.targetClass.
                if (HomeFragment.session.getQuizProfileImage(HomeFragment.activity.getApplicationContext()).equalsIgnoreCase("")) {
                    Intent intent9 = new Intent(HomeFragment.activity, GetOnlyProfileImgActivity.class);
                    intent9.putExtra("FROMSTATYS", false);
                    intent9.putExtra("ISUPDATE", true);
                    MediaUtils.targetClass = QuizListActivity.class;
                    intent8 = intent9;
                }
                fragment.startActivity(intent8);
               return;
            }
            case 17: {
                app.feed.HomeFragment homeFragment2 = (app.feed.HomeFragment) target;
                View view3 = app.feed.HomeFragment.rootView;
                // Without a connection only the no-internet dialog is shown and the job list is
                // not opened.
                if (!app.feed.HomeFragment.connectivity.isConnected()) {
                    homeFragment2.showNoInternetDialog();
                } else {
                    // A pending job notice is cleared and its marker hidden before the job list
                    // opens.
                    if (app.feed.HomeFragment.session.isNotiJob(app.feed.HomeFragment.activity.getApplicationContext())) {
                        app.feed.HomeFragment.session.setNotiJob(app.feed.HomeFragment.activity.getApplicationContext(), false);
                        homeFragment2.jobNotiImage.setVisibility(View.GONE);
                        // The count is lowered only when above zero, so it never goes negative;
                        // for example, 3 becomes 2, and the launcher icon badge is set to 2
                        // through ShortcutBadger.
                        if (app.feed.HomeFragment.session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) > 0) {
                            PreferenceStore preferenceStore = app.feed.HomeFragment.session;
                            int count = preferenceStore.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) - 1;
                            preferenceStore.setNotiCount(app.feed.HomeFragment.activity.getApplicationContext(), count);
                            ShortcutBadger.applyCount(app.feed.HomeFragment.activity, count);
                        }
                    }
                    Intent intent10 = new Intent(app.feed.HomeFragment.activity, JobListingActivity.class);
                    intent10.putExtra("FROMPROFILE", false);
                    // The DistPostFrom preference is reset to false before the job list opens,
                    // just as in the quiz and tourism branches.
                    app.feed.HomeFragment.session.setDistPostFrom(app.feed.HomeFragment.activity.getApplicationContext(), false);
                    homeFragment2.startActivity(intent10);
                }
               return;
            }
            default: {
                AddQuizLevelActivity addQuizLevelActivity = (AddQuizLevelActivity) target;
                Context context = AddQuizLevelActivity.instance;
                Calendar instance7 = Calendar.getInstance();
                // Reads the current hour of day and minute so the picker opens at the present
                // time.
                int i6 = instance7.get(11);
                int i7 = instance7.get(12);
                QuizTimePickerListener listener = new QuizTimePickerListener(addQuizLevelActivity);
                // The final false selects 12-hour display with AM/PM, and the dialog uses a Holo
                // light theme without an action bar.
                TimePickerDialog timePickerDialog = new TimePickerDialog(AddQuizLevelActivity.instance, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, listener, i6, i7, false);
                timePickerDialog.setTitle("Select Time");
                // The window background is made transparent; requireNonNull throws if the dialog
                // has no window at this point.
                Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();
               return;
            }
        }
    }
}
