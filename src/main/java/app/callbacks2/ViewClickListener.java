/*
 * Routes one View click to one of eighteen screen actions: kinds 0 to 16 each have a case, and any
 * other value takes the default. owner is the activity, fragment or callback the action works on.
 * Each case casts owner to its own class, so kind and owner must agree or the click throws
 * ClassCastException. Some cases switch language or mode layouts, some open pickers through the
 * owner's ActivityResult launchers, and some go back. Others build multipart uploads for ApiClient
 * and hand the reply to a dedicated callback class. A few cases read static instance fields of
 * their activity rather than owner.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.BrandDetailCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import app.feed.FeedbackFragment;
import app.network.ApiClient;
import app.quiz.SharingAddQuestionCallback;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.AddServiceProductActivity;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditServiceProductActivity;
import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;
import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;
import com.elverel.stepupgujarat.activity.PopUpDetailActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;

import java.io.File;
import java.util.Objects;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class ViewClickListener implements View.OnClickListener {

    /** Click action: 0=AddBookActivity, 1=AddEditVisitingCardActivity, 2=AddEmergencyContactActivity,
     *  3=AddJobActivity, 4=AddServiceProductActivity, 5=CategoryActivity, 6=BrandDetailCallback,
     *  7=EditAddDownloadListActivity, 8=EditServiceProductActivity, 9=EditSponsorMultiActivity,
     *  10=LogoImgSelectActivity, 11=PopUpDetailActivity, 12=SearchActivity, 13=UserProfileActvity,
     *  14=VisitingCardActivity, 15=DailyFeedActivity, 16=FeedbackFragment, any other=QuestionForSharingActivity. */
    public final int kind;
    public final Object owner;

    public ViewClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only kind decides the branch; the clicked view v is never read.
        switch (kind) {
            case 0: {
                // Add book: apply the selected font to the label.
                AddBookActivity addBookActivity = (AddBookActivity) owner;
                // Only the label's typeface changes; no other state of the book screen is touched.
                addBookActivity.fontSetLabel.setTypeface(addBookActivity.xxxFont);
                break;
            }
            case 1: {
                // Add/edit visiting card: switch the address input to Gujarati.
                AddEditVisitingCardActivity cardActivity = (AddEditVisitingCardActivity) owner;
                // All three address radios and layouts are set on every click, so one language
                // stays active whatever came before; unlike the brand switch, no field takes
                // focus.
                cardActivity.addHindiRadio.setChecked(false);
                cardActivity.addEnglishRadio.setChecked(false);
                cardActivity.addGujRadio.setChecked(true);
                cardActivity.engAddLayout.setVisibility(View.GONE);
                cardActivity.gujAddLayout.setVisibility(View.VISIBLE);
                cardActivity.hinAddLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                // Add emergency contact: switch the name input to English.
                AddEmergencyContactActivity contactActivity = (AddEmergencyContactActivity) owner;
                contactActivity.englishRadio.setChecked(true);
                contactActivity.gujRadio.setChecked(false);
                contactActivity.hindiRadio.setChecked(false);
                contactActivity.engNameText.requestFocus();
                contactActivity.engNameLayout.setVisibility(View.VISIBLE);
                contactActivity.gujNameLayout.setVisibility(View.GONE);
                contactActivity.hindiNameLayout.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // Add job: switch to image mode and open the image picker.
                AddJobActivity jobActivity = (AddJobActivity) owner;
                // editMode takes the value of modeNone, and the tabs are restyled. The text icon
                // and label turn light grey (#959595), and the image label turns dark (#4d4d4c).
                jobActivity.editMode = jobActivity.modeNone;
                jobActivity.textIcon.setBackground(jobActivity.getResources().getDrawable(R.drawable.ic_text_light_grey));
                jobActivity.imageIcon.setBackground(jobActivity.getResources().getDrawable(R.drawable.ic_placeholder_grey));
                TextView textLabel = jobActivity.findViewById(R.id.txtlb1);
                textLabel.setTextColor(Color.parseColor("#959595"));
                TextView imageLabel = jobActivity.findViewById(R.id.txtlb2);
                imageLabel.setTextColor(Color.parseColor("#4d4d4c"));
                // The status box is checked and the image container replaces the text container
                // before the picker opens, so the screen is already in image mode when it shows.
                jobActivity.statusCheck.setChecked(true);
                jobActivity.textContainer.setVisibility(View.GONE);
                jobActivity.imageContainer.setVisibility(View.VISIBLE);
                // activityRef is the intent context, and the picked image comes back through the
                // activity's pickImageLauncher.
                Intent intent = new Intent(jobActivity.activityRef, BasicActivity.class);
                jobActivity.pickImageLauncher.launch(intent);
                break;
            }
            case 4: {
                // Add service product: validate the name and image, then upload.
                AddServiceProductActivity productActivity = (AddServiceProductActivity) owner;
                String name = productActivity.serviceNameInput.getText().toString();
                // Validation goes in order: an empty name gives an inline error, then a missing
                // image gives a toast. The progress bar shows only when both checks pass.
                if (name.isEmpty()) {
                    productActivity.serviceNameInput.setError("Required");
                }  else {
                    if (productActivity.imageFile != null) {
                        productActivity.progressBar.setVisibility(View.VISIBLE);
                        MediaType imgType = MediaType.parse("image/*");
                        RequestBody imgBody = RequestBody.create(imgType, productActivity.imageFile);
                        MultipartBody.Part image =
                                MultipartBody.Part.createFormData("image",
                                        productActivity.imageFile.getName(), imgBody);
                        String nameVal = name;
                        RequestBody nameBody = RequestBody.create(MediaType.parse("test/plain"), nameVal);
                        MediaType plainType = MediaType.parse("test/plain");
                        String distId = productActivity.getIntent().getStringExtra("dis_id");
                        // A missing dis_id extra makes requireNonNull throw NullPointerException
                        // before the request is queued.
                        Objects.requireNonNull(distId);
                        RequestBody distIdVal = RequestBody.create(plainType, distId);
                        // The brand id comes from preferences at click time, while dis_id comes
                        // from the opening intent.
                        String brandId = productActivity.prefs.getBrandId(productActivity.getApplicationContext());
                        RequestBody brandIdVal = RequestBody.create(MediaType.parse("test/plain"), brandId);
                        ApiClient.getApiService()
                                .addOverServices(distIdVal, brandIdVal, nameBody, image)
                                .enqueue(new AddServiceProductCallback(productActivity));
                    } else {
                        // The toast uses the activity's self field as its context.
                        Toast.makeText(productActivity.self, "Please Select Image for Event", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 5: {
                // Category: back.
                CategoryActivity catActivity = (CategoryActivity) owner;

                catActivity.onBackPressed();
                break;
            }
            case 6: {
                // Detail page: open quick links.
                DetailPageActivity.openQuickLinks(((BrandDetailCallback) owner).activity);
                break;
            }
            case 7: {
                // Edit download list: switch to image type and open the image picker.
                EditAddDownloadListActivity listActivity = (EditAddDownloadListActivity) owner;
                // The type is switched to image, the PDF radio is cleared and the preview is shown
                // before the picker starts.
                listActivity.selectedType = listActivity.imageType;
                listActivity.pdfRadio.setChecked(false);
                listActivity.imageRadio.setChecked(true);
                listActivity.imagePreviewLayout.setVisibility(View.VISIBLE);
                listActivity.pdfLayout.setVisibility(View.GONE);
                Intent intent = new Intent(listActivity, BasicActivity.class);
                listActivity.imageLauncher.launch(intent);
                break;
            }
            case 8: {
                // Edit service product: back.
                EditServiceProductActivity editActivity = (EditServiceProductActivity) owner;

                editActivity.onBackPressed();
                break;
            }
            case 9: {
                // Edit sponsor: open the image picker once storage permission is granted.
                EditSponsorMultiActivity editActivity = (EditSponsorMultiActivity) owner;
                // Without the permission nothing opens from this click; what
                // checkWriteStoragePermission does in that case is left to MediaUtils.
                if (MediaUtils.checkWriteStoragePermission(editActivity.activityRef)) {
                    Intent intent = new Intent(editActivity.activityRef, BasicActivity.class);
                    editActivity.imagePickerLauncher.launch(intent);
                }
                break;
            }
            case 10: {
                // Logo image: open the cropping picker with a fixed 50:7 aspect ratio.
                com.elverel.stepupgujarat.activity.LogoImgSelectActivity logoActivity =
                        (com.elverel.stepupgujarat.activity.LogoImgSelectActivity) owner;
                if (MediaUtils.checkWriteStoragePermission(logoActivity.activity)) {
                    Intent intent = new Intent(logoActivity.activity, ImagePickerActivity.class);
                    // These extras ask ImagePickerActivity for a locked 50:7 crop capped at 500 by
                    // 70. The cap has the same ratio, since 500/70 = 50/7.
                    intent.putExtra("max_width", 500);
                    intent.putExtra("max_height", 70);
                    intent.putExtra("aspect_ratio_x", 50);
                    intent.putExtra("aspect_ratio_Y", 7);
                    intent.putExtra("image_picker_option", 1);
                    intent.putExtra("lock_aspect_ratio", true);
                    intent.putExtra("set_bitmap_max_width_height", true);
                    logoActivity.pickImageLauncher.launch(intent);
                }
                break;
            }
            case 11: {
                // Pop-up detail: open YouTube.
                PopUpDetailActivity detailActivity = (PopUpDetailActivity) owner;
                // self is the activity's own reference, passed as the context for opening YouTube.
                MediaUtils.openYoutubeApp(detailActivity.self);
                break;
            }
            case 12: {
                // Search: back.
                SearchActivity searchActivity = (SearchActivity) owner;

                searchActivity.onBackPressed();
                break;
            }
            case 13: {
                // User profile: the admin number opens the sponsor list, others are looked up.
                UserProfileActvity profileActvity = (UserProfileActvity) owner;
                UserProfileActvity instance = UserProfileActvity.instance;
                // The stored OTP phone is compared with a fixed number, ignoring case. A match
                // opens the sponsor list at once. Any other number shows the progress bar and
                // sends getNumSponAdver, whose reply goes to UserProfileCallback2.
                if (profileActvity.prefs.getOtpPhone(instance).equalsIgnoreCase("5550100100")) {
                    Intent intent = new Intent(instance, UserSponsorListActivity.class);
                    profileActvity.startActivity(intent);
                } else {
                    profileActvity.progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getApiService()
                            .getNumSponAdver(profileActvity.prefs.getOtpPhone(instance.getApplicationContext()))
                            .enqueue(new UserProfileCallback2(profileActvity));
                }
                break;
            }
            case 14: {
                // Visiting card: show the stored visiting card message.
                VisitingCardActivity cardActivity = (VisitingCardActivity) owner;
                Context applicationContext = cardActivity.getApplicationContext();
                // The message is read from the STEPUPKUTCH preferences file under key VISITING in
                // mode 0 (private). An absent key gives an empty string, which is still passed to
                // the dialog.
                WhatsAppDialog.showDisclaimerDialog(cardActivity,
                        applicationContext.getSharedPreferences("STEPUPKUTCH", 0).getString("VISITING", ""));
                break;
            }
            case 15: {
                // Daily feed: back.
                DailyFeedActivity feedActivity = (DailyFeedActivity) owner;
                feedActivity.onBackPressed();
                break;
            }
            case 16: {
                // Feedback: pop the back stack.
                FeedbackFragment feedbackFragment = (FeedbackFragment) owner;
                FragmentManager parentFragmentManager = feedbackFragment.getParentFragmentManager();
                // popBackStack is asynchronous: the fragment leaves when the manager next runs its
                // pending operations, not before this method returns.
                parentFragmentManager.popBackStack();
                break;
            }
            default: {
                // Question for sharing: save the image and upload the question.
                QuestionForSharingActivity sharingActivity = (QuestionForSharingActivity) owner;
                // Order matters here: the image view is saved first, so the path then read from
                // prefsHelper points at that saved file when the upload is built.
                sharingActivity.progressBar.setVisibility(View.VISIBLE);
                MediaUtils.saveViewImage(QuestionForSharingActivity.instance,
                        (ImageView) sharingActivity.findViewById(R.id.img));
                String imgPath = sharingActivity.prefsHelper.getImgPath(
                        QuestionForSharingActivity.instance.getApplicationContext());
                File file = new File(imgPath);
                // The file goes out as a part named image, under its own file name.
                RequestBody imgFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part image =
                        MultipartBody.Part.createFormData("image", file.getName(), imgFile);
                RequestBody title = RequestBody.create(
                        MediaType.parse("test/plain"),
                        ((TextView) sharingActivity.findViewById(R.id.txtTitle)).getText().toString());
                RequestBody desc = RequestBody.create(
                        MediaType.parse("test/plain"),
                        sharingActivity.descText.getText().toString());
                RequestBody number = RequestBody.create(
                        MediaType.parse("test/plain"),
                        sharingActivity.prefsHelper.getOtpPhone(
                                QuestionForSharingActivity.instance.getApplicationContext()));
                // The status part is the fixed string 0.
                String replyCount = "0";
                RequestBody status = RequestBody.create(MediaType.parse("test/plain"), replyCount);
                // Title, description, phone and status go as text parts with the image, and
                // SharingAddQuestionCallback handles the reply.
                ApiClient.getApiService()
                        .addLevelQuiz(title, desc, number, status, image)
                        .enqueue(new SharingAddQuestionCallback(sharingActivity));
                break;
            }
        }
    }
}
