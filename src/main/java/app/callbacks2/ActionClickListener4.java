/*
 * Runs the click action selected by the integer kind given at construction, against a target
 * object whose class must match that kind. Most branches act on an activity's public fields: they
 * switch language radios and layouts, reset image pickers, open dialogs or date pickers, or start
 * other activities and view intents. Two branches check form input and then start an asynchronous
 * ApiClient upload, and a separate Retrofit callback handles its outcome. Kinds 0 to 14 each have
 * their own branch, and any other value runs the default branch, which expects an AlertDialog as
 * target.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;
import com.elverel.stepupgujarat.activity.PopUpDetailActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.SearchbyTalukaActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VerifiedUserListActiivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;

import java.util.Calendar;
import java.util.Objects;

import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.ui.AdvertAdapter;
import app.ui.BrandDetailCallback;
import retrofit2.Call;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * Click listener shared by several screens; {@code kind} selects the action to run on {@code target}.
 */
public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Read on every click to pick the branch; 0 to 14 select a case, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and acts on; if its type does not match the kind, the
     * cast in onClick throws ClassCastException when the view is clicked, not at construction.
     */
    public final Object target;

    /**
     * Both values are stored as given with no checks, so a wrong kind and target pairing only
     * shows up on the first click.
     */
    public ActionClickListener4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Each case casts target to the one type it expects and ends with break, so exactly one
        // action runs per click.
        switch (this.kind) {
            case 0:
                AddBookActivity activity = (AddBookActivity) this.target;
                // Only the logo layout background changes; no other state of the book screen is
                // touched.
                activity.logoLayout.setBackground(activity.getResources().getDrawable(R.drawable.gredient_col3));

                break;
            case 1:
                AddEditVisitingCardActivity visitingCardActivity = (AddEditVisitingCardActivity) this.target;
                // Checks Hindi and clears the other two radios in code, so exactly one language
                // stays checked after this click.
                visitingCardActivity.addHindiRadio.setChecked(true);
                visitingCardActivity.addEnglishRadio.setChecked(false);
                visitingCardActivity.addGujRadio.setChecked(false);
                // Only the Hindi address layout stays shown; GONE rather than INVISIBLE means the
                // hidden layouts take no space.
                visitingCardActivity.engAddLayout.setVisibility(View.GONE);
                visitingCardActivity.gujAddLayout.setVisibility(View.GONE);
                visitingCardActivity.hinAddLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                AddEmergencyContactActivity emergencyContactActivity = (AddEmergencyContactActivity) this.target;
                emergencyContactActivity.englishRadio.setChecked(false);
                // Same pattern as case 1, here for Gujarati: its radio is checked, the other two
                // are cleared and only its name layout is shown.
                emergencyContactActivity.gujRadio.setChecked(true);
                emergencyContactActivity.hindiRadio.setChecked(false);
                // Focus moves to the Gujarati name field before the lines below make its layout
                // visible.
                emergencyContactActivity.gujNameText.requestFocus();
                emergencyContactActivity.engNameLayout.setVisibility(View.GONE);
                emergencyContactActivity.gujNameLayout.setVisibility(View.VISIBLE);
                emergencyContactActivity.hindiNameLayout.setVisibility(View.GONE);

                break;
            case 3:
                AddJobActivity AactivityRef = (AddJobActivity) this.target;
                // Resets the edit mode to modeNone before the picker opens; the grey icons and
                // label colours below go with that reset.
                AactivityRef.editMode = AactivityRef.modeNone;
                AactivityRef.textIcon.setBackground(AactivityRef.getResources().getDrawable(R.drawable.ic_text_light_grey));
                AactivityRef.imageIcon.setBackground(AactivityRef.getResources().getDrawable(R.drawable.ic_placeholder_grey));
                ((TextView) AactivityRef.findViewById(R.id.txtlb1)).setTextColor(Color.parseColor("#959595"));
                ((TextView) AactivityRef.findViewById(R.id.txtlb2)).setTextColor(Color.parseColor("#4d4d4c"));
                AactivityRef.statusCheck.setChecked(true);
                // BasicActivity is launched through the activity's pickImageLauncher, so its
                // result comes back to the callback registered with that launcher.
                Intent intent = new Intent(AactivityRef.activityRef, BasicActivity.class);
                AactivityRef.pickImageLauncher.launch(intent);
                break;
            case 4:
                CategoryActivity activityRef = (CategoryActivity) this.target;

                // Language code 1, 2 or 3 picks the guj_, hindi_ or eng_ strings for the dialog
                // title, phone hint and two buttons; any other code leaves those four fields
                // holding their earlier values.
                if (activityRef.prefs.getLanguage(activityRef.getApplicationContext()) == 1) {
                    activityRef.lastText = activityRef.getResources().getString(R.string.guj_add_edit_info);
                    activityRef.searchText = activityRef.getResources().getString(R.string.guj_phone_no);
                    activityRef.selectedName = activityRef.getResources().getString(R.string.guj_chk);
                    activityRef.pendingName = activityRef.getResources().getString(R.string.guj_can);
                } else if (activityRef.prefs.getLanguage(activityRef.getApplicationContext()) == 2) {
                    activityRef.lastText = activityRef.getResources().getString(R.string.hindi_add_edit_info);
                    activityRef.searchText = activityRef.getResources().getString(R.string.hindi_phone_no);
                    activityRef.selectedName = activityRef.getResources().getString(R.string.hindi_chk);
                    activityRef.pendingName = activityRef.getResources().getString(R.string.hindi_can);
                } else if (activityRef.prefs.getLanguage(activityRef.getApplicationContext()) == 3) {
                    activityRef.lastText = activityRef.getResources().getString(R.string.eng_add_edit_info);
                    activityRef.searchText = activityRef.getResources().getString(R.string.eng_phone_no);
                    activityRef.selectedName = activityRef.getResources().getString(R.string.eng_chk);
                    activityRef.pendingName = activityRef.getResources().getString(R.string.eng_can);
                }

                // Inflated with a null parent; setView below attaches it to the dialog.
                View dialogView = activityRef.getLayoutInflater().inflate(R.layout.layout_custom_dialog, null);
                final EditText mobNo = dialogView.findViewById(R.id.et_phone);
                mobNo.setHint(activityRef.searchText);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activityRef.self);
                // title and custom view are written straight into the builder's parameters
                alertDialog.setTitle(activityRef.lastText);
                alertDialog.setView(dialogView);
                // The negative button is labelled with pendingName and the positive one with
                // selectedName, both set by the language check above.
                alertDialog.setNegativeButton(activityRef.pendingName, new CategoryDialogListener());
                // The positive listener gets the activity, the value 0 and the phone EditText, so
                // it can read the number typed at the moment the button is pressed.
                alertDialog.setPositiveButton(activityRef.selectedName, new DialogClickListener6(activityRef, 0, mobNo));
                alertDialog.create().show();
                break;
            case 5:
                EditAddDownloadListActivity addDownloadListActivity = (EditAddDownloadListActivity) this.target;

                // Type 0 plus the cleared preview, file and clear button put the entry back in a
                // state with no picked image.
                addDownloadListActivity.selectedType = 0;


                // Both setImageBitmap(null) and setImageURI(null) are called, so the preview is
                // empty however it was last filled.
                addDownloadListActivity.articleImage.setImageBitmap(null);
                addDownloadListActivity.articleImage.setImageURI(null);
                addDownloadListActivity.imageFile = null;
                addDownloadListActivity.clearArticleLayout.setVisibility(View.GONE);

                addDownloadListActivity.articleImage.setImageBitmap(null);
                addDownloadListActivity.articleImage.setImageURI(null);
                addDownloadListActivity.imageFile = null;
                addDownloadListActivity.clearArticleLayout.setVisibility(View.GONE);

                // The pick layout is shown again so a new image can be chosen.
                addDownloadListActivity.imagePickLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                EditSponsorActivity activityRef1 = (EditSponsorActivity) this.target;
                final Calendar mCalendar = Calendar.getInstance();
                // The dialog opens on today's date, and a picked date goes to a DatePickerListener
                // built with the activity and the value 0.
                final DatePickerDialog datePickerDialog1 = new DatePickerDialog(activityRef1, new DatePickerListener(activityRef1, 0), mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum is the current instant, so days before today cannot be chosen.
                datePickerDialog1.getDatePicker().setMinDate(System.currentTimeMillis());
                // The Calendar is moved forward only after its fields were read for the initial
                // date, so the dialog still opens on today while the upper limit becomes today
                // plus 90 days.
                mCalendar.add(Calendar.DAY_OF_MONTH, 90);
                datePickerDialog1.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());
                datePickerDialog1.show();
                break;
            case 7:
                EditSponsorMultiActivity multiActivity = (EditSponsorMultiActivity) this.target;
                // Both operands of | are always evaluated, so the IMGS extra is read even when no
                // image file is set; a missing extra throws NullPointerException from
                // requireNonNull, and an empty one shows the toast.
                if (multiActivity.imageFile == null | "".equalsIgnoreCase(Objects.requireNonNull(multiActivity.getIntent().getStringExtra("IMGS")))) {
                    Toast.makeText(multiActivity.activityRef, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    // The file is sent as the multipart part "image" under its own file name, and
                    // the IDS extra goes with it as a second, text part.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), multiActivity.imageFile);
                    MultipartBody.Part imageFileNo = MultipartBody.Part.createFormData("image", multiActivity.imageFile.getName(), requestFile);
                    // The progress bar is shown before the request is queued;
                    // EditSponsorMultiCallback receives the activity and handles the response.
                    multiActivity.progressBar.setVisibility(View.VISIBLE);
                    RequestBody spNoBody = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(multiActivity.getIntent().getStringExtra("IDS")));
                    Call<String> editSponsorImage = ApiClient.getApi().updateSponGalleryImage(imageFileNo, spNoBody);
                    editSponsorImage.enqueue(new EditSponsorMultiCallback(multiActivity));
                }
                break;
            case 8:
                PopUpDetailActivity detailActivity = (PopUpDetailActivity) this.target;

                // currentMode 0 skips all checks and uploads and only shows the toast at the end
                // of this case.
                if (detailActivity.currentMode != 0) {
                    // adType is the mode number as text; for example, mode 2 becomes "2".
                    detailActivity.adType = String.valueOf(detailActivity.currentMode);
                    detailActivity.adLink = detailActivity.youtubeInput.getText().toString();
                    detailActivity.adText = detailActivity.infoInput.getText().toString();

                    // Fields the chosen mode does not use are blanked before upload: image mode
                    // sends neither link nor text, text mode drops the link and YouTube mode drops
                    // the text.
                    if (detailActivity.currentMode == detailActivity.imageMode) {
                        detailActivity.adLink = "";
                        detailActivity.adText = "";
                    } else if (detailActivity.currentMode == detailActivity.textMode) {
                        detailActivity.adLink = "";
                    } else if (detailActivity.currentMode == detailActivity.youtubeMode) {
                        detailActivity.adText = "";
                    }

                    // Checks run in this order and stop at the first failure: empty YouTube link,
                    // invalid YouTube link, empty text, then a missing image, and each applies
                    // only in its own mode.
                    if (detailActivity.currentMode == detailActivity.youtubeMode & detailActivity.youtubeInput.getText().toString().equalsIgnoreCase("")) {
                        detailActivity.youtubeInput.setError("Required");
                    } else {
                        boolean isYoutubeMode = detailActivity.currentMode == detailActivity.youtubeMode;
                        String youtubeUrl = detailActivity.youtubeInput.getText().toString();
                        // the link must be a valid URL pointing at YouTube
                        boolean invalidUrl;
                        // The link check runs in every mode, but its result blocks the upload only
                        // in YouTube mode.
                        if (youtubeUrl == null || !URLUtil.isValidUrl(youtubeUrl)) {
                            invalidUrl = true;
                        } else {
                            Uri.parse(youtubeUrl);
                            invalidUrl = youtubeUrl.contains("www.youtube.com") || youtubeUrl.contains("youtu.be") ? false
                                    : !youtubeUrl.contains("https://youtube.com/shorts");
                        }

                        if (isYoutubeMode & invalidUrl) {
                            detailActivity.youtubeInput.setError("Invalid");
                        } else {
                            if (detailActivity.currentMode == detailActivity.textMode & TextUtils.equals(detailActivity.infoInput.getText().toString(), "")) {
                                detailActivity.infoInput.setError("Required");
                            } else {
                                boolean acc = detailActivity.currentMode == detailActivity.imageMode;
                                // acc is true only in image mode, so a null tempImageFile stops
                                // the upload only there.
                                if (acc & detailActivity.tempImageFile == null) {
                                    Toast.makeText(detailActivity.self, "Please Select Image", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The progress bar is shown before one of four requests is
                                    // sent, and each request has its own callback class, which
                                    // receives the activity.
                                    detailActivity.progressBar.setVisibility(View.VISIBLE);
                                    Call<String> upload;
                                    // An empty ADTYPE extra selects the add requests and any other
                                    // value selects the update requests; a missing extra throws
                                    // NullPointerException from requireNonNull.
                                    if (Objects.requireNonNull(detailActivity.getIntent().getStringExtra("ADTYPE")).equalsIgnoreCase("")) {
                                        // With a picked image the request is multipart; without
                                        // one, the fields are sent as plain values with an empty
                                        // last argument.
                                        if (detailActivity.tempImageFile != null) {
                                            RequestBody imageFile = RequestBody.create(MediaType.parse("image/*"), detailActivity.tempImageFile);
                                            MultipartBody.Part image = MultipartBody.Part.createFormData("image", detailActivity.tempImageFile.getName(), imageFile);
                                            // In add requests the brand id comes from
                                            // languageSettings; update requests pass the ADID
                                            // extra in the same argument position.
                                            RequestBody brandId = RequestBody.create(MediaType.parse("test/plain"), detailActivity.languageSettings.getBrandId(detailActivity.getApplicationContext()));
                                            RequestBody mode = RequestBody.create(MediaType.parse("test/plain"), String.valueOf(detailActivity.currentMode));
                                            RequestBody disText = RequestBody.create(MediaType.parse("test/plain"), detailActivity.adText);
                                            RequestBody disImage = RequestBody.create(MediaType.parse("test/plain"), detailActivity.adLink);

                                            // The dis_id extra is the first argument of every
                                            // request here; the multipart requests wrap it in
                                            // requireNonNull, while the field-only requests pass
                                            // it exactly as read.
                                            RequestBody brandIDS = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(detailActivity.getIntent().getStringExtra("dis_id")));
                                            upload = ApiClient.getApi().addAdsImage(brandIDS, image, brandId, mode, disImage, disText);
                                            upload.enqueue(new PopUpDetailCallback2(detailActivity));
                                        } else {
                                            upload = ApiClient.getApi().addAdsImageFields(detailActivity.getIntent().getStringExtra("dis_id"), detailActivity.languageSettings.getBrandId(detailActivity.getApplicationContext()), detailActivity.adType, detailActivity.adLink, detailActivity.adText, "");
                                            upload.enqueue(new PopUpDetailCallback3(detailActivity));
                                        }
                                    } else if (detailActivity.tempImageFile != null) {
                                        RequestBody imageFile = RequestBody.create(MediaType.parse("image/*"), detailActivity.tempImageFile);
                                        MultipartBody.Part image = MultipartBody.Part.createFormData("image", detailActivity.tempImageFile.getName(), imageFile);
                                        RequestBody brandId = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(detailActivity.getIntent().getStringExtra("ADID")));
                                        // Update sends adType where add sends
                                        // String.valueOf(currentMode); both hold the same text,
                                        // because adType was set from currentMode above.
                                        RequestBody mode = RequestBody.create(MediaType.parse("test/plain"), detailActivity.adType);
                                        RequestBody disText = RequestBody.create(MediaType.parse("test/plain"), detailActivity.adText);
                                        RequestBody disImage = RequestBody.create(MediaType.parse("test/plain"), detailActivity.adLink);
                                        RequestBody brandIds = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(detailActivity.getIntent().getStringExtra("dis_id")));
                                        upload = ApiClient.getApi().updateAdsImageMultipart(brandIds, image, brandId, mode, disImage, disText);
                                        upload.enqueue(new PopUpDetailCallback4(detailActivity));
                                    } else {
                                        upload = ApiClient.getApi().updateAdsImage(detailActivity.getIntent().getStringExtra("dis_id"), detailActivity.getIntent().getStringExtra("ADID"), detailActivity.adType, detailActivity.adLink, detailActivity.adText, "");
                                        upload.enqueue(new PopUpDetailCallback5(detailActivity));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when currentMode is 0.
                    Toast.makeText(detailActivity.self, "Please Select Pop up type to view information", Toast.LENGTH_SHORT).show();
                }
                break;
            case 9:
                SearchActivity searchActivity = (SearchActivity) target;
                // The Intent uses the activity's thisActivity field as its context.
                searchActivity.startActivity(new Intent((searchActivity).thisActivity, SearchbyTalukaActivity.class));
                break;
            case 10:
                UserProfileActvity profileActivity = (UserProfileActvity) target;
                // The Intent context is the static UserProfileActvity.instance, not the target
                // itself.
                profileActivity.startActivity(new Intent(UserProfileActvity.instance, VerifiedUserListActiivity.class));
                break;
            case 11:
                VisitingCardActivity visitingCardActivity1 = (VisitingCardActivity) target;
                try {
                    // An empty adLink shows a toast instead; any other link is handed to whatever
                    // app handles ACTION_VIEW for that URI.
                    if (visitingCardActivity1.adLink.equals("")) {
                        Toast.makeText(visitingCardActivity1.getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                    } else {
                        Uri uri = Uri.parse(visitingCardActivity1.adLink);
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        visitingCardActivity1.startActivity(intent1);
                    }
                } catch (Exception exception) {
                    // Any exception, such as one from a null adLink or from no app handling the
                    // link, is only printed, and the click then has no visible effect.
                    exception.printStackTrace();
                }
                break;
            case 12:
                AdvertAdapter advertAdapter = (AdvertAdapter) target;
                // Concatenating with "" turns a null heading into the text "null" instead of
                // throwing.
                String url = (""+ advertAdapter.heading);
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                {
                    url = "http://" + url;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(""+ url));
                advertAdapter.context.startActivity(browserIntent);
                break;
            case 13:
                BrandDetailCallback brandDetailCallback = (BrandDetailCallback) target;
                // fromParts builds a mailto URI from the email, and the chooser lets the user pick
                // a mail app; the activity is reached through the callback's presenter.
                Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "" + brandDetailCallback.email, null));
                (brandDetailCallback).presenter.activity.startActivity(Intent.createChooser(intent2, "Send email..."));

                break;
            case 14:
                DailyFeedActivity dailyFeedActivity = (DailyFeedActivity) target;
                // The disclaimer text is the POSITIVETEXT entry in the "STEPUPKUTCH" preferences,
                // or an empty string if none was stored, and the dialog is shown on the static
                // DailyFeedActivity.instance.
                WhatsAppDialog.showDisclaimerDialog(DailyFeedActivity.instance, dailyFeedActivity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("POSITIVETEXT", ""));
                break;
            default:
                // Any kind outside 0 to 14 lands here, and the target must be an AlertDialog.
                AlertDialog alertDialogWrapper = (AlertDialog) target;
                // Opens a WhatsApp chat through the static HomeFragment.activity, then dismisses
                // the dialog given as target.
                MediaUtils.openWhatsAppChat(HomeFragment.activity, "9000000000");
                alertDialogWrapper.dismiss();
                break;
        }
    }
}
