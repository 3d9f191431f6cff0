/*
 * Serves many screens through a single click listener class. The constructor's code selects a
 * branch in onClick, and the Object is cast to that branch's type: an activity, a fragment, or for
 * code 15 a district id string. Branches open date pickers, confirmation dialogs or image pickers,
 * validate form fields before enqueuing Retrofit calls, or start activities with extras taken from
 * the target's fields and static members. A code paired with the wrong target throws
 * ClassCastException when clicked, and any code outside 0 to 18 runs the offline-quiz option
 * branch.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAd;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;
import com.elverel.stepupgujarat.activity.RecentPostActivity;
import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.VisionImageActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import app.feed.HomeFragment;
import ads.VideoListFragment;

import app.callbacks.MediaUtils;
import app.network.ApiClient;

import java.util.Calendar;
import android.text.TextUtils;

public final class ViewClickListener2 implements View.OnClickListener
{
    /**
     * Codes 0 to 18 each have their own branch; every other value, including negatives, goes to
     * the default branch.
     */
    public final int kind;
    /**
     * Must be of the type the selected branch casts to, or a String for code 15.
     */
    public final Object target;

    public ViewClickListener2(int kindCode, Object targetObj)
    {
        kind = kindCode;
        target = targetObj;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                AddBookActivity bookActivity = (AddBookActivity) target;
                // Only the label's typeface changes, to the activity's xLinesFont.
                bookActivity.fontSetLabel.setTypeface(bookActivity.xLinesFont);
                return;
            }
            case 1:
            {
                AddEventActivity eventActivity = (AddEventActivity) target;
                // Reading the static nativeAd into an unused local has no effect on the click; the
                // same pattern recurs in codes 2, 3, 5, 7, 11 and 16.
                NativeAd lckResource = AddEventActivity.nativeAd;
                Calendar calendar = Calendar.getInstance();
                // The picker starts on today's date and reports the chosen date to
                // AddEventDateListener.
                DatePickerDialog dialog = new DatePickerDialog(eventActivity, new AddEventDateListener(eventActivity),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // only dates from today up to one year ahead can be picked
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                // calendar still holds the current time, so adding 365 days gives the upper bound;
                // across a 29 February this ends one calendar day short of the same date next
                // year.
                calendar.add(Calendar.DAY_OF_MONTH, 365);
                dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                dialog.show();
                return;
            }
            case 2:
            {
                AddNewsPaperActivity newsPaperActivity = (AddNewsPaperActivity) target;
                NativeAd nativeAdLoader = AddNewsPaperActivity.nativeAd;
                // Behaves like the system back button for the newspaper editor.
                newsPaperActivity.onBackPressed();
                return;
            }
            case 3:
            {
                AddSponserAdvActivity sponsorActivity = (AddSponserAdvActivity) target;
                NativeAd nativeAdNetwork = AddSponserAdvActivity.nativeAd;
                // Only sets the imgMake view's background to the black circle drawable; code 7
                // does the same on EditSponsorActivity.
                sponsorActivity.findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle_blck);
                return;
            }
            case 4:
            {
                DashBoardActivity dashBoardActivity = (DashBoardActivity) target;
                DashBoardActivity instance = DashBoardActivity.instance;
                Intent serviceProductListActivity = new Intent(dashBoardActivity, ServiceProductListActivity.class);
                // District, keyword details and category travel as extras, while the brand id is
                // written to preferences instead of the Intent.
                serviceProductListActivity.putExtra("dis_id", dashBoardActivity.distId);
                serviceProductListActivity
                        .putExtra("keyword_id", dashBoardActivity.subCategoryDetails);
                dashBoardActivity.preferences.setBrandId(dashBoardActivity.getApplicationContext(), dashBoardActivity.brandId);
                serviceProductListActivity.putExtra("CAT_ID", dashBoardActivity.categoryId);
                dashBoardActivity.startActivity(serviceProductListActivity);
                return;
            }
            case 5:
            {
                EditGalleryImageActivity eg = (EditGalleryImageActivity) target;
                NativeAd sharedNativeAdLoader = EditGalleryImageActivity.nativeAd;
                eg.onBackPressed();
                return;
            }
            case 6:
            {
                EditRecentVideoActivity videoActivity = (EditRecentVideoActivity) target;

                String videoUrl = videoActivity.urlField.getText().toString();
                String strTitleVal = videoActivity.nameField.getText().toString();
                // Status is "0" when No is checked, "1" when only Yes is checked, and "" when
                // neither is checked.
                String strStatusVal = "0";
                if (!videoActivity.noRadio.isChecked())
                {
                    strStatusVal = videoActivity.yesRadio.isChecked() ? "1" : "";
                }
                // Checks run in order title, URL, YouTube format, so only the first failing field
                // gets an error and no request is sent.
                if (strTitleVal.isEmpty())
                {
                    videoActivity.nameField.setError("Required");
                } else if (videoUrl.isEmpty())
                {
                    videoActivity.urlField.setError("Required");
                } else if (MediaUtils.isYoutubeUrl(videoUrl))
                {
                    // Editing sends title, URL, status, an empty string and videoId to the update
                    // call; adding sends only title and URL. Each result goes to its own callback.
                    if (videoActivity.isEdit)
                    {
                        videoActivity.progressBar.setVisibility(View.VISIBLE);
                        ApiClient.getService().updateRecentPostVideo(videoActivity.getIntent().getStringExtra("dis_id"),
                                videoActivity.settingsHelper.getBrandId(videoActivity.getApplicationContext()),
                                strTitleVal, videoUrl, strStatusVal, "", videoActivity.videoId)
                                .enqueue(new EditRecentVideoCallback(videoActivity));
                    } else
                    {
                        videoActivity.progressBar.setVisibility(View.VISIBLE);
                        ApiClient.getService().addRecentPostVideo(videoActivity.getIntent().getStringExtra("dis_id"),
                                videoActivity.settingsHelper.getBrandId(videoActivity.getApplicationContext()), strTitleVal, videoUrl)
                                .enqueue(new EditRecentVideoCallback2(videoActivity));
                    }
                } else
                {
                    // A non-YouTube URL is marked Invalid and nothing is sent.
                    videoActivity.urlField.setError("Invalid");
                }
                return;
            }
            case 7:
            {
                EditSponsorActivity sponsorEditActivity = (EditSponsorActivity) target;
                NativeAd nativeAdLoader2 = EditSponsorActivity.nativeAd;
                sponsorEditActivity.findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle_blck);
                return;
            }
            case 8:
            {
                Context jobMainProfile = (JobListingActivity) target;
                JobListingActivity activeInstance = JobListingActivity.activeInstance;
                // The Intent is built on the static activeInstance but started from the target,
                // which is not finished, unlike code 12.
                Intent jobMainProfileIntent = new Intent(JobListingActivity.activeInstance,
                        JobListingActivity.class);
                jobMainProfileIntent.putExtra("FROMPROFILE", true);
                jobMainProfile.startActivity(jobMainProfileIntent);
                return;
            }
            case 9:
            {
                MainActivity mainaddView = (MainActivity) target;
                // The drawer is closed before About Us opens.
                mainaddView.closeDrawer();
                Intent aboutUs24x7Intent = new Intent(mainaddView.getApplicationContext(), AboutUsActivity.class);
                mainaddView.startActivity(aboutUs24x7Intent);
                return;
            }
            case 10:
            {
                NotificationImageCreationActivity nica = (NotificationImageCreationActivity) target;
                String dateVal = "0";
                // When pickerState is 0 or equals firstRequestCode, the date check is skipped and
                // dateVal stays "0".
                if (nica.pickerState != 0 && nica.pickerState != nica.firstRequestCode)
                {
                    // a date is mandatory only for the second request type
                    boolean isDateRequired = nica.pickerState == nica.secondRequestCode;
                    // The non-short-circuit & evaluates both sides and blocks only an empty date
                    // when it is required; for other states an empty field passes and dateVal
                    // becomes "".
                    if (TextUtils.equals(nica.dateEditText.getText().toString(), "") & isDateRequired)
                    {
                        // With a required date left empty, a toast and a field error are shown and
                        // no dialog opens.
                        Toast.makeText(nica.activity, "Select Date ", Toast.LENGTH_SHORT).show();
                        nica.dateEditText.setError("Required");
                        return;
                    }
                    dateVal = nica.dateEditText.getText().toString();
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(nica.activity);
                builder.setMessage("Are you sure you want to add Notification Img?");
                // The dialog cannot be dismissed by back or outside taps, so it closes only
                // through Yes or No.
                builder.setCancelable(false);
                String finalDateVal = dateVal;
                // Yes hands the activity, mode 0 and the chosen date to DialogActionListener; No
                // uses DialogButtonListener with 0.
                DialogInterface.OnClickListener yesListener =
                        new DialogActionListener(nica, 0, finalDateVal);
                builder.setPositiveButton("Yes", yesListener);
                DialogInterface.OnClickListener noListener =
                        new DialogButtonListener(0);
                builder.setNegativeButton("No", noListener);
                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
            case 11:
            {
                RecentPostActivity recentPostActivity = (RecentPostActivity) target;
                NativeAd adInitListener = RecentPostActivity.nativeAd;
                recentPostActivity.onBackPressed();
                return;
            }
            case 12:
            {
                TourismListActivity tourismActivity = (TourismListActivity) target;
                TourismListActivity instance2 = TourismListActivity.instance;
                Intent tourismIntent = new Intent(TourismListActivity.instance, TourismListActivity.class);
                tourismIntent.putExtra("FROMPROFILE", true);
                tourismActivity.finish();
                tourismActivity.startActivity(tourismIntent);
                return;
            }
            case 13:
            {
                VisionImageActivity visionActivity = (VisionImageActivity) target;
                // The picker opens only when MediaUtils.checkWriteStoragePermission returns true.
                if (MediaUtils.checkWriteStoragePermission(visionActivity.activity))
                {
                    Intent intent;
                    // Type 3 gets a locked 50:7 crop capped at 500x70, type 2 a free crop with no
                    // size cap, and any other type returns without launching.
                    if (visionActivity.visionType == 3)
                    {
                        intent = new Intent(visionActivity.activity, ImagePickerActivity.class);
                        intent.putExtra("image_picker_option", 1);
                        intent.putExtra("lock_aspect_ratio", true);
                        intent.putExtra("set_bitmap_max_width_height", true);
                        intent.putExtra("max_width", 500);
                        intent.putExtra("max_height", 70);
                        intent.putExtra("aspect_ratio_x", 50);
                        intent.putExtra("aspect_ratio_Y", 7);
                    } else
                    {
                        if (visionActivity.visionType != 2) return;
                        intent = new Intent(visionActivity.activity, ImagePickerActivity.class);
                        intent.putExtra("image_picker_option", 1);
                        intent.putExtra("lock_aspect_ratio", false);
                        intent.putExtra("set_bitmap_max_width_height", false);
                    }
                    // The picked image comes back through the activity's pickImageLauncher.
                    visionActivity.pickImageLauncher.launch(intent);
                }
                return;
            }
            case 14:
            {
                HomeFragment hf = (HomeFragment) target;
                View root = HomeFragment.rootView;
                Intent aboutUs24x72Intent;
                // An empty stored quiz profile image first sends the user to
                // GetOnlyProfileImgActivity and records QuizListActivity in
                // MediaUtils.targetClass; otherwise the quiz list opens directly.
                if (HomeFragment.session
                        .getQuizProfileImage(HomeFragment.activity.getApplicationContext())
                        .equalsIgnoreCase(""))
                {
                    aboutUs24x72Intent = new Intent(HomeFragment.activity, GetOnlyProfileImgActivity.class);
                    aboutUs24x72Intent.putExtra("FROMSTATYS", false);
                    aboutUs24x72Intent.putExtra("ISUPDATE", true);
                    MediaUtils.targetClass = QuizListActivity.class;
                } else
                {
                    aboutUs24x72Intent = new Intent(HomeFragment.activity, QuizListActivity.class);
                }
                hf.startActivity(aboutUs24x72Intent);
                return;
            }
            case 15:
            {
                String distIds = (String) target;
                Intent intent4 = new Intent(HomeFragment.activity, DetailPageActivity.class);
                // The district-post flag is cleared before the detail page opens.
                HomeFragment.session.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                intent4.putExtra("FROMSTATUS", false);
                // isLoginWithNo is true only when the fragment's registrationNumber equals the
                // stored OTP phone, ignoring case.
                if (HomeFragment.registrationNumber.equalsIgnoreCase(
                        HomeFragment.session.getOtpPhone(HomeFragment.activity.getApplicationContext())))
                {
                    intent4.putExtra("isLoginWithNo", true);
                } else
                {
                    intent4.putExtra("isLoginWithNo", false);
                }
                intent4.putExtra("DIST_ID", distIds);
                intent4.putExtra("brand_id", HomeFragment.brandId);
                intent4.putExtra("FROMDEEP", false);
                intent4.putExtra("ISVERIFIED", "0");
                HomeFragment.activity.startActivity(intent4);
                return;
            }
            case 16:
            {
                VideoListFragment vlf = (VideoListFragment) target;
                NativeAd fragmentVidThumbLoader = VideoListFragment.activeLoader;
                Intent addRecentVideoIntent = new Intent(vlf.activity, EditRecentVideoActivity.class);
                addRecentVideoIntent.putExtra("isEdit", false);
                // getArguments() must not be null here, or the lookup of dis_id throws.
                addRecentVideoIntent.putExtra("dis_id", vlf.getArguments().getString("dis_id"));
                // Started through resultLauncher, so the fragment receives the result when the
                // video editor closes.
                vlf.resultLauncher.launch(addRecentVideoIntent);
                return;
            }
            case 17:
            {
                // Follows the same steps as code 14; the qualified name is the same HomeFragment
                // class that is imported.
                app.feed.HomeFragment hf2 = (app.feed.HomeFragment) target;
                View root2 = app.feed.HomeFragment.rootView;
                Intent aboutUs24x7Intent2;
                if (app.feed.HomeFragment.session
                        .getQuizProfileImage(app.feed.HomeFragment.activity.getApplicationContext())
                        .equalsIgnoreCase(""))
                {
                    aboutUs24x7Intent2 = new Intent(app.feed.HomeFragment.activity, GetOnlyProfileImgActivity.class);
                    aboutUs24x7Intent2.putExtra("FROMSTATYS", false);
                    aboutUs24x7Intent2.putExtra("ISUPDATE", true);
                    MediaUtils.targetClass = QuizListActivity.class;
                } else
                {
                    aboutUs24x7Intent2 = new Intent(app.feed.HomeFragment.activity, QuizListActivity.class);
                }
                hf2.startActivity(aboutUs24x7Intent2);
                return;
            }
            case 18:
            {
                AddQuizLevelActivity aqlAdd = (AddQuizLevelActivity) target;
                AddQuizLevelActivity instance3 = AddQuizLevelActivity.instance;
                // Behaves like the system back button for the quiz-level editor.
                aqlAdd.onBackPressed();
                return;
            }
            default:
            {
                OfflineQuizActivity oqa = (OfflineQuizActivity) target;
                // Treats the click as choosing the fifth option card for the question at
                // currentIndex.
                oqa.onOptionSelected(oqa.optionText5, oqa.cardOpt5, oqa.currentIndex);
            }
        }
    }
}
