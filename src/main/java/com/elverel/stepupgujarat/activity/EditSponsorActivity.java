/*
 * Loads a sponsor advert from the server into a large edit form and collects the user's changes
 * for the update. onCreate binds the views and gives every button a listener holding this
 * activity. It then starts one of two fetches, for the user's own advert by phone or for an advert
 * by id, and SponsorResponseCallback takes the reply. applySponsorFlags then fetches the
 * districts, and refreshLayout sets the letter logo and shows or hides the gallery. Picked banner,
 * logo and gallery images are re-encoded into app files by copyToFile and kept in imageFile,
 * logoFile and selectedImages; uploadImages later posts one request per gallery file. The many
 * public fields are the state that the listener and callback classes read and write.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.DayViewStats;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callback.ImageCallback;
import app.callbacks.MediaUtils;
import app.callbacks.NoOpAdListener;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.AdLoadCallback2;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.EditSponsorCheckedListener;
import app.callbacks2.EditSponsorListener;
import app.callbacks2.EditSponsorPickerListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.SponsorCheckedListener2;
import app.callbacks2.SponsorSaveCallback3;
import app.callbacks2.SponsorTextWatcher;
import app.callbacks2.SponsorTextWatcher2;
import app.callbacks2.SponsorTypeChangeListener;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickListener2;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.MultipleImageAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Edits one sponsor advert: the advert named by ADV_ID, or with FROMUSER the user's own. Its
 * text, district, banner, logo (picked or drawn from a letter), type and gallery are changed here;
 * ClickDispatcher5 (8) sends the update and the EditSponsorCallback family finishes it. fromRenew
 * (a hidden advert) also shows the plans.
 */
public class EditSponsorActivity extends AppCompatActivity implements View.OnClickListener, ImageCallback {
    public static NativeAd nativeAd;
    public EditSponsorActivity context;
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    /**
     * sponsorList holds the loaded advert; uploadImages and submitSponsor read get(0) without a
     * check, so they need the advert to have loaded first, while multiImageLauncher checks for
     * emptiness.
     */
    public final ArrayList<Sponsor> sponsorList = new ArrayList<>(), reloadedSponsorList = new ArrayList<>();
    /**
     * newImages holds display items for newImageAdapter, appended by cropLauncher in step with
     * selectedImages; sponsorImages holds the advert's stored gallery and is cleared before a
     * reload.
     */
    public final ArrayList<ImageText> sponsorImages = new ArrayList<>(), newImages = new ArrayList<>();
    public MultipleImageAdapter imageAdapter, newImageAdapter;
    public RecyclerView imageRecyclerView;
    public ImageCallback imageListener;
    /** Gallery images picked here, uploaded after the update (uploadImages). */
    public final ArrayList<File> selectedImages = new ArrayList<>();
    /**
     * Reset to zero at the start of every upload round in uploadImages.
     */
    public int uploadCount;
    public final ArrayList<DayViewStats> planList = new ArrayList<>();
    public Spinner planSpinner, districtSpinner;
    /** The chosen plan's mon_dy_yr and daycount (SponsorPlanCallback), and its price. */
    public String egfromDate = "", egtoDate = "", pay = "";
    /**
     * defaultDistricts is seeded in onCreate with a single District(0) entry.
     */
    public final ArrayList<District> districtList = new ArrayList<>(), defaultDistricts = new ArrayList<>();
    public ArrayList<District> fetchedDistricts = new ArrayList<>();
    /** The spinner's district, and the one sent ("0" for all districts). */
    public String selectedDistId = "", selectedDistName = "", districtIdSelected = "";
    /**
     * imageFlag becomes 1 only when a new banner is picked, and galleryFlag only when a gallery
     * image is added.
     */
    public int hiddenImageCount, imageFlag, galleryFlag;
    public int selectedMode;
    /**
     * The three advert types that selectedMode can hold.
     */
    public final int youtubeMode = 1, bannerMode = 2, multipleMode = 3;
    /** What the image picker is choosing: the 3:2 banner (wideMode) or the square logo. */
    public int currentMode;
    public final int wideMode = 1, logoMode = 2;
    /**
     * Drawable resource ids for the letter-logo background; both start at ic_circle.
     */
    public int selection = R.drawable.ic_circle, savedSelection = R.drawable.ic_circle;
    public EditText titleInput, descriptionField, linkInput, txtYoutubeUrl, emailInput, sponsorNameField, egStartdateLink;
    public View emailLayout, emailLabel, emailDivider, areaLayout, adImagePlaceholder, adImageHint;
    public CheckBox areaCheckBox, useLogoCheck, firstCheckBox;
    public RadioGroup radioGroup;
    public RadioButton youtubeRadio, bannerRadio, multipleRadio, imageAdOption, noImageAdOption;
    public ImageView logoImage, adImage, previewImage, clearIcon;
    public TextView initialText;
    public ProgressBar progressBar;
    public Button submitButton;
    public TemplateView nativeAdContainer;
    /**
     * Both stay null until the picker returns a file that copies without error.
     */
    public File imageFile, logoFile;

