/*
 * Collects a sponsor advert on one form and sends it in two stages. onCreate binds the views,
 * wires their listeners and requests the district and plan lists. onClick records which image slot
 * is being filled and opens the picker, whose result the launcher copies to a JPEG and routes by
 * selectedType. submit validates the form in a fixed order and posts either the plain request or
 * the one with a thumbnail. The static helpers uploadPendingImages and onAdvAdded take the
 * activity as an argument; the gallery has to be uploaded before onAdvAdded empties pendingItems.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.AddSponsorAdvCallback;
import app.callbacks2.AddSponsorAdvImagePicker;
import app.callbacks2.CapitalizeTextWatcher;
import app.callbacks2.CheckedChangeDispatcher;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.MultiClickListener;
import app.callbacks2.SponsorAdTextWatcher;
import app.callbacks2.SponsorAdTypeListener;
import app.callbacks2.SponsorAdvCheckedListener;
import app.callbacks2.SponsorAdvUploadCallback;
import app.callbacks2.SponsorCheckedListener;
import app.callbacks2.SponsorListListener;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.MultipleImageAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Creates a sponsor advert (add_spon_adve_type1, answered by AddSponsorAdvCallback with the new
 * adve_id), then uploads its gallery images one by one (SponsorAdvUploadCallback). The form holds
 * the district or all districts, texts, YouTube link with preview, start date, banner, logo
 * (picked or drawn from a letter), the display type and a plan.
 */
