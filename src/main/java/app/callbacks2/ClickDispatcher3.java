/*
 * Acts as a single click listener whose behaviour is fixed at construction by an index. onClick
 * casts the stored owner to the activity or callback type that index expects, then acts on it.
 * Most branches just navigate back, some start another screen with extras, and index 4 uploads an
 * edited tourism slider image. The owner's type must match the index, or the cast throws
 * ClassCastException when clicked.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.BrandDetailCallback;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddServiceProductActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.activity.EditMutliTourismActivity;
import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;
import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;
import com.elverel.stepupgujarat.activity.PopUpDetailActivity;
import com.elverel.stepupgujarat.activity.SSZoomDetailActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.activity.ZoomPositiveActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;
import com.elverel.stepupgujarat.quiz.AddQuizSelectionActivity;
import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;

import app.network.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Objects;

import retrofit2.Call;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Click listener shared by several screens; the index picks the action.
 */
public final class ClickDispatcher3 implements View.OnClickListener {

    /**
     * Selects the switch branch. Values 0 to 12 have their own case, and every other value reaches
     * the default branch.
     */
    public final int _discriminator_Do_Not_Use;
    /**
     * Owner object that each branch casts to its own expected type.
     */
    public final Object _slot;

    public ClickDispatcher3(int idx, Object owner) {
        this._discriminator_Do_Not_Use = idx;
        this._slot = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (_discriminator_Do_Not_Use) {
            // Switches the add-address form to English: only the English radio is checked and only
            // the English layout stays visible.
            case 0: {
                AddEditVisitingCardActivity activity = (AddEditVisitingCardActivity) _slot;
                activity.addHindiRadio.setChecked(false);
                activity.addEnglishRadio.setChecked(true);
                activity.addGujRadio.setChecked(false);
                activity.engAddLayout.setVisibility(View.VISIBLE);
                activity.gujAddLayout.setVisibility(View.GONE);
                activity.hinAddLayout.setVisibility(View.GONE);
                break;
            }
            case 1: {
                AddServiceProductActivity activity = (AddServiceProductActivity) _slot;
                NativeAd events = AddServiceProductActivity.nativeAd;
                activity.onBackPressed();
                break;
            }
            case 2: {
                // Opens the download list for the dashboard's district and stored brand, with
                // FROMDB set to true.
                DashBoardActivity activity = (DashBoardActivity) _slot;
                DashBoardActivity dashboard = DashBoardActivity.instance;
                Intent intent = new Intent(activity.getApplicationContext(), DownloadListActivity.class);
                intent.putExtra("FROMDB", true);
                intent.putExtra("dis_id", activity.distId);
                intent.putExtra("BRAND_ID", activity.preferences.getBrandId(activity.getApplicationContext()));
                activity.startActivity(intent);
                break;
            }
            case 3: {
                // Here the owner is a BrandDetailCallback, and its activity is used to open the
                // video list.
                BrandDetailCallback callback = (BrandDetailCallback) _slot;
                DetailPageActivity.openVideoList(callback.activity);
                break;
            }
            case 4: {
                EditMutliTourismActivity activity = (EditMutliTourismActivity) _slot;
                // The toast shows unless an image file is chosen and the IMGS extra is non-empty.
                // Because "&" evaluates both sides, the IMGS extra must exist even when no file is
                // chosen, or requireNonNull throws.
                if (!(activity.imageFile != null & !Objects.requireNonNull(activity.getIntent().getStringExtra("IMGS")).equalsIgnoreCase(""))) {
                    Toast.makeText(activity.activity, "Please Select Image", Toast.LENGTH_SHORT).show();
                } else {
                    RequestBody fileBody = RequestBody.create(
                            MediaType.parse("image/*"),
                            activity.imageFile);
                    MultipartBody.Part fileMultipart = MultipartBody.Part.createFormData(
                            "image",
                            activity.imageFile.getName(),
                            fileBody);
                    // The spinner is shown before the request is built and enqueued. The reply is
                    // handled asynchronously by EditTourismCallback.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    RequestBody idsBody = RequestBody.create(
                            MediaType.parse("text/plain"),
                            Objects.requireNonNull(activity.getIntent().getStringExtra("IDS")));
                    RequestBody distBody = RequestBody.create(
                            MediaType.parse("text/plain"),
                            Objects.requireNonNull(activity.getIntent().getStringExtra("dist_id")));
                    Call<String> call = ApiClient.getApi()
                            .editTourismSliderImage(distBody, fileMultipart, idsBody);
                    call.enqueue(new EditTourismCallback(activity));
                }
                break;
            }
            case 5: {
                EditSponsorMultiActivity activity = (EditSponsorMultiActivity) _slot;
                NativeAd events = EditSponsorMultiActivity.nativeAd;
                activity.onBackPressed();
                break;
            }
            case 6: {
                LogoImgSelectActivity activity = (LogoImgSelectActivity) _slot;
                int state = LogoImgSelectActivity.DEFAULT_STATE;
                activity.onBackPressed();
                break;
            }
            case 7: {
                PopUpDetailActivity activity = (PopUpDetailActivity) _slot;
                int type = PopUpDetailActivity.DEFAULT_TYPE;
                activity.onBackPressed();
                break;
            }
            case 8: {
                SSZoomDetailActivity activity = (SSZoomDetailActivity) _slot;
                int pos = SSZoomDetailActivity.DEFAULT_POSITION;
                activity.onBackPressed();
                break;
            }
            case 9: {
                UserProfileActvity activity = (UserProfileActvity) _slot;
                UserProfileActvity instance = UserProfileActvity.instance;
                // Opens the daily feed limited to the user's own posts: FROMPROFILE true, FROMKANO
                // false, with a fixed category title. The static instance serves as the intent's
                // context.
                Intent intent = new Intent(UserProfileActvity.instance, DailyFeedActivity.class);
                intent.putExtra("FROMKANO", false);
                intent.putExtra("CATNAME", "Positive World Posted By You");
                intent.putExtra("FROMPROFILE", true);
                activity.startActivity(intent);
                break;
            }
            case 10: {
                VisitingCardActivity activity = (VisitingCardActivity) _slot;
                VisitingCardActivity instance = VisitingCardActivity.instance;
                // Navigates back first, then resets the district post-from flag to false in
                // preferences.
                activity.onBackPressed();
                activity.prefs.setDistPostFrom(activity.getApplicationContext(), false);
                break;
            }
            case 11: {
                ZoomPositiveActivity activity = (ZoomPositiveActivity) _slot;
                int index = ZoomPositiveActivity.DEFAULT_INDEX;
                activity.onBackPressed();
                break;
            }
            case 12: {
                AddQuizSelectionActivity activity = (AddQuizSelectionActivity) _slot;
                AddQuizSelectionActivity instance = AddQuizSelectionActivity.instance;
                activity.onBackPressed();
                break;
            }
            // Catches every index other than 0 to 12, so an unexpected index needs a
            // QuestionForSharingActivity owner.
            default: {
                QuestionForSharingActivity activity = (QuestionForSharingActivity) _slot;
                QuestionForSharingActivity instance = QuestionForSharingActivity.instance;
                activity.onBackPressed();
                break;
            }
        }
    }
}
