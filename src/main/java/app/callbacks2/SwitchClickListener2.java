/*
 * Dispatches a click to one of fifteen screen-specific actions chosen by the int action, casting
 * owner to the activity or fragment that action expects. The actions include navigation (back
 * presses and opening the event, tourism and sponsor lists), launching the image cropper with size
 * and aspect extras, validating and posting feedback, starting downloads, and adding or updating a
 * vision image as multipart data. Network work is enqueued on calls from ApiClient and finished by
 * separate callback objects that receive the owning activity. Validation messages go through a
 * shared snackbar helper.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddFeedbackActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;
import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;
import com.elverel.stepupgujarat.activity.ZoomJobActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import me.leolin.shortcutbadger.ShortcutBadger;
import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import app.network.ApiClient;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class SwitchClickListener2 implements View.OnClickListener {

    /**
     * Typed as Object because the owners include both activities and a fragment. Each case casts
     * it, so an action paired with the wrong owner throws ClassCastException.
     */
    public final Object owner;
    /**
     * Selects the case in onClick. Any value outside 0 to 13 falls to the default case, which runs
     * the quiz-level image picker.
     */
    public final int action;

    public SwitchClickListener2(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    // Shows an alert snackbar at the bottom of the activity's content view.
    private static void showAlertSnackbar(Activity activity, String message) {
        // The snackbar is anchored to android.R.id.content so it works from any activity. If that
        // view is absent nothing is shown. Any exception, including layout params that are not
        // FrameLayout params, is printed and swallowed rather than breaking the click.
        try {
            View rootView = activity.findViewById(android.R.id.content);
            if (rootView != null) {
                Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.text_primary));
                ((TextView) snackbarView.findViewById(com.elverel.stepupgujarat.R.id.snackbar_text)).setTextColor(Color.WHITE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                // Bottom gravity pins the snackbar to the lower edge of its parent.
                layoutParams.gravity = Gravity.BOTTOM;
                snackbarView.setLayoutParams(layoutParams);
                snackbar.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {


        switch (action) {
            case 0:
                AddBookActivity addBookActivity = (AddBookActivity) owner;
                // Case 0 only restyles the label with the activity's shadowFont and changes no
                // other state.
                addBookActivity.fontSetLabel.setTypeface(addBookActivity.shadowFont);

                break;
            case 1:
                AddEditVisitingCardActivity addEditVisitingCardActivity = (AddEditVisitingCardActivity) owner;


                Intent intent1 = new Intent(addEditVisitingCardActivity.activityRef, ImagePickerActivity.class);
                // Picker option 1 with the aspect locked at 50:7 and a 500 by 70 cap. The cap has
                // the same shape as the ratio (500/70 = 50/7), so a crop can reach the full cap.
                intent1.putExtra("image_picker_option", 1);
                intent1.putExtra("lock_aspect_ratio", true);
                intent1.putExtra("set_bitmap_max_width_height", true);
                intent1.putExtra("max_width", 500);
                intent1.putExtra("max_height", 70);
                intent1.putExtra("aspect_ratio_x", 50);
                intent1.putExtra("aspect_ratio_Y", 7);
                // The cropped logo comes back through the activity's logoLauncher, not through
                // this listener.
                addEditVisitingCardActivity.logoLauncher.launch(intent1);
                break;
            case 2:
                AddFeedbackActivity addFeedbackActivity = (AddFeedbackActivity) owner;


                String name = addFeedbackActivity.nameText.getText().toString();
                String feedback = addFeedbackActivity.feedbackText.getText().toString();

                // The name is checked before the feedback, so when both are empty only the name
                // error and the "name is empty" snackbar appear. Whitespace-only text counts as
                // filled.
                if (name.equals("")) {
                    addFeedbackActivity.nameText.setError("Required");

                    showAlertSnackbar(addFeedbackActivity, "name is empty");

                } else if (feedback.equals("")) {
                    addFeedbackActivity.feedbackText.setError("Required");

                    showAlertSnackbar(addFeedbackActivity, "feedback is empty");

                } else {
                    // The progress bar is shown before the request, and the reply is left to
                    // FeedbackCallback2, which gets the activity.
                    addFeedbackActivity.progressBar.setVisibility(View.VISIBLE);

                    // The rating is cast to int, so 3.5 stars is sent as 3. The phone number comes
                    // from stored preferences, not from a field on the form.
                    ApiClient.getInstance().addDetailsFeedback(addFeedbackActivity.disCode,
                                    addFeedbackActivity.brandId,
                                    addFeedbackActivity.prefs.getOtpPhone(addFeedbackActivity.getApplicationContext()),
                                    addFeedbackActivity.feedbackText.getText().toString(), (int) addFeedbackActivity.ratingBar.getRating(),
                                    addFeedbackActivity.professionText.getText().toString(), addFeedbackActivity.nameText.getText().toString())
                            .enqueue(new FeedbackCallback2(addFeedbackActivity));
                }

                break;
            case 3:
                BookMainActivity bookMainActivity = (BookMainActivity) owner;

                bookMainActivity.onBackPressed();
                break;
            case 4:
                DownloadListActivity downloadListActivity = (DownloadListActivity) owner;

                // Only the first item's status is read. When it is "0", every item in the list is
                // queued in the same pass.
                if (downloadListActivity.downloadItems.get(0).getStatus().equalsIgnoreCase("0")) {

                    for (int i = 0; i < downloadListActivity.downloadItems.size(); i++) {
                        URL url;
                        try {
                            url = new URL(downloadListActivity.downloadItems.get(i).getUrl());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            // A malformed URL is logged and passed on as null to its task instead
                            // of skipping that item.
                            url = null;
                        }
                        // Each item gets its own new inner DownloadTask, tied to the owning
                        // activity.
                        downloadListActivity.new DownloadTask().execute(url);
                    }
                }

                break;
            case 5:
                EditInformationActivity editInformationActivity = (EditInformationActivity) owner;

                MediaUtils.openGoogleHome(editInformationActivity.activity);
                break;
            case 6:
                EditRecentVideoActivity editRecentVideoActivity = (EditRecentVideoActivity) owner;

                MediaUtils.openYoutubeApp(editRecentVideoActivity.thisActivity);
                break;
            case 7:
                EventActivity eventActivity = (EventActivity) owner;

                // Besides going back, case 7 resets the district-post preference to false.
                eventActivity.onBackPressed();
                eventActivity.prefs.setDistPostFrom(eventActivity.getApplicationContext(), false);
                break;
            case 8:
                MainActivity mainActivity = (MainActivity) owner;

                // The drawer is closed before the sponsor list opens. The intent is built from the
                // static MainActivity.instance rather than the owner.
                mainActivity.closeDrawer();
                Intent intent = new Intent(MainActivity.instance, UserSponsorListActivity.class);
                intent.putExtra("FROMPROFILE", false);
                mainActivity.startActivity(intent);

                break;
            case 9:
                TourismListActivity tourismListActivity = (TourismListActivity) owner;

                // The disclaimer text is read from the "TOURISM" key of the "STEPUPKUTCH"
                // preferences and is empty if unset. The dialog is shown on the static
                // TourismListActivity.instance.
                WhatsAppDialog.showDisclaimerDialog(TourismListActivity.instance,
                        tourismListActivity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("TOURISM", ""));

                break;
            case 10:
                VisionImageSelectActivity visionImageSelectActivity = (VisionImageSelectActivity) owner;

                // status picks the path: 0 stops with a toast, optionOne sends a field update with
                // an empty image value, and any other value uploads imageFile.
                if (visionImageSelectActivity.status == 0) {
                    Toast.makeText(visionImageSelectActivity.activity, "Please Select Vision Image", Toast.LENGTH_SHORT).show();
                } else if (visionImageSelectActivity.status == visionImageSelectActivity.optionOne) {
                    String adId = visionImageSelectActivity.getIntent().getStringExtra("ADID");
                    String disId = visionImageSelectActivity.getIntent().getStringExtra("dis_id");

                    // An empty ADID ends the screen with RESULT_OK and no request. Otherwise the
                    // record named by ADID is updated. requireNonNull throws if the ADID extra is
                    // absent.
                    if (Objects.requireNonNull(visionImageSelectActivity.getIntent().getStringExtra("ADID")).equalsIgnoreCase("")) {

                        visionImageSelectActivity.setResult(Activity.RESULT_OK);
                        visionImageSelectActivity.finish();

                        visionImageSelectActivity.progressBar.setVisibility(View.GONE);
                    } else {
                        ApiClient.getInstance().updateVisionImageFields(disId, "", adId).enqueue(new VisionImageCallback4(visionImageSelectActivity));
                    }

                } else {

                    // imageFile is sent as the "image" part under its own file name. The brand_id
                    // and dis_id extras must be present, or requireNonNull throws.
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), visionImageSelectActivity.imageFile);

                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", visionImageSelectActivity.imageFile.getName(), imageBody);

                    RequestBody brandIdRe = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(visionImageSelectActivity.getIntent().getStringExtra("brand_id")));

                    RequestBody disIdRe = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(visionImageSelectActivity.getIntent().getStringExtra("dis_id")));

                    // An empty ADID adds a new vision image with district and brand. Otherwise the
                    // image is replaced by ADID, and no brand id is sent.
                    if (Objects.requireNonNull(visionImageSelectActivity.getIntent().getStringExtra("ADID")).equalsIgnoreCase("")) {
                        ApiClient.getInstance().addVisionImage(disIdRe, brandIdRe, imagePart).enqueue(new VisionImageSelectCallback(visionImageSelectActivity));
                    } else {
                        RequestBody vadIdRe = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(visionImageSelectActivity.getIntent().getStringExtra("ADID")));
                        ApiClient.getInstance().updateVisionImage(disIdRe, imagePart, vadIdRe).enqueue(new VisionImageSelectCallback2(visionImageSelectActivity));
                    }
                }

                break;
            case 11:
                ZoomJobActivity zoomJobActivity = (ZoomJobActivity) owner;

                zoomJobActivity.onBackPressed();
                break;
            case 12:
                app.feed.HomeFragment homeFragment = (app.feed.HomeFragment) owner;

                // Connectivity is checked first. When offline, a dialog is shown and the
                // notification state stays untouched.
                if (app.feed.HomeFragment.connectivity.isConnected()) {
                    // For example, a pending event flag with a count of 3 clears the flag, hides
                    // the dot, and stores and badges 2. At a count of 0 only the flag is cleared,
                    // so the count never goes below zero.
                    if (app.feed.HomeFragment.session.isNotiEvent(app.feed.HomeFragment.activity.getApplicationContext())) {
                        app.feed.HomeFragment.session.setNotiEvent(app.feed.HomeFragment.activity.getApplicationContext(), false);
                        homeFragment.eventNotiImage.setVisibility(View.GONE);
                        if (app.feed.HomeFragment.session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) > 0) {
                            int totalcount = app.feed.HomeFragment.session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) - 1;
                            app.feed.HomeFragment.session.setNotiCount(app.feed.HomeFragment.activity.getApplicationContext(), totalcount);
                            ShortcutBadger.applyCount(app.feed.HomeFragment.activity, totalcount);
                        }
                    }
                    Intent intent2 = new Intent(app.feed.HomeFragment.activity, EventActivity.class);
                    intent2.putExtra("FROMPROFILE", false);
                    // The district-post flag is reset before the event list opens with FROMPROFILE
                    // false.
                    app.feed.HomeFragment.session.setDistPostFrom(app.feed.HomeFragment.activity.getApplicationContext(), false);
                    homeFragment.startActivity(intent2);
                } else {
                    homeFragment.showNoInternetDialog();
                }
                break;
            case 13:
                app.feed.HomeFragment homeFragment1 = (app.feed.HomeFragment) owner;

                // Case 13 mirrors case 12, using the tour notification flag and dot and opening
                // the tourism list.
                if (app.feed.HomeFragment.connectivity.isConnected()) {
                    if (app.feed.HomeFragment.session.isNotiTour(app.feed.HomeFragment.activity.getApplicationContext())) {
                        app.feed.HomeFragment.session.setNotiTour(app.feed.HomeFragment.activity.getApplicationContext(), false);
                        homeFragment1.tourNotiImage.setVisibility(View.GONE);
                        if (app.feed.HomeFragment.session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) > 0) {
                            int totalcount = app.feed.HomeFragment.session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) - 1;
                            app.feed.HomeFragment.session.setNotiCount(app.feed.HomeFragment.activity.getApplicationContext(), totalcount);
                            ShortcutBadger.applyCount(app.feed.HomeFragment.activity, totalcount);
                        }
                    }
                    Intent intent3 = new Intent(app.feed.HomeFragment.activity, TourismListActivity.class);
                    intent3.putExtra("FROMPROFILE", false);
                    app.feed.HomeFragment.session.setDistPostFrom(app.feed.HomeFragment.activity.getApplicationContext(), false);
                    homeFragment1.startActivity(intent3);
                } else {
                    homeFragment1.showNoInternetDialog();
                }
                break;
            default:
                AddQuizLevelActivity addQuizLevelActivity = (AddQuizLevelActivity) owner;

                // The picker opens only when the write-storage check passes, and nothing else
                // happens here otherwise. The crop is locked to 2:1, and the result returns
                // through launchSomeActivity.
                if (MediaUtils.checkWriteStoragePermission(AddQuizLevelActivity.instance)) {
                    Intent fbImageIntent = new Intent(AddQuizLevelActivity.instance, ImagePickerActivity.class);
                    fbImageIntent.putExtra("image_picker_option", 1);
                    fbImageIntent.putExtra("lock_aspect_ratio", true);
                    fbImageIntent.putExtra("set_bitmap_max_width_height", true);

                    fbImageIntent.putExtra("aspect_ratio_x", 2);
                    fbImageIntent.putExtra("aspect_ratio_Y", 1);

                    addQuizLevelActivity.launchSomeActivity.launch(fbImageIntent);
                }

                break;

        }
    }
}
