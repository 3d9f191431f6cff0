/*
 * Routes one View click to one of thirteen screen actions: kinds 0 to 11 each have a case, and any
 * other value takes the default. The integer kind picks the action, and owner holds the activity,
 * fragment or callback that the action reads and changes. Each case casts owner to its own class,
 * so the kind and owner passed to the constructor must agree, or the click throws
 * ClassCastException. The actions are: switching language radios and layouts, going back, starting
 * other screens with extras, and building a multipart upload whose reply goes to a separate
 * Retrofit callback class. The tourism list and share actions also read static fields held by
 * their fragment classes.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.BrandDetailCallback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.callbacks.MediaUtils;
import app.network.ApiClient;

import ads.CategoryListFragment;
import app.feed.HomeFragment;
import ads.PositiveWorldFragment;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditMutliTourismActivity;
import com.elverel.stepupgujarat.activity.EditServiceProductActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.binder.VideoListDetailActivity;

import java.io.File;
import java.util.Objects;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class ActionClickListener3 implements View.OnClickListener {

    /** Click action: 0=AddEditVisitingCardActivity, 1=AddJobActivity, 2=AddPositiveWorldActivity,
     *  3=AddTourismActivity, 4=DashBoardActivity, 5=BrandDetailCallback,
     *  6=EditMutliTourismActivity, 7=EditServiceProductActivity, 8=MainActivity, 9=UserProfileActvity,
     *  10=CategoryListFragment, 11=HomeFragment, any other=PositiveWorldFragment. */
    public final int kind;
    /**
     * Untyped screen object; every case casts it to the class that the kind javadoc above names,
     * so it must be that exact instance.
     */
    public final Object owner;

    public ActionClickListener3(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only kind decides the branch; the clicked view v is never read, so one listener can
        // serve several views with the same effect.
        switch (kind) {
            case 0: {
                // Add/edit visiting card: switch the brand input to Gujarati.
                AddEditVisitingCardActivity cardActivity = (AddEditVisitingCardActivity) owner;
                // All three radios and all three layouts are set on every click, so exactly one
                // language stays active whatever was shown before.
                cardActivity.hindiRadio.setChecked(false);
                cardActivity.englishRadio.setChecked(false);
                cardActivity.gujRadio.setChecked(true);
                cardActivity.engBrandLayout.setVisibility(View.GONE);
                cardActivity.hinBrandLayout.setVisibility(View.GONE);
                cardActivity.gujBrandLayout.setVisibility(View.VISIBLE);
                // Focus is requested after the Gujarati layout is made visible, because a GONE
                // view cannot take focus.
                cardActivity.gujBrandLayout.requestFocus();
                break;
            }
            case 1: {
                // Add job: open the experience spinner.
                ((AddJobActivity) owner).experienceSpinner.performClick();
                break;
            }
            case 2: {
                // Add positive world: back.
                AddPositiveWorldActivity positiveWorldActivity = (AddPositiveWorldActivity) owner;
                positiveWorldActivity.onBackPressed();
                break;
            }
            case 3: {
                // Add tourism: switch the description input to Hindi.
                AddTourismActivity tourismActivity = (AddTourismActivity) owner;
                tourismActivity.englishDescRadio.setChecked(false);
                tourismActivity.gujDescRadio.setChecked(false);
                tourismActivity.hindiDescRadio.setChecked(true);
                tourismActivity.hindiDescEdit.requestFocus();
                tourismActivity.englishDescLayout.setVisibility(View.GONE);
                tourismActivity.gujDescLayout.setVisibility(View.GONE);
                tourismActivity.hindiDescLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                // Dashboard: open the brand's video list.
                DashBoardActivity dashboardActivity = (DashBoardActivity) owner;

                // The intent is built with the application context but started from the activity
                // itself, so no new-task flag is needed.
                Intent intent = new Intent(dashboardActivity.getApplicationContext(), VideoListDetailActivity.class);
                intent.putExtra("FROMDB", true);
                // BRAND_ID is read from preferences at click time, and dis_id comes from the
                // dashboard's distId field, alongside FROMDB set to true.
                intent.putExtra("BRAND_ID", dashboardActivity.preferences.getBrandId(dashboardActivity.getApplicationContext()));
                intent.putExtra("dis_id", dashboardActivity.distId);
                dashboardActivity.startActivity(intent);
                break;
            }
            case 5: {
                // Detail page: open downloads.
                DetailPageActivity.openDownloads(((BrandDetailCallback) owner).activity);
                break;
            }
            case 6: {
                // --- Edit Multi Tourism
                EditMutliTourismActivity tourismActivity = (EditMutliTourismActivity) owner;
                tourismActivity.onBackPressed();
                break;
            }
            case 7: {
                // Edit service product: save, uploading the image when one was picked.
                EditServiceProductActivity editActivity = (EditServiceProductActivity) owner;
                String productName = editActivity.productNameInput.getText().toString();
                // An empty name stops here with an inline error; no progress bar is shown and no
                // request is made.
                if (productName.isEmpty()) {
                    editActivity.productNameInput.setError("Enter Product Detail");
                } else {
                    editActivity.progressBar.setVisibility(View.VISIBLE);
                    String distId;
                    // The distId source depends on the preferences flag: the stored dist post when
                    // it is set, otherwise the dis_id extra of the intent that opened this editor.
                    // For example, with the flag false and an extra of "12", "12" is sent.
                    if (editActivity.preferences.isDistPostFrom(editActivity.getApplicationContext())) {
                        distId = editActivity.preferences.getDistPost(editActivity.getApplicationContext());
                    } else {
                        distId = editActivity.getIntent().getStringExtra("dis_id");
                    }
                    // With no picked image, the form-field endpoint gets plain strings. With an
                    // image, every field becomes a text body plus a file part, and each route has
                    // its own callback class.
                    if (editActivity.imageFile == null) {
                        ApiClient.getApiService()
                                .updateOverServicesFields(distId,
                                        editActivity.preferences.getBrandId(editActivity.getApplicationContext()),
                                        editActivity.getIntent().getStringExtra("id"),
                                        productName)
                                .enqueue(new EditServiceProductCallback(editActivity));
                    } else {
                        MediaType imageMediaType = MediaType.parse("image/*");
                        RequestBody imgBody = RequestBody.create(imageMediaType, editActivity.imageFile);
                        // The multipart part is named image and carries the file under its own
                        // file name.
                        MultipartBody.Part image = MultipartBody.Part.createFormData(
                                "image", editActivity.imageFile.getName(), imgBody);
                        RequestBody distIdVal = RequestBody.create(
                                MediaType.parse("test/plain"),
                                distId);
                        RequestBody brandIdVal = RequestBody.create(
                                MediaType.parse("test/plain"),
                                editActivity.preferences.getBrandId(editActivity.getApplicationContext()));
                        MediaType plainType = MediaType.parse("test/plain");
                        String intentId = editActivity.getIntent().getStringExtra("id");
                        // When the opening intent has no id extra, requireNonNull throws
                        // NullPointerException here, before any request is queued.
                        Objects.requireNonNull(intentId);
                        RequestBody idVal = RequestBody.create(plainType, intentId);
                        RequestBody productNameVal = RequestBody.create(
                                MediaType.parse("test/plain"),
                                editActivity.productNameInput.getText().toString());
                        ApiClient.getApiService()
                                .updateOverServices(distIdVal, brandIdVal, idVal, productNameVal, image)
                                .enqueue(new EditServiceProductCallback2(editActivity));
                    }
                }
                break;
            }
            case 8: {
                // Main: open events.
                MainActivity eventsActivity = (MainActivity) owner;
                // The drawer closes first. The intent uses the static MainActivity.instance as
                // context, and the static prefStore clears the dist-post flag before the events
                // screen starts.
                eventsActivity.closeDrawer();
                Intent intent = new Intent(MainActivity.instance, EventActivity.class);
                intent.putExtra("FROMPROFILE", false);
                MainActivity.prefStore.setDistPostFrom(eventsActivity.getApplicationContext(), false);
                eventsActivity.startActivity(intent);
                break;
            }
            case 9: {
                // User profile: back.
                UserProfileActvity profileActvity = (UserProfileActvity) owner;

                profileActvity.onBackPressed();
                break;
            }
            case 10: {
                // Category list: open the add positive world screen.
                CategoryListFragment categoryListFragment = (CategoryListFragment) owner;

                // The static hostActivity is the intent context. getArguments() must be non-null
                // or this throws NullPointerException. The FROMPROFILE argument is passed through,
                // and refreshLauncher returns the result to the fragment.
                Intent intent = new Intent(CategoryListFragment.hostActivity, AddPositiveWorldActivity.class);
                intent.putExtra("FROMPROFILE", categoryListFragment.getArguments().getBoolean("FROMPROFILE"));
                categoryListFragment.refreshLauncher.launch(intent);
                break;
            }
            case 11: {
                // Home: clear the tourism notification badge and open the tourism list when online.
                HomeFragment homeFragment = (HomeFragment) owner;

                // Offline, only the no-internet dialog appears, and no session value changes.
                if (HomeFragment.connectivity.isConnected()) {
                    // The badge is updated only while the tour notification flag is set. The flag
                    // is cleared and the count drops by one, for example from 3 to 2 with the
                    // launcher badge showing 2. A count of 0 is left alone, so it never goes below
                    // zero.
                    if (HomeFragment.session.isNotiTour(HomeFragment.activity.getApplicationContext())) {
                        HomeFragment.session.setNotiTour(HomeFragment.activity.getApplicationContext(), false);
                        homeFragment.tourNotiImage.setVisibility(View.GONE);
                        if (HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) > 0) {
                            int notiCount = HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) - 1;
                            HomeFragment.session.setNotiCount(HomeFragment.activity.getApplicationContext(), notiCount);
                            ShortcutBadger.applyCount(HomeFragment.activity, notiCount);
                        }
                    }
                    Intent intent = new Intent(HomeFragment.activity, TourismListActivity.class);
                    intent.putExtra("FROMPROFILE", false);
                    // Like the events action, the dist-post flag is cleared before the tourism
                    // list starts with FROMPROFILE false.
                    HomeFragment.session.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                    homeFragment.startActivity(intent);
                } else {
                    homeFragment.showNoInternetDialog();
                }
                break;
            }
            default: {
                // Positive world: share the saved image with the Play Store text.
                PositiveWorldFragment shareFragment = (PositiveWorldFragment) owner;
                Fragment fragment = shareFragment.fragment;
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // that happens outside the try below, so it is not caught there.
                String playStoreLink = fragment.requireActivity().getResources().getString(R.string.text_play_store);
                try {
                    Intent shareIntent = new Intent();
                    // The image is saved first. Its stored path then becomes the content URI sent
                    // as the share stream.
                    MediaUtils.saveViewImage(shareFragment.hostActivity, shareFragment.imgLayout);
                    // The authority is the package name plus .fileprovider. It must match a
                    // provider declared by the app, or getUriForFile throws
                    // IllegalArgumentException, which the catch below takes.
                    Uri uri = FileProvider.getUriForFile(shareFragment.hostActivity, shareFragment.hostActivity.getPackageName() + ".fileprovider", new File(shareFragment.session.getImgPath(shareFragment.hostActivity.getApplicationContext())));
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.SUBJECT",
                            "" + shareFragment.hostActivity.getResources().getString(com.elverel.stepupgujarat.R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.TEXT", playStoreLink);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.setType("image/png");
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app
                    // read the content URI.
                    shareIntent.addFlags(1);
                    shareFragment.startActivity(Intent.createChooser(shareIntent, "Share using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
