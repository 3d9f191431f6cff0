/*
 * Runs the click behaviour of many screens through one listener type, picking the behaviour from
 * an integer action code fixed at construction. The screen object it acts on is passed in as an
 * untyped target. Each branch casts the target to the class it expects and then reads or writes
 * that object's public fields directly, so the listener and those screens share mutable state such
 * as form inputs, selected files, modes and progress bars. Most branches open a dialog, change
 * views or start another activity. The download-list and sponsor branches instead check form input
 * in a fixed order, build multipart or plain request bodies, show a progress bar and enqueue an
 * asynchronous Retrofit call whose result goes to a separate callback object. A wrong action and
 * target pair fails only when the view is clicked, at the cast.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailNotiListActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.ProductDetailCallback;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EditTourYoutubeVideoActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import android.text.TextUtils;

/**
 * Both fields are final, so the behaviour chosen for a listener and the object it works on cannot
 * change once the listener is attached to a view.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    /**
     * Picks the switch branch in onClick: values 0 to 17 have their own cases, and any other
     * value, negative ones included, goes to the default search branch.
     */
    public final int action;
    /**
     * Must be an instance of the class the chosen action casts to, for example an AboutUsActivity
     * for action 0 or a HomeFragment for action 17 and the default branch; nothing checks this
     * here.
     */
    public final Object target;

    /**
     * Only stores the pair and validates nothing, so an unsupported combination appears later as a
     * ClassCastException inside onClick.
     */
    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The clicked view argument is never read: every branch works only through target and static
     * fields of the screen classes. Each branch ends in its own return, so no case falls through
     * into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Action 0 opens a phone-number dialog whose title and button labels come from the
                // language code stored in preferences.
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.target;
                Context applicationContext = aboutUsActivity.getApplicationContext();
                PreferenceStore preferenceHelper = aboutUsActivity.preferenceHelper;
                int language = preferenceHelper.getLanguage(applicationContext);
                // Codes 1, 2 and 3 pick the guj_, hindi_ and eng_ string sets. For any other code
                // txtaddedit, txtok and txtcancel keep whatever values the activity already held.
                // Only the first test uses the value read once above; the other two read the
                // language again.
                if (language == 1) {
                    aboutUsActivity.txtaddedit = aboutUsActivity.getResources().getString(R.string.guj_add_edit_info);
                    aboutUsActivity.getResources().getString(R.string.guj_phone_no);
                    aboutUsActivity.txtok = aboutUsActivity.getResources().getString(R.string.guj_chk);
                    aboutUsActivity.txtcancel = aboutUsActivity.getResources().getString(R.string.guj_can);
                } else if (preferenceHelper.getLanguage(aboutUsActivity.getApplicationContext()) == 2) {
                    aboutUsActivity.txtaddedit = aboutUsActivity.getResources().getString(R.string.hindi_add_edit_info);
                    aboutUsActivity.getResources().getString(R.string.hindi_phone_no);
                    aboutUsActivity.txtok = aboutUsActivity.getResources().getString(R.string.hindi_chk);
                    aboutUsActivity.txtcancel = aboutUsActivity.getResources().getString(R.string.hindi_can);
                } else if (preferenceHelper.getLanguage(aboutUsActivity.getApplicationContext()) == 3) {
                    aboutUsActivity.txtaddedit = aboutUsActivity.getResources().getString(R.string.eng_add_edit_info);
                    aboutUsActivity.getResources().getString(R.string.eng_phone_no);
                    aboutUsActivity.txtok = aboutUsActivity.getResources().getString(R.string.eng_chk);
                    aboutUsActivity.txtcancel = aboutUsActivity.getResources().getString(R.string.eng_can);
                }
                // Inflated with a null parent, so the view is not attached anywhere until the
                // dialog builder takes it as its content.
                View dialogView = aboutUsActivity.getLayoutInflater().inflate(R.layout.layout_custom_dialog, null);
                TextView editText = (EditText) dialogView.findViewById(R.id.et_phone);
                ((TextView) dialogView.findViewById(R.id.txtGovt)).setVisibility(View.GONE);
                // Concatenating with an empty string turns the stored phone value into text; a
                // null value would show as the word null.
                editText.setText("" + preferenceHelper.getOtpPhone(aboutUsActivity.getApplicationContext()));
                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(aboutUsActivity.hostActivity);
                builder.setTitle(aboutUsActivity.txtaddedit);
                builder.setView(dialogView);
                builder.setNegativeButton(aboutUsActivity.txtcancel, new DialogButtonListener(0));
                // The positive listener receives the activity, the code 0 and the phone field
                // itself, so the number is read only when OK is pressed, after the user has edited
                // it.
                builder.setPositiveButton(aboutUsActivity.txtok, new AboutUsDialogListener2(aboutUsActivity, 0, editText));
                builder.create().show();
                return;
            }
            case 1: {
                AddBookActivity addBookActivity = (AddBookActivity) this.target;
                // Only the background of logoLayout changes on this click.
                addBookActivity.logoLayout.setBackground(addBookActivity.getResources().getDrawable(R.drawable.gredient_col7));
                return;
            }
            case 2: {
                // Action 2 opens a dialog with three brand-name fields that are pre-filled from
                // engBrandField, gujBrandField and hinBrandField.
                AddEditVisitingCardActivity addEditVisitingCardActivity = (AddEditVisitingCardActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(addEditVisitingCardActivity.activityRef);
                // With cancel disabled and only a positive button set, pressing OK is the only way
                // to close this dialog; back presses and outside touches are ignored.
                builder.setCancelable(false);
                // The string is the value of Context.LAYOUT_INFLATER_SERVICE, so this returns the
                // activity's LayoutInflater.
                View inflate = ((LayoutInflater) addEditVisitingCardActivity.getSystemService("layout_inflater")).inflate(R.layout.dialog, null);
                builder.setView(inflate);
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inflate.findViewById(R.id.txtEngBrandNameDia);
                AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) inflate.findViewById(R.id.txtGujBrandNameDia);
                AutoCompleteTextView autoCompleteTextView3 = (AutoCompleteTextView) inflate.findViewById(R.id.txtHinBrandNameDia);
                // The pairing is eng to autoCompleteTextView, hin to autoCompleteTextView3 and guj
                // to autoCompleteTextView2. The listener below receives them in eng, guj, hin
                // order, so any new field must keep this mapping.
                autoCompleteTextView.setText(addEditVisitingCardActivity.engBrandField.getText().toString());
                autoCompleteTextView3.setText(addEditVisitingCardActivity.hinBrandField.getText().toString());
                autoCompleteTextView2.setText(addEditVisitingCardActivity.gujBrandField.getText().toString());
                // The listener keeps references to the dialog fields and reads their text when OK
                // is pressed, not now.
                builder.setPositiveButton("Ok", new VisitingCardDialogListener2(addEditVisitingCardActivity, autoCompleteTextView, autoCompleteTextView2, autoCompleteTextView3));
                builder.show();
                return;
            }
            case 3:
                ((AddEmergencyContactActivity) this.target).onBackPressed();
                return;
            case 4: {
                // Action 4 selects the third of three options. The radio buttons are set one by
                // one here, so the other two are cleared explicitly, and only layoutThird is left
                // visible.
                AddTourismActivity addTourismActivity = (AddTourismActivity) this.target;
                addTourismActivity.radioSecond.setChecked(false);
                addTourismActivity.radioFirst.setChecked(false);
                addTourismActivity.radioThird.setChecked(true);
                // requestFocus has no effect and returns false if focusView cannot take focus.
                addTourismActivity.focusView.requestFocus();
                addTourismActivity.layoutFirst.setVisibility(View.GONE);
                addTourismActivity.layoutSecond.setVisibility(View.GONE);
                addTourismActivity.layoutThird.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                // Action 5 builds its dialog and EditText on the static
                // DashBoardActivity.instance, not on the target, so that static field must be set
                // and still usable. The target is used only by the OK listener, together with the
                // typed text field.
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.target;
                androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(DashBoardActivity.instance);
                EditText editText2 = new EditText(DashBoardActivity.instance);
                builder.setMessage("Enter Your Message");
                builder.setTitle("Send Notification");
                builder.setView(editText2);
                builder.setPositiveButton("Ok", new DashBoardSearchClickListener(dashBoardActivity, editText2));
                // Cancel is handled by DialogCancelListener with code 0; the typed message is used
                // only by the OK listener.
                builder.setNegativeButton("Cancel", new DialogCancelListener(0));
                builder.show();
                return;
            }
            case 6: {
                // Action 6 starts NotificationImageCreationActivity, using the activity's self
                // field as the Context.
                DetailNotiListActivity detailNotiListActivity = (DetailNotiListActivity) this.target;
                detailNotiListActivity.startActivity(new Intent(detailNotiListActivity.self, NotificationImageCreationActivity.class));
                return;
            }
            case 7: {
                // Action 7's target is a callback object that holds recentVideosCount and the
                // DetailPageActivity. recentVideosCount must be non-null, or equalsIgnoreCase
                // throws a NullPointerException.
                ProductDetailCallback callback = (ProductDetailCallback) this.target;
                boolean notFound = callback.recentVideosCount.equalsIgnoreCase("0");
                DetailPageActivity detailPageActivity = callback.activity;
                // Only the exact text 0 counts as none. Any other string, the empty string
                // included, opens the video list through the static
                // DetailPageActivity.openVideoList.
                if (notFound) {
                    // A duration of 0 equals Toast.LENGTH_SHORT; every toast in this listener uses
                    // it.
                    Toast.makeText(detailPageActivity, "Not Found", 0).show();
                } else {
                    DetailPageActivity.openVideoList(detailPageActivity);
                }
                return;
            }
            case 8: {
                // Action 8 submits the download-list form. It updates an existing entry when
                // isEdit is true and adds a new one otherwise, and no request is sent while any
                // check fails.
                EditAddDownloadListActivity editAddDownloadListActivity = (EditAddDownloadListActivity) this.target;
                boolean isEdit = editAddDownloadListActivity.isEdit;
                // The starting message is also the missing-PDF prompt. Later checks overwrite it
                // only for other failures, so a PDF type with no file shows this text.
                String message = "Please Select PDF";
                PreferenceStore preferenceStore = editAddDownloadListActivity.preferences;
                int pdfType = editAddDownloadListActivity.pdfType;
                int imageType = editAddDownloadListActivity.imageType;
                // In edit mode the checks run in this order: file name non-empty, then image type
                // without a file, then PDF type without a file. Only the first failure is
                // reported.
                if (isEdit) {
                    if (!editAddDownloadListActivity.fileNameInput.getText().toString().equalsIgnoreCase("")) {
                        int selectedType = editAddDownloadListActivity.selectedType;
                        File selectedFile = editAddDownloadListActivity.selectedFile;
                        // The single & evaluates both operands, but both are plain comparisons, so
                        // the result equals that of &&. Example: selectedType equal to imageType
                        // with selectedFile null gives true & true, so Please Select Image is
                        // shown and the method returns.
                        if ((selectedType == imageType) & (selectedFile == null)) {
                            message = "Please Select Image";
                            Toast.makeText(editAddDownloadListActivity, message, 0).show();
                            return;
                        }
                        if ((selectedType == pdfType) & (selectedFile == null)) {
                            Toast.makeText(editAddDownloadListActivity, message, 0).show();
                            return;
                        }
                        // The edit request carries five text parts: create holds downloadFlag,
                        // create3 the brand id from preferences, create4 the file name, create5
                        // downloadFileId and create6 the dis_id intent extra.
                        String downloadType = editAddDownloadListActivity.downloadFlag;
                        RequestBody create = RequestBody.create(MediaType.parse("test/plain"), downloadType);
                        // When editing, a new file is optional
                        MultipartBody.Part multipartPart;
                        // A null part selects the text-only update call below. A selected type
                        // other than imageType or pdfType with no file also passes the checks
                        // above and ends up here with a null part.
                        if (editAddDownloadListActivity.selectedFile == null) {
                            multipartPart = null;
                        } else {
                            File file = new File(editAddDownloadListActivity.selectedFile.getPath());
                            RequestBody create2 = RequestBody.create(MediaType.parse("*/*"), file);
                            // The file goes out under the form field name file with its local file
                            // name and a wildcard media type.
                            multipartPart = MultipartBody.Part.createFormData("file", file.getName(), create2);
                        }
                        editAddDownloadListActivity.progressBar.setVisibility(View.VISIBLE);
                        RequestBody create3 = RequestBody.create(MediaType.parse("test/plain"),
                                preferenceStore.getBrandId(editAddDownloadListActivity.getApplicationContext()));
                        RequestBody create4 = RequestBody.create(MediaType.parse("test/plain"),
                                editAddDownloadListActivity.fileNameInput.getText().toString());
                        RequestBody create5 = RequestBody.create(MediaType.parse("test/plain"), editAddDownloadListActivity.downloadFileId);
                        MediaType textType = MediaType.parse("test/plain");
                        String disId = editAddDownloadListActivity.getIntent().getStringExtra("dis_id");
                        // Throws a NullPointerException if the screen was started without a dis_id
                        // extra. This happens after the progress bar is shown but before any
                        // request is built or sent.
                        Objects.requireNonNull(disId);
                        RequestBody create6 = RequestBody.create(textType, disId);
                        if (!editAddDownloadListActivity.fileNameInput.getText().toString().equalsIgnoreCase("")) {
                            editAddDownloadListActivity.progressBar.setVisibility(View.VISIBLE);
                            ApiService apiService = ApiClient.getClient();
                            Call<String> call;
                            Callback<String> callback;
                            // There are two endpoints. updateDownloadFile takes only the five text
                            // parts, and updateDownloadFileMulti inserts the file part second.
                            // Each uses its own callback class, and the argument order must match
                            // the ApiService declarations.
                            if (multipartPart == null) {
                                call = apiService.updateDownloadFile(create6, create3, create4, create, create5);
                                callback = new EditDownloadListCallback(editAddDownloadListActivity);
                            } else {
                                call = apiService.updateDownloadFileMulti(create6, multipartPart, create3, create4, create, create5);
                                callback = new EditDownloadListCallback2(editAddDownloadListActivity);
                            }
                            // Retrofit runs the request in the background and, on Android,
                            // delivers the result or failure to the callback on the main thread.
                            call.enqueue(callback);
                            return;
                        }
                    }
                    // Reached in edit mode when the file name is empty; the error is set on the
                    // input field instead of shown as a toast.
                    editAddDownloadListActivity.fileNameInput.setError("Please Enter File Name");
                } else if (editAddDownloadListActivity.fileNameInput.getText().toString().equalsIgnoreCase("")) {
                    editAddDownloadListActivity.fileNameInput.setError("Please Enter File Name");
                } else {
                    // Add mode also needs a chosen type, and 0 means none. Example: an entered
                    // file name with selectedType 0 shows Please Select Image or PDF.
                    int selectedType = editAddDownloadListActivity.selectedType;
                    if (selectedType == 0) {
                        message = "Please Select Image or PDF";
                    } else {
                        File selectedFile = editAddDownloadListActivity.selectedFile;
                        if ((selectedType == imageType) & (selectedFile == null)) {
                            message = "Please Select Image";
                        } else if (!((selectedType == pdfType) & (selectedFile == null))) {
                            File file2 = new File(editAddDownloadListActivity.selectedFile.getPath());
                            RequestBody create7 = RequestBody.create(MediaType.parse("*/*"), file2);
                            // Unlike edit mode, the add request sends no downloadFlag or
                            // downloadFileId. addDownloadFile gets dis_id, the file part, the
                            // brand id and the name, and it reuses EditDownloadListCallback.
                            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file2.getName(), create7);
                            RequestBody create8 = RequestBody.create(MediaType.parse("test/plain"),
                                    preferenceStore.getBrandId(editAddDownloadListActivity.getApplicationContext()));
                            RequestBody create9 = RequestBody.create(MediaType.parse("test/plain"),
                                    editAddDownloadListActivity.fileNameInput.getText().toString());
                            MediaType textType = MediaType.parse("test/plain");
                            String disId = editAddDownloadListActivity.getIntent().getStringExtra("dis_id");
                            Objects.requireNonNull(disId);
                            RequestBody create10 = RequestBody.create(textType, disId);
                            editAddDownloadListActivity.progressBar.setVisibility(View.VISIBLE);
                            ApiClient.getClient().addDownloadFile(create10, filePart, create8, create9)
                                    .enqueue(new EditDownloadListCallback(editAddDownloadListActivity));
                            return;
                        }
                    }
                    // One toast serves every add-mode failure after the name check and shows
                    // whichever message was last assigned.
                    Toast.makeText(editAddDownloadListActivity, message, 0).show();
                }
                return;
            }
            case 9: {
                // Action 9 saves an edited sponsor advert. It first normalises the district and
                // display mode, then checks the form, then picks one of four upload calls
                // according to which images are present.
                EditSponsorActivity editSponsorActivity = (EditSponsorActivity) this.target;
                // A checked areaCheckBox sends district 0 instead of selectedDistId. The value is
                // stored on the activity and read by every request path below.
                if (editSponsorActivity.areaCheckBox.isChecked()) {
                    editSponsorActivity.districtIdSelected = "0";
                } else {
                    editSponsorActivity.districtIdSelected = editSponsorActivity.selectedDistId;
                }
                // The radios are tested in the order youtube, banner, multiple, and the first
                // checked one wins. If none is checked, selectedMode keeps its earlier value, and
                // the mode check below rejects it only when that value is 0.
                if (editSponsorActivity.youtubeRadio.isChecked()) {
                    editSponsorActivity.selectedMode = editSponsorActivity.youtubeMode;
                } else if (editSponsorActivity.bannerRadio.isChecked()) {
                    editSponsorActivity.selectedMode = editSponsorActivity.bannerMode;
                } else if (editSponsorActivity.multipleRadio.isChecked()) {
                    editSponsorActivity.selectedMode = editSponsorActivity.multipleMode;
                }
                // Every failed check assigns toastContext and message and falls through to the
                // single toast at the end. Only a path that enqueues a request returns early.
                EditSponsorActivity toastContext;
                String message;
                // Checks run in this order: title, description, YouTube link, mode, start date.
                // Example: a filled title with an empty description marks descriptionField
                // Required, toasts Please add brand description, and never reaches the link check.
                if (editSponsorActivity.titleInput.getText().toString().equalsIgnoreCase("")) {
                    TextView brandNameView = editSponsorActivity.titleInput;
                    brandNameView.setError("Required");
                    toastContext = editSponsorActivity.context;
                    message = "Please add brand name";
                } else if (editSponsorActivity.descriptionField.getText().toString().equalsIgnoreCase("")) {
                    TextView contentView = editSponsorActivity.descriptionField;
                    contentView.setError("Required");
                    toastContext = editSponsorActivity.context;
                    message = "Please add brand description";
                } else if (!TextUtils.equals(editSponsorActivity.txtYoutubeUrl.getText().toString(), "")
                        & !MediaUtils.isYoutubeUrl(editSponsorActivity.txtYoutubeUrl.getText().toString())) {
                    TextView youtubeView = editSponsorActivity.txtYoutubeUrl;
                    youtubeView.setError("Invalid");
                    toastContext = editSponsorActivity.context;
                    message = "Invalid youtube link";
                } else if (editSponsorActivity.selectedMode == 0) {
                    toastContext = editSponsorActivity.context;
                    message = "Select Type which you want to show";
                } else {
                    // A non-empty start date is required before any upload; when it is empty,
                    // control drops to the Select Date toast below.
                    if (!editSponsorActivity.egStartdateLink.getText().toString().equalsIgnoreCase("")) {
                        // obj, obj2 and obj3 hold the title, the linkInput text and the
                        // description, and all four request paths reuse them.
                        String obj = editSponsorActivity.titleInput.getText().toString();
                        String obj2 = editSponsorActivity.linkInput.getText().toString();
                        String obj3 = editSponsorActivity.descriptionField.getText().toString();
                        // True only when there is no imageFile, no logoFile and useLogoCheck is
                        // unchecked. In that case the plain updateUserInfoFull call sends every
                        // field as a string, with no multipart parts.
                        boolean noImages = editSponsorActivity.imageFile == null & editSponsorActivity.logoFile == null
                                & !editSponsorActivity.useLogoCheck.isChecked();
                        // Every path reads sponsorList.get(0) for the advert id, so the list needs
                        // at least one entry, or an IndexOutOfBoundsException is thrown before any
                        // request.
                        ArrayList<Sponsor> sponsorList = editSponsorActivity.sponsorList;
                        PreferenceStore preferenceHelper = editSponsorActivity.preferences;
                        Call<String> call;
                        Callback<String> callback;
                        // The upload call depends on which images (thumb, logo or a generated logo) are present
                        if (noImages) {
                            editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                            String sponsorId = sponsorList.get(0).getAdveId();
                            String startDate = editSponsorActivity.egStartdateLink.getText().toString().equalsIgnoreCase("")
                                    ? sponsorList.get(0).getDate()
                                    : editSponsorActivity.egStartdateLink.getText().toString();
                            String youtubeUrl = editSponsorActivity.txtYoutubeUrl.getText().toString();
                            // The phone and userId arguments both come from getOtpPhone, so the
                            // same value fills both parameters; the multipart paths do the same.
                            String phone = preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext());
                            String userId = preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext());
                            String type = String.valueOf(editSponsorActivity.selectedMode);
                            // expiry holds districtIdSelected and goes first. The literal 0 and
                            // egtoDate before egfromDate follow the same argument order the
                            // multipart calls use.
                            String expiry = String.valueOf(editSponsorActivity.districtIdSelected);
                            call = ApiClient.getClient()
                                    .updateUserInfoFull(expiry, sponsorId, obj, obj2, obj3, youtubeUrl, phone, userId, type,
                                            editSponsorActivity.egtoDate, editSponsorActivity.egfromDate, "0", startDate);
                            callback = new EditSponsorCallback5(editSponsorActivity);
                        } else {
                            // Image choice: both files go to updateUserMultipartFullWithThumbnail,
                            // a thumb only to updateUserMultipartFull, and a logo only to
                            // updateUserMultipartWithDays. With neither file, a logo rendered from
                            // the imgMake view is sent through updateUserMultipartWithDays.
                            File logoFile = editSponsorActivity.logoFile;
                            File thumbFile = editSponsorActivity.imageFile;
                            // Example: imageFile set with logoFile null fails this test and takes
                            // the thumb-only branch, so no logo part is sent.
                            if ((thumbFile != null) & (logoFile != null)) {
                                RequestBody logoBody = RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.logoFile);
                                // logo and image are the multipart form field names; each part
                                // carries its local file name and an image wildcard media type.
                                MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", editSponsorActivity.logoFile.getName(), logoBody);
                                editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                                RequestBody thumbBody = RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.imageFile);
                                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", editSponsorActivity.imageFile.getName(), thumbBody);
                                RequestBody brandBody = RequestBody.create(MediaType.parse("test/plain"), obj);
                                RequestBody addressBody = RequestBody.create(MediaType.parse("test/plain"), obj2);
                                RequestBody contentBody = RequestBody.create(MediaType.parse("test/plain"), obj3);
                                RequestBody youtubeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        editSponsorActivity.txtYoutubeUrl.getText().toString());
                                RequestBody phoneBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody userIdBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody typeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        String.valueOf(editSponsorActivity.selectedMode));
                                RequestBody expiryBody = RequestBody.create(MediaType.parse("test/plain"),
                                        String.valueOf(editSponsorActivity.districtIdSelected));
                                RequestBody idBody = RequestBody.create(MediaType.parse("test/plain"), sponsorList.get(0).getAdveId());
                                String startDate = editSponsorActivity.egStartdateLink.getText().toString().equalsIgnoreCase("")
                                        ? sponsorList.get(0).getDate()
                                        : editSponsorActivity.egStartdateLink.getText().toString();
                                RequestBody startDateBody = RequestBody.create(MediaType.parse("test/plain"), startDate);
                                RequestBody zeroBody = RequestBody.create(MediaType.parse("test/plain"), "0");
                                RequestBody fromDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egfromDate);
                                RequestBody toDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egtoDate);
                                // The server parameters are positional: expiry, id, brand, address
                                // (which holds the linkInput text), content, youtube, image, logo,
                                // phone, user id, type, zero, to date, from date, start date.
                                // Reordering them sends values to the wrong parameters.
                                call = ApiClient.getClient()
                                        .updateUserMultipartFullWithThumbnail(expiryBody, idBody, brandBody, addressBody, contentBody, youtubeBody,
                                                imagePart, logoPart, phoneBody, userIdBody, typeBody, zeroBody, toDateBody,
                                                fromDateBody, startDateBody);
                                callback = new EditSponsorCallback6(editSponsorActivity);
                            } else if (thumbFile != null) {
                                editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                                RequestBody thumbBody = RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.imageFile);
                                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", editSponsorActivity.imageFile.getName(), thumbBody);
                                RequestBody brandBody = RequestBody.create(MediaType.parse("test/plain"), obj);
                                RequestBody addressBody = RequestBody.create(MediaType.parse("test/plain"), obj2);
                                RequestBody contentBody = RequestBody.create(MediaType.parse("test/plain"), obj3);
                                RequestBody youtubeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        editSponsorActivity.txtYoutubeUrl.getText().toString());
                                RequestBody phoneBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody userIdBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody typeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        String.valueOf(editSponsorActivity.selectedMode));
                                RequestBody idBody = RequestBody.create(MediaType.parse("test/plain"), sponsorList.get(0).getAdveId());
                                String startDate = editSponsorActivity.egStartdateLink.getText().toString().equalsIgnoreCase("")
                                        ? sponsorList.get(0).getDate()
                                        : editSponsorActivity.egStartdateLink.getText().toString();
                                RequestBody startDateBody = RequestBody.create(MediaType.parse("test/plain"), startDate);
                                RequestBody expiryBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.districtIdSelected);
                                RequestBody zeroBody = RequestBody.create(MediaType.parse("test/plain"), "0");
                                RequestBody fromDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egfromDate);
                                RequestBody toDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egtoDate);
                                call = ApiClient.getClient()
                                        .updateUserMultipartFull(expiryBody, idBody, brandBody, addressBody, contentBody, youtubeBody,
                                                imagePart, phoneBody, userIdBody, typeBody, zeroBody, toDateBody, fromDateBody,
                                                startDateBody);
                                callback = new EditSponsorCallback7(editSponsorActivity);
                            } else if (logoFile != null) {
                                RequestBody logoBody = RequestBody.create(MediaType.parse("image/*"), editSponsorActivity.logoFile);
                                MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", editSponsorActivity.logoFile.getName(), logoBody);
                                editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                                RequestBody brandBody = RequestBody.create(MediaType.parse("test/plain"), obj);
                                RequestBody addressBody = RequestBody.create(MediaType.parse("test/plain"), obj2);
                                RequestBody contentBody = RequestBody.create(MediaType.parse("test/plain"), obj3);
                                RequestBody youtubeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        editSponsorActivity.txtYoutubeUrl.getText().toString());
                                RequestBody phoneBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody userIdBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody typeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        String.valueOf(editSponsorActivity.selectedMode));
                                RequestBody idBody = RequestBody.create(MediaType.parse("test/plain"), sponsorList.get(0).getAdveId());
                                String startDate = editSponsorActivity.egStartdateLink.getText().toString().equalsIgnoreCase("")
                                        ? sponsorList.get(0).getDate()
                                        : editSponsorActivity.egStartdateLink.getText().toString();
                                RequestBody startDateBody = RequestBody.create(MediaType.parse("test/plain"), startDate);
                                RequestBody expiryBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.districtIdSelected);
                                RequestBody zeroBody = RequestBody.create(MediaType.parse("test/plain"), "0");
                                RequestBody fromDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egfromDate);
                                RequestBody toDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egtoDate);
                                call = ApiClient.getClient()
                                        .updateUserMultipartWithDays(expiryBody, idBody, brandBody, addressBody, contentBody, youtubeBody,
                                                logoPart, phoneBody, userIdBody, typeBody, zeroBody, toDateBody, fromDateBody,
                                                startDateBody);
                                callback = new SponsorSaveCallback(editSponsorActivity);
                            } else {
                                if (!editSponsorActivity.useLogoCheck.isChecked()) {
                                    return;
                                }
                                // The logo is rendered from the imgMake view and saved before upload
                                MediaUtils.saveViewImage(editSponsorActivity.context, editSponsorActivity.findViewById(R.id.imgMake));
                                // The file is opened only after saveViewImage runs, and the upload
                                // reads whichever file the getImgPath preference names at this
                                // point.
                                File madeLogo = new File(preferenceHelper.getImgPath(editSponsorActivity.getApplicationContext()));
                                RequestBody logoBody = RequestBody.create(MediaType.parse("image/*"), madeLogo);
                                MultipartBody.Part logoPart = MultipartBody.Part.createFormData("logo", madeLogo.getName(), logoBody);
                                editSponsorActivity.progressBar.setVisibility(View.VISIBLE);
                                RequestBody brandBody = RequestBody.create(MediaType.parse("test/plain"), obj);
                                RequestBody addressBody = RequestBody.create(MediaType.parse("test/plain"), obj2);
                                RequestBody contentBody = RequestBody.create(MediaType.parse("test/plain"), obj3);
                                RequestBody youtubeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        editSponsorActivity.txtYoutubeUrl.getText().toString());
                                RequestBody phoneBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody userIdBody = RequestBody.create(MediaType.parse("test/plain"),
                                        preferenceHelper.getOtpPhone(editSponsorActivity.getApplicationContext()));
                                RequestBody typeBody = RequestBody.create(MediaType.parse("test/plain"),
                                        String.valueOf(editSponsorActivity.selectedMode));
                                RequestBody idBody = RequestBody.create(MediaType.parse("test/plain"), sponsorList.get(0).getAdveId());
                                String startDate = editSponsorActivity.egStartdateLink.getText().toString().equalsIgnoreCase("")
                                        ? sponsorList.get(0).getDate()
                                        : editSponsorActivity.egStartdateLink.getText().toString();
                                RequestBody startDateBody = RequestBody.create(MediaType.parse("test/plain"), startDate);
                                RequestBody expiryBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.districtIdSelected);
                                RequestBody zeroBody = RequestBody.create(MediaType.parse("test/plain"), "0");
                                RequestBody fromDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egfromDate);
                                RequestBody toDateBody = RequestBody.create(MediaType.parse("test/plain"), editSponsorActivity.egtoDate);
                                call = ApiClient.getClient()
                                        .updateUserMultipartWithDays(expiryBody, idBody, brandBody, addressBody, contentBody, youtubeBody,
                                                logoPart, phoneBody, userIdBody, typeBody, zeroBody, toDateBody, fromDateBody,
                                                startDateBody);
                                // Both logo paths call updateUserMultipartWithDays, but the
                                // generated logo is handled by SponsorSaveCallback2 and the
                                // selected logo file by SponsorSaveCallback.
                                callback = new SponsorSaveCallback2(editSponsorActivity);
                            }
                        }
                        // One enqueue serves whichever call and callback the chosen branch
                        // assigned; that branch has already made the progress bar visible.
                        call.enqueue(callback);
                        return;
                    }
                    toastContext = editSponsorActivity.context;
                    message = "Select Date which date you starting showing your adv.";
                }
                Toast.makeText(toastContext, message, 0).show();
                return;
            }
            case 10:
                // All handling for this click happens in MediaUtils.openYoutubeApp, which gets
                // the activity's activityRef.
                MediaUtils.openYoutubeApp(((EditTourYoutubeVideoActivity) this.target).activityRef);
                return;
            case 11: {
                // Action 11 only swaps the background of the relProfile view for the ic_circle3
                // drawable.
                GetOnlyProfileImgActivity getOnlyProfileImgActivity = (GetOnlyProfileImgActivity) this.target;
                getOnlyProfileImgActivity.findViewById(R.id.relProfile).setBackgroundResource(R.drawable.ic_circle3);
                return;
            }
            case 12: {
                // Action 12 clears the postNotiTit flag through the static MainActivity.prefStore,
                // then opens KanoNotificationActivity.
                MainActivity mainActivity = (MainActivity) this.target;
                Context applicationContext = mainActivity.getApplicationContext();
                MainActivity.prefStore.setPostNotiTit(applicationContext, false);
                // The intent is built on the static MainActivity.instance, which must already be
                // set.
                mainActivity.startActivity(new Intent(MainActivity.instance, KanoNotificationActivity.class));
                return;
            }
            case 13: {
                // Action 13 runs the back handling first and then clears distPostFrom. The write
                // uses the application context, which remains valid even if the back press
                // finishes the activity.
                NewsActivity newsActivity = (NewsActivity) this.target;
                newsActivity.onBackPressed();
                Context applicationContext = newsActivity.getApplicationContext();
                newsActivity.preferences.setDistPostFrom(applicationContext, false);
                return;
            }
            case 14:
                ((PromoteDetailPageActivity) this.target).onBackPressed();
                return;
            case 15:
                ((ServiceProductListActivity) this.target).onBackPressed();
                return;
            case 16: {
                // Action 16 clears the fromOtp flag, then opens VisitingCardProfileActivity using
                // the static UserProfileActvity.instance as the Context.
                UserProfileActvity userProfileActvity = (UserProfileActvity) this.target;
                Context applicationContext = userProfileActvity.getApplicationContext();
                userProfileActvity.prefs.setFromOtp(applicationContext, false);
                userProfileActvity.startActivity(new Intent(UserProfileActvity.instance, VisitingCardProfileActivity.class));
                return;
            }
            case 17: {
                // Action 17 builds its intent on the static HomeFragment.activity and starts it
                // from the fragment, and pendingLabel must be non-null. An empty pendingLabel
                // opens AddSponserAdvActivity with no extras. Otherwise EditSponsorActivity
                // receives ADV_ID set to pendingLabel, with FROMUSER false and FROMHOME true.
                HomeFragment homeSponsorFragment = (HomeFragment) this.target;
                Intent dia;
                if (HomeFragment.pendingLabel.equalsIgnoreCase("")) {
                    dia = new Intent(HomeFragment.activity, AddSponserAdvActivity.class);
                } else {
                    dia = new Intent(HomeFragment.activity, EditSponsorActivity.class);
                    dia.putExtra("FROMUSER", false);
                    dia.putExtra("FROMHOME", true);
                    dia.putExtra("ADV_ID", HomeFragment.pendingLabel);
                }
                homeSponsorFragment.startActivity(dia);
                return;
            }
            default: {
                // Any action code outside 0 to 17 opens SearchActivity from the home screen with
                // an empty CAT_ID, ISTALUKA false, ISHOME true and FROMHOMEMIKE false.
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intent intent = new Intent(HomeFragment.activity, SearchActivity.class);
                intent.putExtra("CAT_ID", "");
                intent.putExtra("ISTALUKA", false);
                intent.putExtra("ISHOME", true);
                intent.putExtra("FROMHOMEMIKE", false);
                homeFragment.startActivity(intent);
                return;
            }
        }
    }
}
