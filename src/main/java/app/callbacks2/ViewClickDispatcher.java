/*
 * A single click listener that dispatches on an integer action id and casts the held target to the
 * screen type that id expects. Ids 0 to 16 each drive one screen, and any other id treats the
 * target as a HomeFragment. The branches start navigation intents, show dialogs and a date picker,
 * check permissions before opening pickers, or validate a form and then send a Retrofit upload
 * whose reply goes to a separate callback class. The actionId and target pair is fixed at
 * construction, so a mismatched pair only fails, with ClassCastException, on the first click.
 */
package app.callbacks2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.feed.HomeFragment;
import app.network.ApiClient;
import app.callbacks.MediaUtils;

import com.karumi.dexter.Dexter;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.ProductDetailCallback;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditOfferMultimageActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.FeedbackActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;
import com.elverel.stepupgujarat.activity.MultiplePostActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.binder.TourismActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;

import java.util.Calendar;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values outside 0 to 16 fall through to the default
     * HomeFragment branch.
     */
    public final int actionId;
    /**
     * The object each branch casts. Its runtime type must match actionId: for example, id 3 needs
     * an AddJobActivity, and id 7 needs a ProductDetailCallback rather than an activity.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // actionId selects which screen's click handler runs on target
        switch (actionId) {
            // The news screen opens only when the contact helper reports a connection; otherwise
            // the no-connection dialog is shown instead. Before the screen starts, the news
            // notification preference is set to false, and FROMPROFILE=false marks that this
            // launch did not come from the profile screen.
            case 0: {
                AboutUsActivity activity = (AboutUsActivity) target;
                if (activity.contactHelper.isConnected()) {

                    // The intent is built from hostActivity, while startActivity is called on the
                    // cast activity itself.
                    Intent intent = new Intent(activity.hostActivity, NewsActivity.class);
                    Context context = activity.getApplicationContext();
                    activity.preferenceHelper.setNotiNews(context, false);
                    intent.putExtra("FROMPROFILE", false);
                    activity.startActivity(intent);

                } else {

                    activity.showNoConnectionDialog();
                }
                break;
            }

            // This branch only swaps the logo layout's background to the gredient_col4 drawable.
            case 1: {
                AddBookActivity activity = (AddBookActivity) target;
                activity.logoLayout.setBackground(activity.getResources().getDrawable(R.drawable.gredient_col4));
                break;
            }

            // Builds a non-cancelable dialog whose three name fields are pre-filled from the
            // activity's English, Hindi and Gujarati name fields. The Ok listener receives the
            // three dialog fields so it can read the edited values back.
            case 2: {
                AddEmergencyContactActivity activity = (AddEmergencyContactActivity) target;
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity.activity);
                dialog.setCancelable(false);
                // Inflated with a null parent because the AlertDialog supplies its own container
                // through setView.
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.dialog_add, null);
                dialog.setView(dialogView);
                TextView title = dialogView.findViewById(R.id.txtTitleDialog);
                title.setText("Enter Name of Contact...");

                AutoCompleteTextView txtEnglish = dialogView.findViewById(R.id.txtEngAddDia);
                AutoCompleteTextView txtGuj = dialogView.findViewById(R.id.txtGujAddDia);
                AutoCompleteTextView txtHindi = dialogView.findViewById(R.id.txtHinAddDia);

                txtEnglish.setText(activity.engNameText.getText().toString());
                txtHindi.setText(activity.hindiNameText.getText().toString());
                txtGuj.setText(activity.gujNameText.getText().toString());
                dialog.setPositiveButton("Ok", new EmergencyContactDialogListener3(activity, txtEnglish, txtGuj, txtHindi));
                dialog.show();
                break;
            }

            // Both flows read the same form fields. When isEditing is true the existing editingJob
            // is updated; when it is false a new job is created. editMode picks the post kind: 0
            // means no type has been chosen, modeNone needs a picked image, modeText needs the
            // text fields, and modeImage, handled only when editing, resends the post without a
            // new file.
            case 3: {
                AddJobActivity activity = (AddJobActivity) target;
                if (activity.isEditing) {

                    // Category id "0" is sent when the all radio is checked; otherwise the
                    // selected district code replaces it.
                    String CatId = "0";

                    if (!activity.allRadio.isChecked()) {
                        CatId = activity.selectedDistrictCode;
                    }

                    String job_post = activity.postField.getText().toString();
                    String job_company = activity.companyField.getText().toString();
                    String job_qualify = activity.qualificationField.getText().toString();
                    String job_exp = activity.selectedExperience;
                    // job_phone_3 holds the salary text, job_phone_4 the skill text, job_email the
                    // web field and job_phone_2 the email field. They are passed in those
                    // positions in the API calls below.
                    String job_phone_3 = activity.salaryField.getText().toString();
                    String job_phone_4 = activity.skillField.getText().toString();
                    String job_phone = activity.phoneField.getText().toString();
                    String job_email = activity.webField.getText().toString();
                    String job_phone_2 = activity.emailField.getText().toString();
                    String job_address = activity.addressField.getText().toString();
                    String job_detail = activity.noteField.getText().toString();
                    String number = activity.whatsAppField.getText().toString();
                    String selectedDate = activity.dateField.getText().toString();

                    // When editing, the end date is checked before the type. An empty date
                    // therefore stops every edit branch, including editMode 0, with only a field
                    // error and no toast.
                    if (selectedDate.isEmpty()) {
                        activity.dateField.setError("Required");
                        return;
                    }
                    // editMode 0 only shows a toast. In the edit flow, a mode that matches none of
                    // the branches sends nothing.
                    if (activity.editMode == 0) {
                        Toast.makeText(activity.activityRef, "Please Select Type", Toast.LENGTH_SHORT).show();
                    } else if (activity.editMode == activity.modeNone) {


                        if (activity.pickedImageFile != null) {
                            // editing image post
                            activity.progressBar.setVisibility(View.VISIBLE);
                            // Every text part uses this media type string exactly as written.
                            // requestFile is an empty text part that is reused for all eleven
                            // text-field slots of the multipart endpoint.
                            MediaType textPlain = MediaType.parse("test/plain");
                            RequestBody requestFile = RequestBody.create(textPlain, "");
                            RequestBody whatsAppBody = RequestBody.create(textPlain, number);
                            RequestBody requestendDate = RequestBody.create(textPlain, selectedDate);
                            RequestBody cat_idBody = RequestBody.create(textPlain, CatId);
                            RequestBody job_IdBody = RequestBody.create(textPlain, activity.editingJob.getJobId());
                            RequestBody phoneBody = RequestBody.create(textPlain, activity.sessionStore.getOtpPhone(activity.getApplicationContext()));
                            // The completed flag "1" goes in the last slot. The create flow sends
                            // the mode there instead.
                            RequestBody completedBody = RequestBody.create(textPlain, "1");
                            // MultipartBody.Part is used to send also the actual file name

                            if (activity.pickedImageFile != null) {
                                RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), activity.pickedImageFile);
                                MultipartBody.Part mImage = MultipartBody.Part.createFormData("image", activity.pickedImageFile.getName(), mFile);
                                // The argument order must match editJobCornerMultipart's
                                // parameters: job id, category, eleven empty text slots, image,
                                // phone, WhatsApp number, end date, completed flag.
                                Call<String> call = ApiClient.getApi().editJobCornerMultipart(
                                        job_IdBody,
                                        cat_idBody,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        requestFile,
                                        mImage,
                                        phoneBody,
                                        whatsAppBody,
                                        requestendDate,
                                        completedBody);
                                // finally, execute the request
                                call.enqueue(new AddJobCallback2(activity));
                            } else {
                                String url = activity.sessionStore.getOtpPhone(activity.getApplicationContext());
                                Call<String> call2 = ApiClient.getApi().editJobCorner(
                                        activity.editingJob.getJobId(), CatId, job_post, job_exp, job_address,
                                        job_phone_4, job_qualify, job_phone_3, job_detail, job_phone, job_company, job_email,
                                        job_phone_2, url, number, selectedDate, "", "0");
                                call2.enqueue(new AddJobCallback3(activity));
                            }
                        } else {
                            // modeNone requires a picked image file. Without one, only this toast
                            // is shown and no request is made.
                            Toast.makeText(activity.activityRef, "Please Select Image", Toast.LENGTH_SHORT).show();
                        }
                    } else if (activity.editMode == activity.modeText) {
                        // Required fields are checked in a fixed order, and only the first empty
                        // one is flagged. At most one field error and one toast appear per click.
                        if (job_post.isEmpty()) {
                            activity.postField.setError(activity.postLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Post", Toast.LENGTH_SHORT).show();
                        } else if (job_company.isEmpty()) {
                            activity.companyField.setError(activity.companyLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Company name", Toast.LENGTH_SHORT).show();
                        } else if (job_qualify.isEmpty()) {
                            activity.qualificationField.setError(activity.qualificationLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Qualification", Toast.LENGTH_SHORT).show();
                        } else if (job_address.isEmpty()) {
                            activity.addressField.setError(activity.addLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Address", Toast.LENGTH_SHORT).show();
                        } else if (job_phone.isEmpty()) {
                            activity.phoneField.setError(activity.phoneLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Phone number", Toast.LENGTH_SHORT).show();
                        } else {
                            // The text edit sends every field plus the session's OTP phone, with
                            // an empty string and "0" as the last two arguments. AddJobCallback3
                            // handles the reply.
                            activity.progressBar.setVisibility(View.VISIBLE);
                            String url = activity.sessionStore.getOtpPhone(activity.getApplicationContext());
                            Call<String> call = ApiClient.getApi().editJobCorner(
                                    activity.editingJob.getJobId(), CatId, job_post, job_exp, job_address,
                                    job_phone_4, job_qualify, job_phone_3, job_detail, job_phone, job_company, job_email,
                                    job_phone_2, url, number, selectedDate, "", "0");
                            call.enqueue(new AddJobCallback3(activity));
                        }
                    } else if (activity.editMode == activity.modeImage) {
                        // editing image post without a new image file
                        String url = activity.sessionStore.getOtpPhone(activity.getApplicationContext());
                        // modeImage keeps the stored image. The eleven text slots are sent as
                        // empty strings with "1" last, and AddJobCallback4 handles the reply.
                        Call<String> call = ApiClient.getApi().updateJobCorner(
                                activity.editingJob.getJobId(), CatId, "", "", "", "", "", "",
                                "", "", "", "", "", url, number, selectedDate, "1");

                        call.enqueue(new AddJobCallback4(activity));
                    }
                } else {

                    // Create flow: the same field reads, but the end date is only validated inside
                    // the modeNone and modeText branches. A missing date therefore does not hide
                    // the type-selection toast.
                    String CatId = "0";

                    if (!activity.allRadio.isChecked()) {
                        CatId = activity.selectedDistrictCode;
                    }

                    String job_post = activity.postField.getText().toString();
                    String job_company = activity.companyField.getText().toString();
                    String job_qualify = activity.qualificationField.getText().toString();
                    String job_exp = activity.selectedExperience;
                    String job_phone_3 = activity.salaryField.getText().toString();
                    String job_phone_4 = activity.skillField.getText().toString();
                    String job_phone = activity.phoneField.getText().toString();
                    String job_email = activity.webField.getText().toString();
                    String job_phone_2 = activity.emailField.getText().toString();
                    String job_address = activity.addressField.getText().toString();
                    String job_detail = activity.noteField.getText().toString();
                    String number = activity.whatsAppField.getText().toString();
                    String selectedDate = activity.dateField.getText().toString();

                    if (activity.editMode == 0) {
                        Toast.makeText(activity.activityRef, "Please Select Type", Toast.LENGTH_SHORT).show();
                    } else if (activity.editMode == activity.modeNone) {
                        if (activity.pickedImageFile != null) {
                            // Unlike the edit flow, the date is checked only after an image is
                            // known to exist, and a toast accompanies the field error.
                            if (selectedDate.isEmpty()) {
                                activity.dateField.setError("Required");
                                Toast.makeText(activity.activityRef, "Please Select End Date", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            activity.progressBar.setVisibility(View.VISIBLE);
                            MediaType textPlain = MediaType.parse("test/plain");
                            RequestBody requestFile = RequestBody.create(textPlain, "");
                            RequestBody whatsAppBody = RequestBody.create(textPlain, number);
                            RequestBody requestendDate = RequestBody.create(textPlain, selectedDate);
                            RequestBody cat_idBody = RequestBody.create(textPlain, CatId);
                            RequestBody phoneBody = RequestBody.create(textPlain, activity.sessionStore.getOtpPhone(activity.getApplicationContext()));
                            // The mode id is sent as a decimal string; for example, an int 2
                            // becomes "2".
                            RequestBody modeBody = RequestBody.create(textPlain, activity.editMode + "");
                            // MultipartBody.Part is used to send also the actual file name
                            RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), activity.pickedImageFile);
                            MultipartBody.Part mImage = MultipartBody.Part.createFormData("image", activity.pickedImageFile.getName(), mFile);

                            // Same part layout as the edit upload but without a job id, and the
                            // mode string takes the completed flag's slot. AddJobCallback6 handles
                            // the reply.
                            Call<String> call = ApiClient.getApi().addJobCornerMultipart(
                                    cat_idBody,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    requestFile,
                                    mImage,
                                    phoneBody,
                                    whatsAppBody,
                                    requestendDate,
                                    modeBody);
                            // finally, execute the request
                            call.enqueue(new AddJobCallback6(activity));
                        } else {
                            Toast.makeText(activity.activityRef, "Please Select Image", Toast.LENGTH_SHORT).show();
                        }
                    } else if (activity.editMode == activity.modeText) {
                        if (job_post.isEmpty()) {
                            activity.postField.setError(activity.postLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Post", Toast.LENGTH_SHORT).show();
                        } else if (job_company.isEmpty()) {
                            activity.companyField.setError(activity.companyLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Company name", Toast.LENGTH_SHORT).show();
                        } else if (job_qualify.isEmpty()) {
                            activity.qualificationField.setError(activity.qualificationLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Qualification", Toast.LENGTH_SHORT).show();
                        } else if (job_address.isEmpty()) {
                            activity.addressField.setError(activity.addLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Address", Toast.LENGTH_SHORT).show();
                        } else if (job_phone.isEmpty()) {
                            activity.phoneField.setError(activity.phoneLabel);
                            Toast.makeText(activity.activityRef, "Please Enter Phone number", Toast.LENGTH_SHORT).show();
                        } else if (!selectedDate.isEmpty()) {
                            activity.progressBar.setVisibility(View.VISIBLE);
                            String url = activity.sessionStore.getOtpPhone(activity.getApplicationContext());
                            // The create call has no job id, and the mode string replaces the edit
                            // call's trailing empty string and flag. AddJobCallback5 receives the
                            // result.
                            Call<String> call = ApiClient.getApi().addJobCorner(
                                    CatId, job_post, job_exp, job_address, job_phone_4,
                                    job_qualify, job_phone_3, job_detail, job_phone, job_company,
                                    job_email, job_phone_2, url, number, selectedDate, activity.editMode + "");

                            call.enqueue(new AddJobCallback5(activity));
                        } else {
                            activity.dateField.setError("Required");
                            Toast.makeText(activity.activityRef, "Please Select End Date", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }

            // The dialog opens on today's date because year, month and day are read before cal is
            // shifted. Its minimum is the current time, and the picked date goes to
            // SponsorDatePickerListener.
            case 4: {
                AddSponserAdvActivity activity = (AddSponserAdvActivity) target;
                Calendar cal = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        activity, new SponsorDatePickerListener(activity), cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                // Moving the same Calendar 90 days ahead gives the upper bound, so the selectable
                // range runs from now to 90 days later.
                cal.add(Calendar.DAY_OF_MONTH, 90);
                datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                datePickerDialog.show();
                break;
            }

            case 5: {
                AddTourismActivity activity = (AddTourismActivity) target;
                // Clears the captured image from both its bitmap and its URI and drops imgFile. It
                // then shows the plus placeholders and hides the preview layout, returning the
                // screen to its no-image state.
                activity.captureImg.setImageBitmap(null);
                activity.captureImg.setImageURI(null);
                activity.addPlusLayout.setVisibility(View.VISIBLE);
                activity.linearPlusAdhar.setVisibility(View.VISIBLE);
                activity.linearAdharImgLayout.setVisibility(View.GONE);
                activity.imgFile = null;
                activity.linearPlusAdhar.setVisibility(View.VISIBLE);
                break;
            }

            case 6: {
                ((CategoryActivity) target).searchInput.setText("");
                break;
            }

            case 7: {
                // Here the target is the detail-page callback, and its activity supplies the brand
                // and sub-category ids. The brand id is also saved to preferences before the
                // dashboard starts, with ISFROMLOGIN true and FROMDEEP false.
                ProductDetailCallback productDetailCallback = (ProductDetailCallback) target;
                DetailPageActivity activity = productDetailCallback.activity;
                Intent intentDash = new Intent(activity.self, DashBoardActivity.class);
                intentDash.putExtra("ISFROMLOGIN", true);
                intentDash.putExtra("BRAND_ID", activity.brandId);
                intentDash.putExtra("CAT_ID", activity.subCategoryId);
                intentDash.putExtra("FROMDEEP", false);
                activity.preferences.setBrandId(activity.getApplicationContext(), activity.brandId);
                activity.startActivity(intentDash);
                break;
            }

            case 8: {
                EditAddDownloadListActivity activity = (EditAddDownloadListActivity) target;
                // Switches the form to the PDF type and hides the image preview before checking
                // storage access.
                activity.selectedType = activity.pdfType;
                activity.pdfRadio.setChecked(true);
                activity.imageRadio.setChecked(false);
                activity.imagePreviewLayout.setVisibility(View.GONE);

                // Without permission, this click either shows a rationale toast or requests the
                // permission with code 0. The picker opens only when permission is already
                // granted, so the user has to click again after granting it.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(activity, "Allow external storage reading", Toast.LENGTH_SHORT).show();
                    } else {
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        int requestCode = 0;
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    }
                } else {
                    // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and the application/pdf type
                    // limits the picker to openable PDF documents. The chosen document returns
                    // through pdfLauncher.
                    Intent photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    photoPickerIntent.setType("application/pdf");
                    activity.pdfLauncher.launch(photoPickerIntent);
                }
                break;
            }

            case 9: {
                EditOfferMultimageActivity activity = (EditOfferMultimageActivity) target;
                // The crop screen opens only when MediaUtils reports write-storage permission;
                // otherwise this click does nothing further here.
                if (MediaUtils.checkWriteStoragePermission(activity.activityRef)) {
                    Intent intent = new Intent(activity.activityRef, BasicActivity.class);
                    activity.imagePickerLauncher.launch(intent);
                }
                break;
            }

            case 10: {
                EditSponsorActivity activity = (EditSponsorActivity) target;
                // Delegates to MediaUtils to open the YouTube app, using the activity's context
                // field.
                MediaUtils.openYoutubeApp(activity.context);
                break;
            }

            case 11: {
                FeedbackActivity activity = (FeedbackActivity) target;
                // Goes back through the activity's own onBackPressed, so any override there
                // applies.
                activity.onBackPressed();
                break;
            }

            case 12: {
                GetOnlyProfileImgActivity activity = (GetOnlyProfileImgActivity) target;
                // Sets the language to Gujarati and asks Dexter for the camera and storage-write
                // permissions; ProfileImagePermissionListener handles the answer. The colour strip
                // and tag view are hidden at once, without waiting for that answer.
                activity.currentLanguage = activity.LANG_GUJARATI;
                Dexter.withActivity(activity)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new ProfileImagePermissionListener(activity)).check();
                activity.findViewById(R.id.lineColors).setVisibility(View.GONE);
                activity.tagView.setVisibility(View.GONE);
                break;
            }

            case 13: {
                LogoImgSelectActivity activity = (LogoImgSelectActivity) target;
                // A pendingState of 0 means no logo has been chosen, and MODE_SECOND removes the
                // logo. Any other state uploads imageFile.
                if (activity.pendingState == 0) {
                    //not selected
                    Toast.makeText(activity.activity, "Please Select Logo Image", Toast.LENGTH_SHORT).show();
                } else if (activity.pendingState == activity.MODE_SECOND) {
                    // an empty image value is sent to the server

                    String bid = activity.getIntent().getStringExtra("brand_id");
                    String disid = activity.getIntent().getStringExtra("dis_id");
                    String tempLogo = activity.getIntent().getStringExtra("LOGOIMG");
                    // requireNonNull throws if the LOGOIMG extra is missing. An empty stored logo
                    // needs no server call, so the screen returns RESULT_OK and finishes straight
                    // away.
                    Objects.requireNonNull(tempLogo);
                    if (tempLogo.equalsIgnoreCase("")) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        activity.progressBar.setVisibility(View.GONE);
                    } else {
                        // A non-empty stored logo is cleared through updateLogoImageFields for
                        // this district and brand. FinishOnSuccessCallback receives the result.
                        Call<String> call = ApiClient.getApi().updateLogoImageFields(disid, "", bid);
                        call.enqueue(new FinishOnSuccessCallback(activity));
                    }
                } else {
                    // The upload sends the district id, the image part and the brand id as three
                    // multipart parts. Both ids must be present as intent extras, or
                    // requireNonNull throws before any request is made.
                    if (activity.imageFile != null) {

                        RequestBody mFile = RequestBody.create(MediaType.parse("image/*"), activity.imageFile);
                        MultipartBody.Part mImage = MultipartBody.Part.createFormData("image", activity.imageFile.getName(), mFile);
                        MediaType brandType = MediaType.parse("test/plain");
                        String bid = activity.getIntent().getStringExtra("brand_id");
                        Objects.requireNonNull(bid);
                        RequestBody requestFile = RequestBody.create(brandType, bid);

                        MediaType disType = MediaType.parse("test/plain");
                        String disid = activity.getIntent().getStringExtra("dis_id");
                        Objects.requireNonNull(disid);
                        RequestBody requestdis = RequestBody.create(disType, disid);
                        Call<String> call;
                        call = ApiClient.getApi().updateLogoImage(requestdis, mImage, requestFile);
                        // LogoSelectCallback handles the upload reply. The no-file case only shows
                        // a toast.
                        call.enqueue(new LogoSelectCallback(activity));
                    } else
                        Toast.makeText(activity.activity, "Please Select Logo image", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 14: {
                MultiplePostActivity activity = (MultiplePostActivity) target;
                // Goes back through the activity's own onBackPressed, so any override there
                // applies.
                activity.onBackPressed();
                break;
            }

            case 15: {
                UserProfileActvity activity = (UserProfileActvity) target;
                // The intent uses the static UserProfileActvity.instance as its context, while
                // startActivity is called on the cast target. FROMPROFILE=true marks that the news
                // screen was opened from the profile.
                Intent intent = new Intent(UserProfileActvity.instance,
                        NewsActivity.class);
                intent.putExtra("FROMPROFILE", true);
                activity.startActivity(intent);
                break;
            }

            case 16: {
                TourismActivity activity = (TourismActivity) target;
                // Opens the tourism list with FROMPROFILE=true, using the tourism screen's
                // activity field as the intent's context.
                Intent intent = new Intent(activity.activity, TourismListActivity.class);
                intent.putExtra("FROMPROFILE", true);
                activity.startActivity(intent);
                break;
            }

            default: {
                // Any id outside 0 to 16 arrives here, so the target must be a HomeFragment. The
                // visiting-card editor opens in add mode, with FROMEDIT false, the session's OTP
                // phone and district id, an empty sub-category id and FROMMAIN true.
                HomeFragment fragment = (HomeFragment) target;

                Intent intent = new Intent(HomeFragment.activity, AddEditVisitingCardActivity.class);
                intent.putExtra("FROMEDIT", false);
                intent.putExtra("fromProfile", false);
                Context context = HomeFragment.activity.getApplicationContext();
                String userNumber = HomeFragment.session.getOtpPhone(context);
                intent.putExtra("PHONENO", userNumber);
                intent.putExtra("FROMWEB", false);
                String categoryId = "";
                intent.putExtra("subCatId", categoryId);
                String districtId = HomeFragment.session.getDistrictId(HomeFragment.activity.getApplicationContext());
                intent.putExtra("Dist_id", districtId);
                intent.putExtra("FROMMAIN", true);
                // Launched through the fragment's speechLauncher, so the editor's result returns
                // to that launcher's handler.
                fragment.speechLauncher.launch(intent);
                break;
            }
        }
    }
    /**
     * Stores the action id and target without checking them. A mismatch only surfaces when onClick
     * casts the target.
     */
    public ViewClickDispatcher(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