    /** ImagePickerActivity's result: the banner or the logo, by currentMode. */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick or a result without data leaves the form unchanged.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                File file = copyToFile(result.getData().getParcelableExtra("path"));
                // If the copy fails, the earlier banner or logo stays in place.
                if (file == null) return;
                if (currentMode == wideMode) {
                    imageFile = file;
                    // imageFlag 1 marks that a new banner file exists. Hiding the placeholder and
                    // hint and checking the with-image option makes the form match the picked
                    // banner.
                    imageFlag = 1;
                    adImage.setImageURI(Uri.fromFile(file));
                    adImagePlaceholder.setVisibility(View.GONE);
                    adImageHint.setVisibility(View.GONE);
                    imageAdOption.setChecked(true);
                } else {
                    logoFile = file;
                    logoImage.setImageURI(Uri.fromFile(file));
                    // setChecked runs SponsorCheckedListener2 when the box was unchecked, just as
                    // a tap would.
                    firstCheckBox.setChecked(true);
                }
            });

    /** BasicActivity's result: one more gallery image to upload. */
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                File file = copyToFile(Uri.parse(result.getData().getStringExtra("uriasas")));
                if (file == null) return;
                // The file and its display item are appended together, so index n of
                // selectedImages and index n of newImages refer to the same picture.
                selectedImages.add(file);
                ImageText item = new ImageText();
                item.setImg(Uri.fromFile(file).toString());
                newImages.add(item);
                // Redraws the whole row of new images, not only the added item.
                newImageAdapter.notifyDataSetChanged();
                galleryFlag = 1;
            });

    /** EditSponsorMultiActivity's result: the gallery is loaded again (EditSponsorCallback). */
    public final ActivityResultLauncher<Intent> multiImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Without a loaded advert there is no id to fetch again, so the result is ignored.
                if (result.getResultCode() != Activity.RESULT_OK || sponsorList.isEmpty()) return;
                // Both lists are emptied first so EditSponsorCallback refills them rather than
                // appending duplicates; the progress bar stays visible until that callback runs.
                sponsorImages.clear();
                reloadedSponsorList.clear();
                progressBar.setVisibility(View.VISIBLE);
                ApiClient.getService().getSponAdverById(sponsorList.get(0).getAdveId()).enqueue(new EditSponsorCallback(this));
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sponsor);
        context = this;
        progressBar = findViewById(R.id.progress_bar);
        districtSpinner = findViewById(R.id.spnDistrict);
        areaLayout = findViewById(R.id.lineArea);
        areaCheckBox = findViewById(R.id.chkAllDistrict);
        emailLayout = findViewById(R.id.lineEmail);
        emailLabel = findViewById(R.id.lblEmail);
        emailInput = findViewById(R.id.edtEmail);
        emailDivider = findViewById(R.id.viewDivider);
        titleInput = findViewById(R.id.edtTitle);
        descriptionField = findViewById(R.id.edtDescription);
        linkInput = findViewById(R.id.edtLink);
        txtYoutubeUrl = findViewById(R.id.edtYoutube);
        clearIcon = findViewById(R.id.imgClear);
        previewImage = findViewById(R.id.imgPreview);
        egStartdateLink = findViewById(R.id.edtDate);
        adImage = findViewById(R.id.imgBanner);
        adImagePlaceholder = findViewById(R.id.imgAddBanner);
        adImageHint = findViewById(R.id.txtBannerHint);
        imageAdOption = findViewById(R.id.rbWithImage);
        noImageAdOption = findViewById(R.id.rbWithoutImage);
        imageRecyclerView = findViewById(R.id.recyclerGallery);
        radioGroup = findViewById(R.id.rgType);
        youtubeRadio = findViewById(R.id.rbYoutube);
        bannerRadio = findViewById(R.id.rbBanner);
        multipleRadio = findViewById(R.id.rbMultiple);
        firstCheckBox = findViewById(R.id.chkLogo);
        logoImage = findViewById(R.id.imgLogo);
        useLogoCheck = findViewById(R.id.chkMakeLogo);
        sponsorNameField = findViewById(R.id.edtName);
        initialText = findViewById(R.id.txtMake);
        submitButton = findViewById(R.id.btnUpdate);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // Both the stored gallery and the new-image row scroll horizontally.
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView newImagesView = findViewById(R.id.recyclerNew);
        newImagesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        newImageAdapter = new MultipleImageAdapter(this, newImages, this, false);
        newImagesView.setAdapter(newImageAdapter);
        imageListener = new EditSponsorListener(this);
        // This one District(0) entry is the list's default before any districts arrive.
        defaultDistricts.add(new District(0));

        // Each listener takes a case number and this activity; the number chooses the action
        // inside the shared listener class, so the same class with another number does something
        // else.
        findViewById(R.id.relBack).setOnClickListener(new ActionClickListener2(10, this));
        egStartdateLink.setOnClickListener(new ActionClickListener4(6, this));
        findViewById(R.id.relImage).setOnClickListener(new ClickActionListener(7, this));
        findViewById(R.id.txtAddGallery).setOnClickListener(new ClickActions(8, this));
        submitButton.setOnClickListener(new ClickDispatcher5(8, this));
        findViewById(R.id.txtReset).setOnClickListener(new MultiClickListener(6, this));
        findViewById(R.id.imgWebsite).setOnClickListener(new NavigationClickListener(7, this));
        findViewById(R.id.imgYoutube).setOnClickListener(new ViewClickDispatcher(10, this));
        findViewById(R.id.txtGoogle).setOnClickListener(new ViewClickDispatcher2(8, this));
        findViewById(R.id.imgColor1).setOnClickListener(new ActionClickListener6(6, this));
        findViewById(R.id.imgColor2).setOnClickListener(new ViewClickDispatcher3(7, this));
        findViewById(R.id.imgColor3).setOnClickListener(new ActivityClickListener(10, this));
        findViewById(R.id.imgColor4).setOnClickListener(new ActionClickListener5(8, this));
        findViewById(R.id.imgColorBlack).setOnClickListener(new ViewClickListener2(7, this));
        findViewById(R.id.imgColorMulti).setOnClickListener(new ClickDispatcher4(7, this));
        // logoImage and clearIcon both go through onClick below, which tells them apart by view
        // id.
        logoImage.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        // These are attached before the advert arrives, so any later setText or setChecked made
        // while filling the form also runs them.
        radioGroup.setOnCheckedChangeListener(new SponsorTypeChangeListener(this));
        useLogoCheck.setOnCheckedChangeListener(new EditSponsorCheckedListener(this));
        firstCheckBox.setOnCheckedChangeListener(new SponsorCheckedListener2(this));
        txtYoutubeUrl.addTextChangedListener(new SponsorTextWatcher(this));
        sponsorNameField.addTextChangedListener(new SponsorTextWatcher2(this));

        // The progress bar shows while the advert is being fetched.
        progressBar.setVisibility(View.VISIBLE);
        // With FROMUSER set, the advert is found by the signed-in phone number; otherwise by the
        // ADV_ID extra.
        Call<String> call = getIntent().getBooleanExtra("FROMUSER", false)
                ? ApiClient.getService().getUserSponAdve(preferences.getOtpPhone(getApplicationContext()))
                : ApiClient.getService().getSponAdverById(getIntent().getStringExtra("ADV_ID"));
        // Retrofit's enqueue returns at once, and the reply arrives later on the main thread, so
        // the form is empty until SponsorResponseCallback runs.
        call.enqueue(new SponsorResponseCallback(this));
        // A hidden advert is renewed with a plan; the plan list is for districts ("0").
        if (getIntent().getBooleanExtra("fromRenew", false)) {
            findViewById(R.id.linePlan).setVisibility(View.VISIBLE);
            ApiClient.getService().getSponViewPayList("0").enqueue(new SponsorPlanCallback(this));
        }

        // Entry 30 of the ad settings switches this screen's native ad.
        if (app.callbacks.PreferenceStore.getFbList(this).get(30).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, new NoOpAdListener());
            // The same settings entry supplies the ad unit id; AdLoadCallback2 case 2 receives the
            // loaded native ad.
            AdLoader.Builder builder = new AdLoader.Builder(this, app.callbacks.PreferenceStore.getFbList(this).get(30).getBannerAdId());
            builder.forNativeAd(new AdLoadCallback2(2, this));
            builder.build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onClick(View v) {
        // The clear icon empties the YouTube field and hides itself; every other view routed here
        // is the logo.
        if (v.getId() == R.id.imgClear) {
            txtYoutubeUrl.setText("");
            clearIcon.setVisibility(View.GONE);
        } else {
            // currentMode must be set before the picker opens, because imagePickerLauncher reads
            // it only when the result arrives, to decide between banner and logo.
            currentMode = logoMode;
            pickImage();
        }
    }

    /** Opens the camera/gallery choice for the banner or the logo (currentMode). */
    public void pickImage() {
        ImagePickerActivity.showImagePickerOptions(this, new EditSponsorPickerListener(this));
    }

    /** Draws the letter logo again in the colour last saved (the colour taps change only the view). */
    public void applySelection() {
        // Sets the imgMake view's background to the drawable held in selection.
        findViewById(R.id.imgMake).setBackgroundResource(selection);
    }

    @Override
    public void onEditImage(String isDisplay, String imgTextId, String img) {
    }

    /** A new gallery image removed from the list before upload. */
    @Override
    public void onRemoveImage(int position) {
        // Removes by index, relying on selectedImages and newImages having been appended in the
        // same order by cropLauncher.
        selectedImages.remove(position);
    }

    /**
     * Decodes whatever the Uri points at and writes it as a JPEG at quality 80 into the app's
     * external files folder under a time-stamped name. Any failure returns null, including an
     * unreadable stream or an undecodable image, where a null bitmap makes compress throw. The
     * caller then keeps its earlier image.
     */
    private File copyToFile(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            File file = new File(getExternalFilesDir(null), "sponsor_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The advert's district decides the "all districts" box and, once the district list is in
     * (EditSponsorSpinnerCallback), the spinner's choice; flag "0" also reloads plans on a change.
     */
    public static void applySponsorFlags(EditSponsorActivity a, String distId, String flag) {
        // selectedDistId is stored before the fetch so EditSponsorSpinnerCallback can match it
        // against the fetched list.
        a.selectedDistId = distId;
        // The comparison ignores case; any id other than "0" leaves the box unchecked.
        a.areaCheckBox.setChecked(distId.equalsIgnoreCase("0"));
        // Emptied before the fetch so the callback builds the list afresh.
        a.districtList.clear();
        a.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getSateinDistrict().enqueue(new EditSponsorSpinnerCallback(a, distId, flag));
    }

    /** After the form is filled: the letter logo takes the brand's initial; an empty gallery hides. */
    public static void refreshLayout(EditSponsorActivity a) {
        String title = a.titleInput.getText().toString();
        if (!title.isEmpty()) {
            // Only the first character is used, upper-cased; a title of "shree" gives "S". An
            // empty title leaves the old letter.
            a.initialText.setText(String.valueOf(Character.toUpperCase(title.charAt(0))));
        }
        // The stored-gallery section is shown only when the advert has at least one image.
        a.findViewById(R.id.relGallery).setVisibility(a.sponsorImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Posts each picked gallery image to the advert; SponsorSaveCallback3 counts the replies. */
    public static void uploadImages(EditSponsorActivity a, boolean last) {
        // All requests are enqueued at once and their replies may come back in any order; each
        // SponsorSaveCallback3 gets the same last flag. With two files, two requests go out.
        a.progressBar.setVisibility(View.VISIBLE);
        a.uploadCount = 0;
        // The advert id is sent as a text/plain part with every image and is read from the first
        // loaded advert.
        RequestBody adveId = RequestBody.create(MediaType.parse("text/plain"), a.sponsorList.get(0).getAdveId());
        for (File f : a.selectedImages) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
            ApiClient.getService().addSponAdverType3ImageText(part, adveId).enqueue(new SponsorSaveCallback3(a, last));
        }
    }

    /** A hidden (not yet shown) advert is saved: the district is told, and the screens close. */
    public static void submitSponsor(EditSponsorActivity a) {
        // Any profile or sponsor-list screen still open is closed through its static flag before
        // this screen finishes.
        if (UserProfileActvity.isVisible) {
            UserProfileActvity.closeActivity();
        }
        if (UserSponsorListActivity.isVisible) {
            UserSponsorListActivity.closeActivity();
        }
        // Records the update against the user's district, with a message built from the poster's
        // name and district name, plus the phone number and the advert id.
        MediaUtils.submitDistrictData(a.preferences.getDistrictId(a.getApplicationContext()),
                "Sponsor Adv Updated by " + a.preferences.getOtpPostedBy(a.getApplicationContext()) + " in " + a.preferences.getDistrictName(a.getApplicationContext()),
                "58", a.preferences.getOtpPhone(a.getApplicationContext()), a.preferences.getDistrictName(a.getApplicationContext()), a.sponsorList.get(0).getAdveId());
        // The home feed's advertisements are fetched again before this screen closes.
        HomeFragment.fetchAdvertisements();
        a.finish();
    }
}
