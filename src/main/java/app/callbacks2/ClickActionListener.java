/*
 * Dispatches view clicks for many screens through one listener: the action code given to the
 * constructor picks a switch branch, and the target is cast to the type that branch expects. Each
 * branch starts another screen or picker, shows a dialog or toast, or resets fields on its target.
 * The code and target must be paired correctly when the listener is built, because a mismatched
 * target throws ClassCastException only when the view is clicked. Any action code outside 0 to 16
 * falls to the default branch, which treats the target as the quiz screen and goes back.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.ui.BrandPresenter;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailNotiListActivity;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.EditPostImageActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Holds no state beyond its two final fields, so one instance can stay attached to a view and
 * serve every click.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Fixed per instance; it selects the branch in onClick.
     */
    public final int action;
    /**
     * The screen, fragment or presenter that the chosen branch acts on, held as Object and cast
     * inside each branch.
     */
    public final Object target;

    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Arrow labels mean no case falls through into the next one.
        switch (action) {
            case 0 -> {
                AboutUsActivity activity = (AboutUsActivity) target;
                // Wrapping the SENDTO mailto intent in a chooser lets the user pick the mail app
                // instead of a default one being used silently.
                activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO",
                        Uri.fromParts("mailto", "help@contact.example", null)), "Send email..."));
            }
            case 1 -> {
                AddBookActivity activity = (AddBookActivity) target;
                // The radio buttons are set both ways explicitly, and currentImageMode records
                // which picker result the screen should expect next.
                activity.pdfRadio.setChecked(true);
                activity.articleRadio.setChecked(false);
                activity.currentImageMode = activity.modeBookPdf;
                activity.articleImageLayout.setVisibility(View.GONE);
                // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when the permission
                // is held, so any other value means read access is missing.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // When a rationale is due, only a toast appears and no request is made;
                    // otherwise the system dialog is requested with request code 0. In both cases
                    // the picker is not opened on this click, so the user has to tap again once
                    // access is granted.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(activity, "Allow external storage reading", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                    }
                } else {
                    // OPEN_DOCUMENT with the OPENABLE category limits the picker to PDFs that can
                    // be opened as a stream; the chosen file comes back through pdfPicker.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/pdf");
                    activity.pdfPicker.launch(intent);
                }
            }
            case 2 -> {
                AddEditVisitingCardActivity activity = (AddEditVisitingCardActivity) target;
                // The dialog is built on activityRef rather than on the target, and because it is
                // not cancelable, back presses and outside taps do not dismiss it.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
                builder.setCancelable(false);
                View dialogView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                        .inflate(R.layout.dialog_add, null);
                builder.setView(dialogView);
                TextView englishField = (AutoCompleteTextView) dialogView.findViewById(R.id.txtEngAddDia);
                TextView gujaratiField = (AutoCompleteTextView) dialogView.findViewById(R.id.txtGujAddDia);
                TextView hindiField = (AutoCompleteTextView) dialogView.findViewById(R.id.txtHinAddDia);
                // The dialog fields start from the values already in the screen's three address
                // fields, and the Ok listener receives all three dialog fields.
                englishField.setText(activity.engAddField.getText().toString());
                hindiField.setText(activity.hinAddField.getText().toString());
                gujaratiField.setText(activity.gujAddField.getText().toString());
                builder.setPositiveButton("Ok", new VisitingCardNameFillListener(activity, (AutoCompleteTextView) englishField, (AutoCompleteTextView) gujaratiField, (AutoCompleteTextView) hindiField));
                builder.show();
            }
            // The video app is opened from the tourism screen's host activity, not from the screen
            // itself.
            case 3 -> MediaUtils.openYoutubeApp(((AddTourismActivity) target).hostActivity);
            case 4 -> {
                DashBoardActivity activity = (DashBoardActivity) target;
                Intent intent = new Intent(activity, EditInformationActivity.class);
                // The district id is passed as the dis_id extra, and the edit screen is started
                // through the activity's launcher so its result comes back there.
                intent.putExtra("dis_id", activity.districtId);
                activity.launcher.launch(intent);
            }
            case 5 -> {
                EditAddQuickLinkActivity activity = (EditAddQuickLinkActivity) target;
                // Only the two quick-link inputs are cleared; nothing else on the screen is reset.
                activity.txtVideoname.setText("");
                activity.txtVideoLink.setText("");
            }
            case 6 -> {
                EditPostImageActivity activity = (EditPostImageActivity) target;
                // The picker opens only when the write-storage check passes; otherwise this click
                // does nothing further.
                if (MediaUtils.checkWriteStoragePermission(activity.activityRef)) {
                    Intent intent = new Intent(activity.activityRef, ImagePickerActivity.class);
                    // Picker option 1 is requested with an unlocked aspect ratio and no maximum
                    // bitmap size; the picked image returns through imagePickerLauncher.
                    intent.putExtra("image_picker_option", 1);
                    intent.putExtra("lock_aspect_ratio", false);
                    intent.putExtra("set_bitmap_max_width_height", false);
                    activity.imagePickerLauncher.launch(intent);
                }
            }
            case 7 -> {
                EditSponsorActivity activity = (EditSponsorActivity) target;
                // The mode is set before pickImage, so the image that comes back is tied to
                // wideMode.
                activity.currentMode = activity.wideMode;
                activity.pickImage();
            }
            case 8 -> {
                GetMobileNumberOnlyActivity activity = (GetMobileNumberOnlyActivity) target;
                // Returns the phone screen to its first step. The inputs are re-enabled and
                // emptied, the stored temporary phone and verification id are blanked, the
                // step-two, resend, timer and change views are hidden, and the codeSent,
                // timerRunning and OTP-verified flags are cleared, so that a new code can be
                // requested.
                activity.countryPicker.setCcpClickable(true);
                activity.phoneInput.setEnabled(true);
                activity.phoneInput.setClickable(true);
                activity.phoneInput.setText("");
                activity.preferenceHelper.setTempPhone(activity.getApplicationContext(), "");
                activity.preferenceHelper.setVerificationId(activity.getApplicationContext(), "");
                activity.topText.setText(Html.fromHtml(activity.headerHtml));
                activity.submitButton.setText(activity.submitText);
                activity.phoneHintText.setText(activity.phoneEnterOtpText);
                activity.secondStepLayout.setVisibility(View.GONE);
                activity.resendLayout.setVisibility(View.GONE);
                activity.timerText.setVisibility(View.GONE);
                activity.changeLayout.setVisibility(View.GONE);
                activity.otpPinView.setText("");
                activity.codeSent = false;
                activity.timerRunning = false;
                activity.preferenceHelper.setOtpVerified(activity.getApplicationContext(), false);
            }
            case 9 -> {
                AppCompatActivity activity = (GetOnlyProfileImgActivity) target;
                // Only the profile container's background changes; no image is picked here.
                activity.findViewById(R.id.relProfile).setBackgroundResource(R.drawable.ic_circle);
            }
            case 10 -> {
                MainActivity activity = (MainActivity) target;
                // The intent takes the static MainActivity.instance as its context, while
                // startActivity is called on the target.
                Intent intent = new Intent(MainActivity.instance, StateActivity.class);
                // All three preference writes finish before the state screen starts, so that
                // screen sees the updated values when it opens.
                MainActivity.prefStore.setFromFirst(activity.getApplicationContext(), false);
                MainActivity.prefStore.setChangeState(activity.getApplicationContext(), true);
                MainActivity.prefStore.setDistrictSelected(activity.getApplicationContext(), false);
                activity.startActivity(intent);
            }
            case 11 -> {
                SliderListActivity activity = (SliderListActivity) target;
                // imageType 3 reads galleryList and every other value reads categoryList. Only the
                // first item's status is checked; when it is "1", the images of all items are
                // downloaded. An empty list throws IndexOutOfBoundsException at get(0).
                if (SliderListActivity.imageType == 3) {
                    if (activity.galleryList.get(0).getFlag().equalsIgnoreCase("1")) {
                        for (int i = 0; i < activity.galleryList.size(); i++) {
                            // Each item gets its own task with a one-element URL array; a
                            // malformed link is logged and passed on as null.
                            AsyncTask task = activity.new ImageUploadTask();
                            URL[] urls = new URL[1];
                            String link = activity.galleryList.get(i).getImage();
                            URL url;
                            try {
                                url = new URL(link);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                url = null;
                            }
                            urls[0] = url;
                            task.execute(urls);
                        }
                    }
                } else if (activity.categoryList.get(0).getFlag().equalsIgnoreCase("1")) {
                    // Launches one task per item in the same way as the gallery path, but reads
                    // the categoryList links.
                    for (int i = 0; i < activity.categoryList.size(); i++) {
                        AsyncTask task = activity.new ImageUploadTask();
                        URL[] urls = new URL[1];
                        String link = activity.categoryList.get(i).getImage();
                        URL url;
                        try {
                            url = new URL(link);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            url = null;
                        }
                        urls[0] = url;
                        task.execute(urls);
                    }
                }
            }
            case 12 -> {
                UserProfileActvity activity = (UserProfileActvity) target;
                // The book screen receives FROMPROFILE set to true, and the static instance serves
                // as the intent context.
                Intent intent = new Intent(UserProfileActvity.instance, BookMainActivity.class);
                intent.putExtra("FROMPROFILE", true);
                activity.startActivity(intent);
            }
            case 13 -> {
                VisitingCardProfileActivity activity = (VisitingCardProfileActivity) target;
                // Builds the promotion detail request from the first pending card and its first
                // profile; fromWhere 3 sets this origin apart from the home slider, which sends 2.
                Intent intent = new Intent(VisitingCardProfileActivity.activeInstance, PromoteDetailPageActivity.class);
                intent.putExtra("dis_name", activity.savedKey);
                intent.putExtra("fromWhere", 3);
                // The image id and image are read from the shared preferences file STEPUPKUTCH in
                // private mode (0), and each defaults to an empty string when missing.
                intent.putExtra("prm_img_id",
                        activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("HomePromptImgID", ""));
                intent.putExtra("brand_image",
                        activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("HomePromptImg", ""));
                ArrayList profiles = activity.pendingCards;
                intent.putExtra("dist_id_brand", ((Banner2) profiles.get(0)).getDistrictId());
                intent.putExtra("brand_id", ((Banner2) profiles.get(0)).profiles.get(0).getBrandId());
                intent.putExtra("brand_name", ((Banner2) profiles.get(0)).getTitle());
                intent.putExtra("brand_cate_name", ((Banner2) profiles.get(0)).profiles.get(0).getSubCateName());
                intent.putExtra("brand_cate", ((Banner2) profiles.get(0)).profiles.get(0).getSubCateid());
                intent.putExtra("regi_no", ((Banner2) profiles.get(0)).getRegiNo());
                // A city/village value that is the literal text null, in any letter case, is sent
                // as an empty string instead.
                intent.putExtra("city_village_id",
                        ((Banner2) profiles.get(0)).profiles.get(0).getCityVillage().equalsIgnoreCase("null") ? ""
                                : ((Banner2) profiles.get(0)).profiles.get(0).getCityVillage());
                intent.putExtra("bran_add", ((Banner2) profiles.get(0)).profiles.get(0).getBranAdd());
                // Started through resultLauncher, so the detail screen's result is delivered back
                // to this activity.
                activity.resultLauncher.launch(intent);
            }
            case 14 -> {
                BrandPresenter presenter = (BrandPresenter) target;
                Context context = presenter.activity;
                String message;
                // Language 1 picks guj_verified, 3 picks eng_verified and 2 picks hindi_verified;
                // any other code leaves only the fixed bold heading in the toast.
                if (presenter.prefs.getLanguage(context.getApplicationContext()) == 1) {
                    message = context.getResources().getString(R.string.guj_verified);
                } else if (presenter.prefs.getLanguage(context.getApplicationContext()) == 3) {
                    message = context.getResources().getString(R.string.eng_verified);
                } else if (presenter.prefs.getLanguage(context.getApplicationContext()) == 2) {
                    message = context.getResources().getString(R.string.hindi_verified);
                } else {
                    message = "";
                }
                // The HTML line break puts the heading and the localized line on separate rows of
                // a long toast shown in the center of the screen.
                Toast toast = Toast.makeText(context,
                        Html.fromHtml("<b> Verified by Sample Portal </b> <br>" + message), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            case 15 -> {
                Fragment fragment = (HomeFragment) target;
                // The intent context is the static HomeFragment.activity, while the fragment
                // itself starts the notification list.
                fragment.startActivity(new Intent(HomeFragment.activity, DetailNotiListActivity.class));
            }
            case 16 -> {
                Fragment fragment = (app.feed.HomeFragment) target;
                // Every extra comes from static HomeFragment fields, so the values are those last
                // stored there. fromWhere 2 marks the home slider origin.
                Intent intent = new Intent(app.feed.HomeFragment.activity, PromoteDetailPageActivity.class);
                intent.putExtra("prm_img_id", app.feed.HomeFragment.sliderImageId);
                intent.putExtra("dis_name", app.feed.HomeFragment.districtName);
                intent.putExtra("brand_image", app.feed.HomeFragment.homeSliderImage);
                intent.putExtra("fromWhere", 2);
                intent.putExtra("dist_id_brand", app.feed.HomeFragment.districtId);
                intent.putExtra("brand_id", app.feed.HomeFragment.brandId);
                intent.putExtra("brand_name", app.feed.HomeFragment.brandName);
                intent.putExtra("brand_cate", app.feed.HomeFragment.subCategoryId);
                intent.putExtra("brand_cate_name", app.feed.HomeFragment.subCategoryName);
                intent.putExtra("regi_no", app.feed.HomeFragment.registrationNumber);
                intent.putExtra("city_village_id", app.feed.HomeFragment.cityVillageId);
                intent.putExtra("bran_add", app.feed.HomeFragment.brandAddress);
                fragment.startActivity(intent);
            }
            // Every action code not listed above, negative ones included, ends here.
            default -> ((OfflineQuizActivity) target).onBackPressed();
        }
    }
}