public class AddSponserAdvActivity extends AppCompatActivity implements View.OnClickListener {
    public static NativeAd nativeAd;
    /**
     * Set to this in onCreate; used as the Context for toasts and for saving the drawn logo.
     */
    public AppCompatActivity context;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /** The district the "added" notice is sent for. */
    public String userToken = "";
    public String urlText = "";
    public Predicate<String> textChecker;
    public ProgressBar progressBar;
    public View loadingView;
    /** Gallery images to upload once the advert exists, shown through pendingShown. */
    public final ArrayList<File> pendingItems = new ArrayList<>();
    /**
     * The launcher adds to this list and to pendingItems together, and onAdvAdded clears both
     * together, so they stay the same length.
     */
    public final ArrayList<ImageText> pendingShown = new ArrayList<>();
    /**
     * Reset to 0 by uploadPendingImages before the batch of uploads is enqueued.
     */
    public int completedCount;
    /**
     * submit refuses to send while this is empty and takes the day count from the entry at the
     * plan spinner's position.
     */
    public final ArrayList<DayViewStats> planList = new ArrayList<>();
    public Spinner planSpinner, districtSpinner;
    public String selectedMonDyYr = "", selectedPay = "", selectedViews = "";
    public final ArrayList<District> districtList = new ArrayList<>(), allDistricts = new ArrayList<>();
    public ArrayList proImages = new ArrayList();
    public String selectedDistId = "", selectedDistName = "";
    public EditText inputField, youtubeInput, dateInput, emailInput, titleEdit, descEdit, linkEdit;
    public TextView previewText;
    public SimpleDraweeView imageView;
    public ImageRequest cachedImage, imageRequest;
    public CheckBox firstOptionCheck, secondOptionCheck, allDistrictCheck;
    public RadioGroup optionGroup;
    public RadioButton youtubeRadio, bannerRadio, multipleImageRadio, yesRadio, noRadio;
    /**
     * 0 means no display type is chosen, and submit stops on it; otherwise it is one of the three
     * modes below, sent as its number in text.
     */
    public int selectedMode;
    public final int youtubeMode = 1, bannerMode = 2, multipleMode = 3;
    /** The picked banner and logo; the image picker fills the one named by selectedType. */
    public File bannerImage, logoFile;
    /**
     * Set by onClick just before the picker opens and read when the result comes back; any value
     * other than bannerType or logoType is treated as a gallery image.
     */
    public int selectedType;
    public final int bannerType = 1, logoType = 2, galleryType = 3;
    public ImageView adImageView, bottomImageView;
    /** Filled only by AddSponserAdvLoadCallback, a prefill from an existing advert. */
    public final ArrayList<Sponsor> sponsorList = new ArrayList<>();
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /** Picasso holds its targets weakly; these keep the downloads of the loaded advert alive. */
    public final ArrayList<com.squareup.picasso.Target> imageTargets = new ArrayList<>();
    public File logoPath, bottomPath;

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick, or one with no data, leaves every slot as it was.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                // The picked image is decoded and re-encoded into a new app file; a null file
                // means the copy failed, and it is ignored like a cancel.
                File file = copyToFile(result.getData().getParcelableExtra("path"));
                if (file == null) return;
                if (selectedType == bannerType) {
                    bannerImage = file;
                    adImageView.setImageURI(Uri.fromFile(file));
                    // A chosen banner also selects the "with image" option.
                    yesRadio.setChecked(true);
                } else if (selectedType == logoType) {
                    logoFile = file;
                    bottomImageView.setImageURI(Uri.fromFile(file));
                    // A picked logo ticks the logo box, which submit does not read; it sends
                    // logoFile whenever it is set.
                    firstOptionCheck.setChecked(true);
                } else {
                    // Gallery picks accumulate until the advert exists; nothing is uploaded here.
                    pendingItems.add(file);
                    ImageText item = new ImageText();
                    item.setImg(Uri.fromFile(file).toString());
                    pendingShown.add(item);
                    ((RecyclerView) findViewById(R.id.recyclerGallery)).getAdapter().notifyDataSetChanged();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The YouTube preview is a Fresco view, which needs Fresco started before it is inflated.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext());
        }
        setContentView(R.layout.activity_add_sponser_adv);
        context = this;
        // Passed to SponsorAdsCallback with the district request below.
        userToken = prefs.getDistrictId(getApplicationContext());
        progressBar = findViewById(R.id.progress_bar);
        districtSpinner = findViewById(R.id.spnDistrict);
        planSpinner = findViewById(R.id.spnPlan);
        allDistrictCheck = findViewById(R.id.chkAllDistrict);
        emailInput = findViewById(R.id.edtEmail);
        titleEdit = findViewById(R.id.edtTitle);
        descEdit = findViewById(R.id.edtDescription);
        linkEdit = findViewById(R.id.edtLink);
        youtubeInput = findViewById(R.id.edtYoutube);
        loadingView = findViewById(R.id.relPreview);
        imageView = findViewById(R.id.imgPreview);
        dateInput = findViewById(R.id.edtDate);
        adImageView = findViewById(R.id.imgBanner);
        yesRadio = findViewById(R.id.rbWithImage);
        noRadio = findViewById(R.id.rbWithoutImage);
        optionGroup = findViewById(R.id.rgType);
        youtubeRadio = findViewById(R.id.rbYoutube);
        bannerRadio = findViewById(R.id.rbBanner);
        multipleImageRadio = findViewById(R.id.rbMultiple);
        firstOptionCheck = findViewById(R.id.chkLogo);
        bottomImageView = findViewById(R.id.imgLogo);
        secondOptionCheck = findViewById(R.id.chkMakeLogo);
        inputField = findViewById(R.id.edtName);
        previewText = findViewById(R.id.txtMake);
        // The preview is rebuilt only for a real YouTube link.
        textChecker = text -> !MediaUtils.isYoutubeUrl(youtubeInput.getText().toString());
        RecyclerView gallery = findViewById(R.id.recyclerGallery);
        gallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The launcher and onAdvAdded change pendingShown and then call notifyDataSetChanged on
        // this adapter.
        gallery.setAdapter(new MultipleImageAdapter(this, pendingShown, new SponsorListListener(this), false));

        findViewById(R.id.relBack).setOnClickListener(new ViewClickHandler(this, 3));
        findViewById(R.id.imgYoutube).setOnClickListener(new ClickActions(3, this));
        findViewById(R.id.txtGoogle).setOnClickListener(new MultiClickListener(3, this));
        dateInput.setOnClickListener(new ViewClickDispatcher(4, this));
        findViewById(R.id.imgColor1).setOnClickListener(new ActionClickListener6(3, this));
        findViewById(R.id.imgColor2).setOnClickListener(new ViewClickDispatcher3(2, this));
        findViewById(R.id.imgColor3).setOnClickListener(new ActivityClickListener(4, this));
        findViewById(R.id.imgColor4).setOnClickListener(new ActionClickListener5(2, this));
        findViewById(R.id.imgColorBlack).setOnClickListener(new ViewClickListener2(3, this));
        findViewById(R.id.imgColorMulti).setOnClickListener(new ClickDispatcher4(2, this));
        // These four views share onClick. It sends the submit button to submit and uses the other
        // three to choose the image slot.
        findViewById(R.id.relImage).setOnClickListener(this);
        findViewById(R.id.txtAddGallery).setOnClickListener(this);
        bottomImageView.setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        optionGroup.setOnCheckedChangeListener(new SponsorAdTypeListener(this));
        firstOptionCheck.setOnCheckedChangeListener(new SponsorAdvCheckedListener(this));
        secondOptionCheck.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
        allDistrictCheck.setOnCheckedChangeListener(new SponsorCheckedListener(this));
        youtubeInput.addTextChangedListener(new SponsorAdTextWatcher(this));
        inputField.addTextChangedListener(new CapitalizeTextWatcher(this));

        // Shown before the two list requests are enqueued.
        progressBar.setVisibility(View.VISIBLE);
        // Added to allDistricts before the district request is sent.
        allDistricts.add(new District(0));
        ApiClient.getService().getSateinDistrict().enqueue(new SponsorAdsCallback(this, userToken));
        ApiClient.getService().getSponViewPayList("0").enqueue(new AddSponserAdvPlanCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            submit();
            return;
        }
        // Example: a tap on relImage gives 1 (banner), on imgLogo gives 2 (logo), and on
        // txtAddGallery falls through to 3 (gallery).
        selectedType = id == R.id.relImage ? bannerType : id == R.id.imgLogo ? logoType : galleryType;
        // The picker options are shown only after selectedType is set, because the result handler
        // reads it.
        ImagePickerActivity.showImagePickerOptions(this, new AddSponsorAdvImagePicker(this));
    }

    /** Checks the form and sends the advert; with a logo (picked or drawn) it goes as the thumbnail. */
    public void submit() {
        // With "all districts" ticked the district is sent as "0". Otherwise an empty
        // selectedDistId means none was chosen, and the first check stops on it.
        String distId = allDistrictCheck.isChecked() ? "0" : selectedDistId;
        String title = titleEdit.getText().toString(), text = descEdit.getText().toString();
        String youtube = youtubeInput.getText().toString();
        // Checks run in order and only the first failing one is reported. Nothing is sent until
        // all of them pass.
        if (distId.isEmpty()) {
            Toast.makeText(context, "Select District to display Adv.", Toast.LENGTH_SHORT).show();
        } else if (title.isEmpty()) {
            titleEdit.setError("Required");
        } else if (text.isEmpty()) {
            descEdit.setError("Required");
        } else if (!youtube.isEmpty() && !MediaUtils.isYoutubeUrl(youtube)) {
            youtubeInput.setError("Invalid");
        } else if (selectedMode == 0) {
            Toast.makeText(context, "Select Type which you want to show", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(dateInput.getText()) || planList.isEmpty()) {
            Toast.makeText(context, "Select the start date and a plan", Toast.LENGTH_SHORT).show();
        } else {
            File logo = logoFile;
            // A drawn logo replaces any picked one. The imgMake view is saved first, and then its
            // file path is read back from the preferences, so the two steps cannot be swapped.
            if (secondOptionCheck.isChecked()) {
                MediaUtils.saveViewImage(context, findViewById(R.id.imgMake));
                logo = new File(prefs.getImgPath(getApplicationContext()));
            }
            // The banner is optional; without one the image part is null.
            MultipartBody.Part image = bannerImage == null ? null : MultipartBody.Part.createFormData("image", bannerImage.getName(), RequestBody.create(MediaType.parse("image/*"), bannerImage));
            // getSelectedItemPosition gives -1 when nothing is selected, and max turns that into
            // 0, the first plan. planList is known to be non-empty here because of the earlier
            // check.
            String daycount = planList.get(Math.max(planSpinner.getSelectedItemPosition(), 0)).getDaycount();
            progressBar.setVisibility(View.VISIBLE);
            // The two endpoints take the same text fields in the same order. Only the thumbnail
            // part differs.
            if (logo == null) {
                ApiClient.getService().addSponAdverType1(body(emailInput.getText().toString()), body(distId), body(title), body(linkEdit.getText().toString()), body(text), body(youtube), image,
                        body(prefs.getOtpPhone(getApplicationContext())), body(inputField.getText().toString()), body(String.valueOf(selectedMode)), body(selectedMonDyYr), body(daycount),
                        body(dateInput.getText().toString())).enqueue(new AddSponsorAdvCallback(this));
            } else {
                MultipartBody.Part thumb = MultipartBody.Part.createFormData("thumbnail", logo.getName(), RequestBody.create(MediaType.parse("image/*"), logo));
                ApiClient.getService().addSponAdverType1WithThumbnail(body(emailInput.getText().toString()), body(distId), body(title), body(linkEdit.getText().toString()), body(text), body(youtube), image, thumb,
                        body(prefs.getOtpPhone(getApplicationContext())), body(inputField.getText().toString()), body(String.valueOf(selectedMode)), body(selectedMonDyYr), body(daycount),
                        body(dateInput.getText().toString())).enqueue(new AddSponsorAdvCallback(this));
            }
        }
    }

    /**
     * Wraps a form value as a text/plain part; OkHttp encodes the string as UTF-8.
     */
    private static RequestBody body(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private File copyToFile(Uri uri) {
        // The stream is closed on every path. Any failure, including one while decoding, returns
        // null to the launcher.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return saveBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the bitmap to a new JPEG in the app's files; null when that fails. */
    public File saveBitmap(Bitmap bitmap) {
        // The nanoTime suffix gives each pick its own file, so a later pick does not overwrite an
        // earlier one still waiting for upload.
        File file = new File(getExternalFilesDir(null), "sponsor_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image is saved as a JPEG at quality 80, whatever format the source was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Posts each pending gallery image to the new advert adveId. */
    public static void uploadPendingImages(AddSponserAdvActivity a, int adveId) {
        // The counter starts from zero for this batch.
        a.completedCount = 0;
        // One advert-id part is built and reused for every image of the batch.
        RequestBody id = body(String.valueOf(adveId));
        // Every upload is enqueued at once without waiting for earlier ones; with no pending
        // images nothing is sent.
        for (File f : a.pendingItems) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
            ApiClient.getService().addSponAdverType3ImageText(part, id).enqueue(new SponsorAdvUploadCallback(a));
        }
    }

    /** The advert is in: the form is emptied for the next one. */
    public static void onAdvAdded(AddSponserAdvActivity a) {
        // Only the text fields, the images and the chosen type are reset. The district, plan,
        // email and name stay for the next advert.
        a.titleEdit.setText("");
        a.descEdit.setText("");
        a.linkEdit.setText("");
        a.youtubeInput.setText("");
        a.dateInput.setText("");
        a.bannerImage = null;
        a.logoFile = null;
        // After this there is nothing left to upload, so uploadPendingImages must run first.
        a.pendingItems.clear();
        a.pendingShown.clear();
        ((RecyclerView) a.findViewById(R.id.recyclerGallery)).getAdapter().notifyDataSetChanged();
        // Back to "no type chosen", so submit asks for a type again.
        a.selectedMode = 0;
    }
}
