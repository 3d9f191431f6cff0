/*
 * Routes clicks from many screens through one listener class. The action number chosen at
 * construction selects a switch branch, and that branch casts the target object to the one screen
 * or fragment type it expects. Each branch changes views on that screen, starts another screen
 * with extras copied from it, opens a dialog, or sends an upload whose reply goes to a callback.
 * Action and target must be paired correctly, because a mismatched target makes the cast throw
 * ClassCastException. Any action outside 0 to 16 falls to the default branch, which expects an
 * offline quiz screen.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.FeedbackActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;
import com.elverel.stepupgujarat.activity.RecentPostActivity;
import com.elverel.stepupgujarat.activity.SearchbyTalukaActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.VisionImageActivity;
import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

import java.util.Objects;

import retrofit2.Call;

import transport.storage.MultiCallback;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Branch selector: values 0 to 16 have their own case, and every other value takes the default
     * branch.
     */
    public final int action;
    /**
     * Screen or fragment the chosen branch acts on; its runtime type must match that branch's
     * cast.
     */
    public final Object target;

    @Override
    public void onClick(View v) {
        switch (this.action) {
             case 0:
                ActivitySplashScreen splashScreen = (ActivitySplashScreen) this.target;
                MultiCallback multiCallback = new MultiCallback(1, splashScreen);
                // Plays an 800 ms bounce on the logo; the MultiCallback built with code 1 and the
                // splash screen is what runs when the animation ends.
                YoYo.with(Techniques.BounceIn).onEnd(multiCallback).duration(800L).playOn(splashScreen.logoView);
                break;
            case 1:
                AddBookActivity addBookActivity = (AddBookActivity) this.target;
                // Switches the label to the activity's script typeface, so the user sees the
                // chosen font applied.
                addBookActivity.fontSetLabel.setTypeface(addBookActivity.scriptFont);
                break;
            case 2:
                AddSponserAdvActivity sponserAdvActivity = (AddSponserAdvActivity) this.target;
                sponserAdvActivity.findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle_multi);
                break;
            case 3:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.target;
                // Carries the dashboard's current vision image, its id and the district and brand
                // details; launching through the dashboard's launcher lets it receive the
                // selection screen's result.
                Intent intent = new Intent(dashBoardActivity, VisionImageSelectActivity.class);
                intent.putExtra("VISIONIMG", dashBoardActivity.visionImage);
                intent.putExtra("ADID", dashBoardActivity.visionImageId);
                intent.putExtra("dis_id", dashBoardActivity.distId);
                intent.putExtra("dis_name", dashBoardActivity.districtName);
                intent.putExtra("brand_cate", dashBoardActivity.subCategoryName);
                intent.putExtra("brand_name", dashBoardActivity.brandName);
                intent.putExtra("brand_id", dashBoardActivity.brandId);
                dashBoardActivity.launcher.launch(intent);
                break;
            case 4:
                DetailPageActivity detailPageActivity = (DetailPageActivity) this.target;
                Context context = detailPageActivity.getApplicationContext();
                // Built from the application context but started from the activity; the FROMDETAIL
                // extra is set to true alongside the brand and district ids.
                Intent intent2 = new Intent(context, FeedbackActivity.class);
                intent2.putExtra("BRAND_ID", detailPageActivity.brandId);
                intent2.putExtra("dis_id", detailPageActivity.districtId);
                intent2.putExtra("FROMDETAIL", true);
                detailPageActivity.startActivity(intent2);
                break;
            case 5:
                ComponentActivity downloadList = (DownloadListActivity) this.target;
                // Behaves like the system back action on the download list.
                downloadList.onBackPressed();
                break;
            case 6:
                EditRecentVideoActivity editRecentVideoActivity = (EditRecentVideoActivity) this.target;
                // Empties both input fields of the video editor.
                editRecentVideoActivity.urlField.setText("");
                editRecentVideoActivity.nameField.setText("");
                break;
            case 7:
                EditSponsorActivity editSponsorActivity = (EditSponsorActivity) this.target;
                // Same background change as action 2, applied on the edit sponsor screen instead
                // of the add screen.
                editSponsorActivity.findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle_multi);
                break;
            case 8:
                JobListingActivity jobListingActivity = (JobListingActivity) this.target;
                // Back is handled first; the activity object is still usable afterwards, so the
                // district post flag can then be reset to false.
                jobListingActivity.onBackPressed();
                Context context2 = jobListingActivity.getApplicationContext();
                jobListingActivity.prefs.setDistPostFrom(context2, false);
                break;
            case 9:
                MainActivity mainActivity = (MainActivity) this.target;
                Context appContext = mainActivity.getApplicationContext();
                // No stored phone number means the user is not logged in
                if (MainActivity.prefStore.getOtpPhone(appContext).equalsIgnoreCase("")) {
                    mainActivity.closeDrawer();
                    // With no logged-in user there is nothing to log out, so the drawer closes and
                    // list data is fetched with type "5".
                    MediaUtils.fetchListData(MainActivity.instance, "5");
                } else {
                    // The dialog is not cancelable, so back or an outside tap cannot dismiss it;
                    // only yes, which runs LogoutDialogListener, or no closes it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.instance);
                    builder.setTitle("Logout");
                    builder.setMessage("Are you Sure you want to Logout?");
                    builder.setPositiveButton("yes", new LogoutDialogListener(mainActivity));
                    builder.setNegativeButton("no", new MainActivity.LogoutCancelListener());
                    builder.setCancelable(false);
                    builder.show();
                }
                break;
            case 10:
                NotificationImageCreationActivity creationActivity = (NotificationImageCreationActivity) this.target;
                // Launch results arrive after this handler returns, so setting pickerState just
                // after launching still happens before the result is handled; the date and initial
                // layouts are then hidden in favour of the gallery layout.
                Intent intent3 = new Intent(creationActivity.activity, BasicActivity.class);
                creationActivity.imagePickerLauncher.launch(intent3);
                creationActivity.pickerState = creationActivity.firstRequestCode;
                creationActivity.dateLayout.setVisibility(View.GONE);
                creationActivity.initialLayout.setVisibility(View.GONE);
                creationActivity.findViewById(R.id.relGallery).setVisibility(View.VISIBLE);
                break;
            case 11:
                RecentPostActivity recentPostActivity = (RecentPostActivity) this.target;
                Context context3 = recentPostActivity.getApplicationContext();
                Intent intent4 = new Intent(context3, AddDashboardRecentActivity.class);
                // Forwards the dis_id extra this screen was started with; if it is absent, null is
                // passed on.
                intent4.putExtra("dis_id", ((RecentPostActivity) this.target).getIntent().getStringExtra("dis_id"));
                recentPostActivity.editPostLauncher.launch(intent4);
                break;
            case 12:
                TourismListActivity tourismListActivity = (TourismListActivity) this.target;
                Intent intent5 = new Intent(tourismListActivity, AddTourismActivity.class);
                Intent intent6 = tourismListActivity.getIntent();
                // Passes on FROMPROFILE, which defaults to false when this screen was started
                // without it.
                intent5.putExtra("FROMPROFILE", intent6.getBooleanExtra("FROMPROFILE", false));
                tourismListActivity.addPostLauncher.launch(intent5);
                break;
            case 13:
                VisionImageActivity visionImageActivity = (VisionImageActivity) this.target;
                // Every upload path ends with a break out of the switch, and types other than 2
                // and 3 break without uploading, so the toast below is reached only when no image
                // file is chosen.
                if (visionImageActivity.imageFile != null) {
                    visionImageActivity.progressBar.setVisibility(View.VISIBLE);
                    PreferenceStore preferenceStore = visionImageActivity.preferenceStore;
                    int uploadType = visionImageActivity.visionType;
                    // Type 2 sends the image with brand id, district id, stored phone number and a
                    // detail link as multipart parts, plus either an area value or the slider id.
                    if (uploadType == 2) {
                        if (visionImageActivity.imageFile != null) {
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), visionImageActivity.imageFile);
                            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", visionImageActivity.imageFile.getName(), requestFile);
                            RequestBody dashBrandId = RequestBody.create(MediaType.parse("test/plain"), preferenceStore.getBrandId(visionImageActivity.getApplicationContext()));
                            // requireNonNull throws NullPointerException if this screen was
                            // started without dis_id, before any request is made.
                            RequestBody dashDistrictId = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(visionImageActivity.getIntent().getStringExtra("dis_id")));
                            RequestBody dashDistMobile = RequestBody.create(MediaType.parse("test/plain"), preferenceStore.getOtpPhone(visionImageActivity.getApplicationContext()));
                            RequestBody dashBrandName = RequestBody.create(MediaType.parse("test/plain"), visionImageActivity.imageSliderId);
                            // Spaces become plus signs in the stored brand name and %20 in the
                            // district name, e.g. "New Town" gives "New+Town" and "New%20Town" in
                            // the link.
                            String brNm = visionImageActivity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("BrandNameDas", "").replaceAll(" ", "+");
                            String webUrl = "https://www.cards.example/card-detail?distric=" + preferenceStore.getDistrictNameEng(visionImageActivity.getApplicationContext()).replaceAll(" ", "%20") + "&name=" + brNm;
                            RequestBody dashShopUrl = RequestBody.create(MediaType.parse("test/plain"), webUrl);
                            // The area part is always sent as "0" when a new slider entry is
                            // added.
                            RequestBody dashAreaName = RequestBody.create(MediaType.parse("test/plain"), "0");
                            // Without an existing ad image a new slider entry is added, otherwise it is updated
                            if (Objects.requireNonNull(visionImageActivity.getIntent().getStringExtra("ADIMGE")).equalsIgnoreCase("")) {
                                // The ADIMGE extra must be present; if it is missing,
                                // requireNonNull throws before either call is made.
                                ApiService service = ApiClient.getService();
                                Call<String> call = service.addHomeSliderMultipart(dashDistrictId, multipartBody, dashBrandId, dashDistMobile, dashShopUrl, dashAreaName);
                                call.enqueue(new VisionImageCallback(visionImageActivity));
                                break;
                            } else {
                                ApiService service = ApiClient.getService();
                                // The update sends the slider id in the place where adding sends
                                // the area value.
                                Call<String> call = service.updateHomeSlider(dashDistrictId, multipartBody, dashBrandId, dashDistMobile, dashShopUrl, dashBrandName);
                                call.enqueue(new VisionImageCallback2(visionImageActivity));
                                break;
                            }
                        }
                    } else if (uploadType != 3) {
                        break;
                    } else {
                        // Type 3 replaces only the logo, so it sends just the image, brand id and
                        // district id.
                        if (visionImageActivity.imageFile != null) {
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), visionImageActivity.imageFile);
                            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("image", visionImageActivity.imageFile.getName(), requestFile);
                            RequestBody dashBrandId = RequestBody.create(MediaType.parse("test/plain"), preferenceStore.getBrandId(visionImageActivity.getApplicationContext()));
                            RequestBody dashDistrictId = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(visionImageActivity.getIntent().getStringExtra("dis_id")));
                            ApiService service = ApiClient.getService();
                            Call<String> call = service.updateLogoImage(dashDistrictId, multipartBody, dashBrandId);
                            call.enqueue(new VisionImageCallback3(visionImageActivity));
                            break;
                        }
                    }
                }
                Toast.makeText(visionImageActivity.activity, "Please Select Image", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                app.feed.HomeFragment fragment = (app.feed.HomeFragment) this.target;
                // Reads connectivity through HomeFragment's static activity rather than through
                // the clicked fragment.
                ConnectivityManager cm = (ConnectivityManager) app.feed.HomeFragment.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean isNetworkAvailable = false;
                // The network counts as available as soon as any listed network reports CONNECTED;
                // a missing ConnectivityManager or a null list counts as offline.
                NetworkInfo[] netInfo = cm != null ? cm.getAllNetworkInfo() : null;
                if (netInfo != null) {
                    for (NetworkInfo ntInfo : netInfo) {
                        if (ntInfo.getState() == NetworkInfo.State.CONNECTED) {
                            isNetworkAvailable = true;
                            break;
                        }
                    }
                }
                if (isNetworkAvailable) {
                    Intent intent7 = new Intent(app.feed.HomeFragment.activity, SearchbyTalukaActivity.class);
                    fragment.startActivity(intent7);
                } else
                    fragment.showNoInternetDialog();
                break;
            case 15:
                HomeFragment fragment2 = (HomeFragment) this.target;
                // This branch asks HomeFragment's shared connectivity helper instead of scanning
                // networks like action 14.
                if (HomeFragment.connectivity.isConnected()) {
                    // Opening the events clears the event notification and lowers the badge count
                    if (HomeFragment.session.isNotiEvent(HomeFragment.activity.getApplicationContext())) {
                        // The flag is cleared before the count is lowered, so a second tap finds
                        // it false and cannot lower the count again; the count never drops below
                        // zero, e.g. 3 becomes 2, while 0 stays 0.
                        HomeFragment.session.setNotiEvent(HomeFragment.activity.getApplicationContext(), false);
                        fragment2.eventNotiImage.setVisibility(View.GONE);
                        if (HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) > 0) {
                            int notiCount = HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) - 1;
                            HomeFragment.session.setNotiCount(HomeFragment.activity.getApplicationContext(), notiCount);
                            // Shows the lowered count as the launcher icon badge.
                            ShortcutBadger.applyCount(HomeFragment.activity, notiCount);
                        }
                    }
                    Intent intent8 = new Intent(HomeFragment.activity, EventActivity.class);
                    intent8.putExtra("FROMPROFILE", false);
                    // Resets the district post flag before opening events with FROMPROFILE false.
                    HomeFragment.session.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                    fragment2.startActivity(intent8);
                } else
                    fragment2.showNoInternetDialog();
                break;
            case 16:
                AddQuizLevelActivity quizLvlActivity = (AddQuizLevelActivity) this.target;
                // Reveals the time slot label and its list.
                quizLvlActivity.txtTTT.setVisibility(View.VISIBLE);
                quizLvlActivity.recyclerViewTimeSlot.setVisibility(View.VISIBLE);
                break;
            default:
                // Treats the click as choosing the sixth option of the current question, passing
                // that option's text and card.
                OfflineQuizActivity quizActivity = (OfflineQuizActivity) this.target;
                quizActivity.onOptionSelected(quizActivity.optionText6, quizActivity.cardOpt6, quizActivity.currentIndex);
                break;
        }
    }

    /**
     * Only stores the pairing; nothing is checked until a click casts the target.
     */
    public ClickDispatcher4(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
