/*
 * Routes clicks from many screens through one listener. The action picks the branch, and the
 * target is cast to the screen or callback type that branch expects, so a mismatched pair throws
 * ClassCastException on click. Branches start other screens, show dialogs or toasts, change views,
 * go back or send an upload. Any action outside 0 to 15 falls to the default branch.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.ProductDetailCallback;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditOfferMultimageActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.MultiplePostActivity;
import com.elverel.stepupgujarat.activity.PdfActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.SearchbyTalukaActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.quiz.GettingLevelActivity;

import java.io.File;
import java.util.Objects;

import app.feed.HomeFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import app.callbacks.MediaUtils;
import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import android.text.TextUtils;

public final class ViewClickDispatcher2 implements View.OnClickListener {
   public final int action;
   public final Object target;

   public ViewClickDispatcher2(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Object target = this.target;
      switch (action) {
         case 0: {
            AboutUsActivity activity = (AboutUsActivity) target;
            // Opens EventActivity only when connected, saving FROMPROFILE false in preferences as
            // well as in the extra; offline, it shows the no-connection dialog.
            if (activity.contactHelper.isConnected()) {
               Intent intent = new Intent(activity.hostActivity, EventActivity.class);
               intent.putExtra("FROMPROFILE", false);
               activity.preferenceHelper.setFromProfile(activity.getApplicationContext(), false);
               activity.startActivity(intent);
            } else {
               activity.showNoConnectionDialog();
            }
            return;
         }
         case 1: {
            AddBookActivity activity = (AddBookActivity) target;
            // Only the logo background changes, to the gredient_col5 drawable.
            activity.logoLayout.setBackground(activity.getResources().getDrawable(R.drawable.gredient_col5));
            return;
         }
         case 2: {
            AddEmergencyContactActivity activity = (AddEmergencyContactActivity) target;
            NativeAd logTag = AddEmergencyContactActivity.nativeAd;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
            // The dialog is not cancelable and has only an Ok button, so it closes only through
            // Ok.
            builder.setCancelable(false);
            // "layout_inflater" is the LAYOUT_INFLATER_SERVICE name, so this returns the standard
            // LayoutInflater.
            View dialogView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                  .inflate(R.layout.dialog_add, null);
            builder.setView(dialogView);
            ((TextView) dialogView.findViewById(R.id.txtTitleDialog)).setText("Enter Name of Contact...");
            AutoCompleteTextView englishInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtEngAddDia);
            AutoCompleteTextView gujaratiInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtGujAddDia);
            AutoCompleteTextView hindiInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtHinAddDia);
            // The three inputs start with the names already on the activity, so the user edits the
            // current names rather than starting blank.
            englishInput.setText(activity.engNameText.getText().toString());
            hindiInput.setText(activity.hindiNameText.getText().toString());
            gujaratiInput.setText(activity.gujNameText.getText().toString());
            // Ok hands the three inputs to DialogConfirmClickListener with mode 0.
            builder.setPositiveButton("Ok", new DialogConfirmClickListener(activity, englishInput, gujaratiInput, hindiInput, 0));
            builder.show();
            return;
         }
         case 3: {
            ComponentActivity activity = (AddJobActivity) target;
            NativeAd logTag = AddJobActivity.nativeAd;
            // Behaves as the system back action on AddJobActivity.
            activity.onBackPressed();
            return;
         }
         case 4: {
            AddTourismActivity activity = (AddTourismActivity) target;
            // Checks the second radio option while showing only section one, and moves focus to
            // the name input.
            activity.radioOptionTwo.setChecked(true);
            activity.radioOptionOne.setChecked(false);
            activity.radioOptionThree.setChecked(false);
            activity.nameInput.requestFocus();
            activity.sectionOne.setVisibility(View.VISIBLE);
            activity.sectionTwo.setVisibility(View.GONE);
            activity.sectionThree.setVisibility(View.GONE);
            return;
         }
         case 5: {
            ProductDetailCallback callback = (ProductDetailCallback) target;
            // downloadCount is a string: "null" or "0", in any case, shows "Not Found", while e.g.
            // "5" opens the downloads list.
            boolean isNullValue = callback.downloadCount.equalsIgnoreCase("null");
            DetailPageActivity activity = callback.activity;
            if (!isNullValue && !callback.downloadCount.equalsIgnoreCase("0")) {
               DetailPageActivity.openDownloads(activity);
            } else {
               Toast.makeText(activity, "Not Found", 0).show();
            }
            return;
         }
         case 6: {
            EditAddDownloadListActivity activity = (EditAddDownloadListActivity) target;
            File file = activity.selectedFile;
            // With no local file, PdfActivity is opened with the download_file path from this
            // screen's intent, as a non-bookmark.
            if (file == null) {
               Intent intent = new Intent(activity.currentActivity, PdfActivity.class);
               intent.putExtra("PDFFILE", activity.getIntent().getStringExtra("download_file"));
               intent.putExtra("PDFNAME", "Download file");
               intent.putExtra("PDFIMG", "");
               intent.putExtra("isbookmark", false);
               activity.startActivity(intent);
            } else if (file.exists()) {
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", activity.selectedFile), "application/pdf");
               // 67108864 is FLAG_ACTIVITY_CLEAR_TOP; setFlags replaces any earlier flags before
               // the read grant is added.
               intent.setFlags(67108864);
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               try {
                  activity.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                  // No installed app can open PDFs, so a long toast is shown instead.
                  Toast.makeText(activity.currentActivity, "No Application available to view pdf", 1).show();
               }
            }
            return;
         }
         case 7: {
            EditOfferMultimageActivity activity = (EditOfferMultimageActivity) target;
            boolean noImage = activity.tempImageFile == null;
            String images = activity.getIntent().getStringExtra("IMGS");
            // An absent IMGS extra throws NullPointerException here, before any check.
            Objects.requireNonNull(images);
            // The non-short-circuit | evaluates both tests; either an empty IMGS or no picked
            // image stops the upload with a toast.
            if (images.equalsIgnoreCase("") | noImage) {
               Toast.makeText(activity.activityRef, "Please Select Image", 0).show();
            } else {
               RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), activity.tempImageFile);
               // The file goes into the multipart form field "image" under its own file name.
               MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", activity.tempImageFile.getName(), imageBody);
               activity.progressBar.setVisibility(View.VISIBLE);
               MediaType textType = MediaType.parse("test/plain");
               String ids = activity.getIntent().getStringExtra("IDS");
               // The IDS extra is required too, and is sent as a text part next to the image.
               Objects.requireNonNull(ids);
               RequestBody idsBody = RequestBody.create(textType, ids);
               Call<String> call;
               Callback<String> callback;
               // isEditMode picks the edit or the add endpoint, each with its own reply callback;
               // the call is then enqueued asynchronously.
               if (activity.isEditMode) {
                  call = ApiClient.getApi().editOfferMultiImage(imagePart, idsBody);
                  callback = new EditOfferCallback(activity);
               } else {
                  call = ApiClient.getApi().addOfferMultiImage(imagePart, idsBody);
                  callback = new OfferMultimageCallback(activity);
               }
               call.enqueue(callback);
            }
            return;
         }
         case 8: {
            Context context = (EditSponsorActivity) target;
            NativeAd logTag = EditSponsorActivity.nativeAd;
            Intent intent = new Intent("android.intent.action.VIEW");
            // Hands the URL to whichever app handles a VIEW intent for it.
            intent.setData(Uri.parse("http://www.google.com"));
            context.startActivity(intent);
            return;
         }
         case 9: {
            GetOnlyProfileImgActivity activity = (GetOnlyProfileImgActivity) target;
            // Switches the profile picture to the letter avatar: the default color, the color row
            // and the letter tag become visible.
            activity.initialLayout.setVisibility(View.VISIBLE);
            activity.selectedColor = activity.defaultColor;
            activity.findViewById(R.id.lineColors).setVisibility(View.VISIBLE);
            activity.tagView.setVisibility(View.VISIBLE);
            // Only a non-empty name sets the tag; e.g. "ravi" shows "R", and an empty name keeps
            // the previous tag text.
            if (!TextUtils.equals(activity.nameInput.getText().toString(), "")) {
               activity.tagView.setText("" + Character.toUpperCase(activity.nameInput.getText().toString().charAt(0)));
            }
            activity.nameInput.requestFocus();
            // The image view is cleared of both bitmap and URI, whether or not an image was
            // picked.
            activity.profileImage.setImageBitmap(null);
            activity.profileImage.setImageURI(null);
            // Dropping both file references and hiding the clear button applies only when an image
            // had been chosen.
            if (activity.selectedImageFile != null) {
               activity.profileImage.setImageBitmap(null);
               activity.profileImage.setImageURI(null);
               activity.tempImageFile = null;
               activity.selectedImageFile = null;
               activity.clearLayout.setVisibility(View.GONE);
            }
            // The letter is what gets uploaded from now on.
            activity.currentLanguage = activity.LANG_ENGLISH;
            return;
         }
         case 10: {
            MainActivity activity = (MainActivity) target;
            RelativeLayout layout = MainActivity.relAboutUs;
            // The drawer closes on every click, but the profile update screen opens only when an
            // OTP phone is stored, with ISUPDATE true.
            activity.closeDrawer();
            if (!MainActivity.prefStore.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("")) {
               Intent intent = new Intent(MainActivity.instance, UserProfileActvity.class);
               intent.putExtra("ISUPDATE", true);
               activity.startActivity(intent);
            }
            return;
         }
         case 11: {
            MultiplePostActivity activity = (MultiplePostActivity) target;
            int postLimit = MultiplePostActivity.DEFAULT_STATE;
            Intent intent = new Intent(activity, AddMultipleImageActivity.class);
            intent.putExtra("ID", activity.getIntent().getStringExtra("ID"));
            // Opened with FROMSLIDER 4, with the ID and dis_id extras forwarded as ID and DIS. Its
            // result comes back through resultLauncher.
            intent.putExtra("FROMSLIDER", 4);
            intent.putExtra("DIS", activity.getIntent().getStringExtra("dis_id"));
            activity.resultLauncher.launch(intent);
            return;
         }
         case 12: {
            PromoteDetailPageActivity activity = (PromoteDetailPageActivity) target;
            int requestCode = PromoteDetailPageActivity.MODE_NONE;
            activity.openImagePicker();
            return;
         }
         case 13: {
            ComponentActivity activity = (SearchbyTalukaActivity) target;
            int selectedPosition = SearchbyTalukaActivity.DEFAULT_VALUE;
            // Behaves as the system back action on SearchbyTalukaActivity.
            activity.onBackPressed();
            return;
         }
         case 14: {
            UserProfileActvity actvity = (UserProfileActvity) target;
            Intent intent = new Intent(UserProfileActvity.instance, GetOnlyProfileImgActivity.class);
            // MediaUtils.targetClass is cleared before launch; the picker is opened from the
            // profile with FROMPROFILE true, and its result comes back through
            // photoPickerLauncher.
            MediaUtils.targetClass = null;
            intent.putExtra("FROMSTATYS", false);
            intent.putExtra("ISUPDATE", false);
            intent.putExtra("FROMPROFILE", true);
            actvity.photoPickerLauncher.launch(intent);
            return;
         }
         case 15: {
            Fragment fragment = (HomeFragment) target;
            View rootView = HomeFragment.rootView;
            Intent intent;
            // An empty pendingLabel opens the add-sponsor screen; otherwise the edit screen opens
            // from home with pendingLabel sent as ADV_ID.
            if (HomeFragment.pendingLabel.equalsIgnoreCase("")) {
               intent = new Intent(HomeFragment.activity, AddSponserAdvActivity.class);
            } else {
               intent = new Intent(HomeFragment.activity, EditSponsorActivity.class);
               intent.putExtra("FROMUSER", false);
               intent.putExtra("FROMHOME", true);
               intent.putExtra("ADV_ID", HomeFragment.pendingLabel);
            }
            // The intent is built on the static HomeFragment.activity but started through the
            // fragment.
            fragment.startActivity(intent);
            return;
         }
         default: {
            // Any other action value, including negatives, acts as back on GettingLevelActivity.
            ComponentActivity activity = (GettingLevelActivity) target;
            int currentLevel = GettingLevelActivity.currentLevel;
            activity.onBackPressed();
            return;
         }
      }
   }
}
