/*
 * Creates or edits a tourism place and uploads its media in stages. In add mode, onCreate first
 * requests the state's districts so the user's own posts can be counted before the form appears;
 * in edit mode it loads the place to prefill it. submit sends the texts and the optional main
 * image through one of three endpoints. After an add, the returned tour_id drives the detail image
 * uploads, then finishSubmission posts the YouTube rows and closes with RESULT_OK. Two launchers
 * reload the detail images or the videos when their edit screens report a saved change.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.TourImage;
import com.elverel.stepupgujarat.beans.TourItem;
import com.elverel.stepupgujarat.beans.VideoTour;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener3;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActivityActionListener;
import app.callbacks2.AddTourismCallback;
import app.callbacks2.AddTourismCallback2;
import app.callbacks2.AddTourismCallback3;
import app.callbacks2.AddTourismCallback4;
import app.callbacks2.AddTourismTouchListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ClickListener;
import app.callbacks2.DialogActionListener3;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.TourismCallback;
import app.callbacks2.TourismCallback2;
import app.callbacks2.TourismCallback3;
import app.callbacks2.TourismDetailCallback;
import app.callbacks2.TourismTouchListener;
import app.callbacks2.TourismTouchListener2;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.TourismImageAdapter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a tourism place (three-language titles and descriptions, coordinates, a main image, detail
 * images and YouTube links), or edits one when started with FROMEDIT (extras title, img, tour_id,
 * dis_id). A new post is allowed only below 15 own posts, counted over every district first.
 */
public class AddTourismActivity extends AppCompatActivity {

    /** Row actions of the detail image and video lists; the first argument is the district id. */
    public interface TourImageActionListener {
        void onImageClick(String tourId, String tourImgId, String image);

        void onVideoClick(String distId, String videoTourId, String videoLink);

        void onVideoDelete(String distId, String videoTourId);
    }

    public static NativeAd nativeAd;
    /**
     * preferences and prefs are the same PreferenceStore instance under two names.
     */
    public final PreferenceStore prefs = PreferenceStore.getInstance(), preferences = prefs;
    public AddTourismActivity hostActivity;
    public ProgressBar progressBar, progressView;
    public View emptyView;
    /**
     * distId starts from preferences and is replaced by the dis_id extra in edit mode; tourId
     * comes from the tour_id extra when editing, or from the reply to an add.
     */
    public String tourId, distId;
    /**
     * Read once from FROMEDIT; it decides which request onCreate sends and which endpoint submit
     * uses.
     */
    public boolean isEditMode;

    public ArrayList<District> pendingBeans = new ArrayList<>();
    /**
     * districtList is the same list object as imageItems, not a copy.
     */
    public final ArrayList<District> imageItems = new ArrayList<>(), districtList = imageItems;
    public final ArrayList<TourItem> tourismItems = new ArrayList<>();

    /**
     * Detail images picked in this session; submit's add path uploads them once the reply supplies
     * a tour_id.
     */
    public final List<File> detailImageFiles = new ArrayList<>();
    /**
     * uploadDetailImages sets this to 0 before the uploads are enqueued.
     */
    public int selectedPosition;
    /**
     * youtubeLinks holds TourImage rows and is the list detailImageAdapter shows, while photoUrls
     * holds VideoTour rows. Each edit launcher below empties its own list before reloading.
     */
    public final ArrayList<TourImage> youtubeLinks = new ArrayList<>();
    public final ArrayList<VideoTour> photoUrls = new ArrayList<>();
    public TourismImageAdapter detailImageAdapter;
    public RecyclerView uploadedImagesView, youtubeView;
    public RecyclerView.Adapter youtubeAdapter;
    public LinearLayout youtubeContainer, pickedImagesLayout;
    public TourImageActionListener imageActionListener;

    // One radio, layout and input per title language under the names each click handler uses.
    public RadioButton engRadio, gujRadio, hindiRadio, radioFirst, radioSecond, radioThird, firstRadio, secondRadio, thirdRadio;
    public View engLay, gujLay, hindiLay, layoutFirst, layoutSecond, layoutThird, firstLayout, secondLayout, thirdLayout;
    public EditText englishTitleInput, gujTitleInput, hindiTitleInput, focusView, titleInput;
    public RadioButton englishDescRadio, gujDescRadio, hindiDescRadio, radioOptionOne, radioOptionTwo, radioOptionThree;
    public View englishDescLayout, gujDescLayout, hindiDescLayout, sectionOne, sectionTwo, sectionThree;
    public EditText englishDescEdit, gujDescEdit, hindiDescEdit, nameInput;
    public EditText latitudeInput, longitudeInput;

    public ImageView mainImageView, captureImg, addPhotoIcon;
    public View underLayout, addPlusLayout, linearPlusAdhar, clearLayout, linearAdharImgLayout;
    /**
     * The main image is required to add a place. When editing, a null value selects the
     * fields-only endpoint, so no image part is sent.
     */
    public File imgFile;
    public TemplateView adContainer;
    // 0 picks the main image, 1 adds a detail image.
    public int pickTarget;

    /**
     * The picker's returned path is used directly as the upload file; pickTarget, set by pickImage
     * just before the launch, decides where the result goes.
     */
    public final ActivityResultLauncher<Intent> imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Uri uri = result.getData().getParcelableExtra("path");
        if (pickTarget == 0) {
            // A new main image replaces any earlier one, and the plus placeholder is swapped for
            // the preview with its clear control.
            imgFile = new File(uri.getPath());
            captureImg.setImageURI(uri);
            addPlusLayout.setVisibility(View.GONE);
            linearAdharImgLayout.setVisibility(View.VISIBLE);
        } else {
            // Detail picks accumulate. Each also gets a 160x120 pixel thumbnail, the same 4:3
            // ratio the picker is asked to crop to.
            detailImageFiles.add(new File(uri.getPath()));
            ImageView preview = new ImageView(this);
            preview.setLayoutParams(new LinearLayout.LayoutParams(160, 120));
            preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            preview.setImageURI(uri);
            pickedImagesLayout.addView(preview);
        }
    });

    // Reloads the detail images after EditMutliTourismActivity saved one.
    public final ActivityResultLauncher<Intent> imageEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The list is emptied before the reload is requested, so the old rows are gone before
            // the reply arrives.
            youtubeLinks.clear();
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getApi().getTourismAllData(tourId, distId).enqueue(new TourismCallback2(this, distId));
        }
    });

    // Reloads the videos after EditTourYoutubeVideoActivity saved one.
    public final ActivityResultLauncher<Intent> videoEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The same reload pattern as above, for the video rows.
            photoUrls.clear();
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getApi().getTourismAllData(tourId, distId).enqueue(new TourismCallback3(this, distId));
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tourism);
        hostActivity = this;
        // progressBar and progressView are the same view, so either name shows or hides the one
        // spinner.
        progressBar = progressView = findViewById(R.id.progress_bar);
        emptyView = findViewById(R.id.scroll);
        adContainer = findViewById(R.id.native_ad_container);
        isEditMode = getIntent().getBooleanExtra("FROMEDIT", false);
        // The posting district comes from the dist-post preference when isDistPostFrom is set, and
        // otherwise from the user's own district; edit mode overrides it from the extras below.
        distId = prefs.isDistPostFrom(getApplicationContext()) ? prefs.getDistPost(getApplicationContext()) : prefs.getDistrictId(getApplicationContext());

        // Title group: SwitchClickListener 1 selects English, ClickActionListener3 5 Gujarati and
        // ClickListener 4 Hindi.
        engRadio = radioFirst = firstRadio = findViewById(R.id.rdEngTitle);
        gujRadio = radioSecond = secondRadio = findViewById(R.id.rdGujTitle);
        hindiRadio = radioThird = thirdRadio = findViewById(R.id.rdHinTitle);
        // The numbered aliases don't follow language order: thirdLayout is the English title row,
        // firstLayout the Gujarati one and secondLayout the Hindi one.
        engLay = layoutFirst = thirdLayout = findViewById(R.id.lineEngTitle);
        gujLay = layoutSecond = firstLayout = findViewById(R.id.lineGujTitle);
        hindiLay = layoutThird = secondLayout = findViewById(R.id.lineHinTitle);
        englishTitleInput = titleInput = findViewById(R.id.edtEngTitle);
        gujTitleInput = findViewById(R.id.edtGujTitle);
        hindiTitleInput = focusView = findViewById(R.id.edtHinTitle);
        engRadio.setOnClickListener(new SwitchClickListener(1, this));
        gujRadio.setOnClickListener(new ClickActionListener3(5, this));
        hindiRadio.setOnClickListener(new ClickListener(4, this));

        // Description group: ActionClickListener8 3 English, ViewClickDispatcher2 4 Gujarati and
        // ActionClickListener3 3 Hindi.
        englishDescRadio = radioOptionOne = findViewById(R.id.rdEngDesc);
        gujDescRadio = radioOptionTwo = findViewById(R.id.rdGujDesc);
        hindiDescRadio = radioOptionThree = findViewById(R.id.rdHinDesc);
        // Here sectionTwo is the English description row and sectionOne the Gujarati one.
        englishDescLayout = sectionTwo = findViewById(R.id.lineEngDesc);
        gujDescLayout = sectionOne = findViewById(R.id.lineGujDesc);
        hindiDescLayout = sectionThree = findViewById(R.id.lineHinDesc);
        englishDescEdit = findViewById(R.id.edtEngDesc);
        // nameInput names the Gujarati description field.
        gujDescEdit = nameInput = findViewById(R.id.edtGujDesc);
        hindiDescEdit = findViewById(R.id.edtHinDesc);
        englishDescRadio.setOnClickListener(new ActionClickListener8(3, this));
        gujDescRadio.setOnClickListener(new ViewClickDispatcher2(4, this));
        hindiDescRadio.setOnClickListener(new ActionClickListener3(3, this));
        englishDescEdit.setOnTouchListener(new TourismTouchListener(this));
        gujDescEdit.setOnTouchListener(new TourismTouchListener2(this));
        hindiDescEdit.setOnTouchListener(new AddTourismTouchListener(this));

        latitudeInput = findViewById(R.id.edtLatitude);
        longitudeInput = findViewById(R.id.edtLongitude);
        mainImageView = captureImg = findViewById(R.id.imgMain);
        addPhotoIcon = findViewById(R.id.imgAddPhoto);
        underLayout = addPlusLayout = linearPlusAdhar = findViewById(R.id.linePlus);
        clearLayout = linearAdharImgLayout = findViewById(R.id.relClearMain);
        // The preview and the plus placeholder both pick the main image; btnAddImages below adds
        // detail images instead.
        captureImg.setOnClickListener(v -> pickImage(0));
        addPlusLayout.setOnClickListener(v -> pickImage(0));
        clearLayout.setOnClickListener(new ViewClickDispatcher(5, this));
        findViewById(R.id.btnAddImages).setOnClickListener(v -> pickImage(1));
        pickedImagesLayout = findViewById(R.id.linePickedImages);

        uploadedImagesView = findViewById(R.id.recyclerImages);
        uploadedImagesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        youtubeView = findViewById(R.id.recyclerVideos);
        youtubeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        youtubeContainer = findViewById(R.id.lineYoutube);
        findViewById(R.id.btnYoutubeApp).setOnClickListener(new ClickActionListener(3, this));
        findViewById(R.id.btnAddYoutube).setOnClickListener(new ClickDispatcher(3, this));
        findViewById(R.id.relBack).setOnClickListener(new ActionClickListener2(5, this));
        findViewById(R.id.btnOk).setOnClickListener(v -> submit());
        // Each edit action opens its screen through a launcher, so a RESULT_OK from that screen
        // triggers the matching reload. A video delete is sent to the server directly.
        imageActionListener = new TourImageActionListener() {
            @Override
            public void onImageClick(String dist, String tourImgId, String image) {
                imageEditLauncher.launch(new Intent(hostActivity, EditMutliTourismActivity.class)
                        .putExtra("IMGS", image).putExtra("IDS", tourImgId).putExtra("dist_id", dist));
            }

            @Override
            public void onVideoClick(String dist, String videoTourId, String videoLink) {
                videoEditLauncher.launch(new Intent(hostActivity, EditTourYoutubeVideoActivity.class)
                        .putExtra("dist_id", dist).putExtra("video_tour_id", videoTourId).putExtra("video_link", videoLink));
            }

            @Override
            public void onVideoDelete(String dist, String videoTourId) {
                progressBar.setVisibility(View.VISIBLE);
                ApiClient.getApi().deleteTourismVideo(videoTourId, dist).enqueue(new AddTourismCallback2(hostActivity, dist));
            }
        };

        // Entry 16 of the stored ad settings, read by position, controls the native ad slot; only
        // an isDisplay of "1", in any letter case, shows and loads it.
        BannerAd adSetting = app.callbacks.PreferenceStore.getFbList(this).get(16);
        if (adSetting.getIsDisplay().equalsIgnoreCase("1")) {
            adContainer.setVisibility(View.VISIBLE);
            // The loaded native ad goes to ActivityActionListener; the static nativeAd, if set, is
            // destroyed in onDestroy.
            new AdLoader.Builder(this, adSetting.getBannerAdId()).forNativeAd(new ActivityActionListener(this, 2)).build().loadAd(new AdRequest.Builder().build());
        }

        if (isEditMode) {
            tourId = getIntent().getStringExtra("tour_id");
            // The edited place's district replaces the preference-based distId, so every edit
            // request uses the place's own district.
            distId = getIntent().getStringExtra("dis_id");
            // AddTourismCallback2 (a video deleted) notifies this adapter even when the place has no detail images.
            detailImageAdapter = new TourismImageAdapter(this, youtubeLinks, imageActionListener, distId);
            // The English title from the extra appears at once; the rest of the form waits for the
            // getTourismAllData reply handled by TourismDetailCallback.
            englishTitleInput.setText(getIntent().getStringExtra("title"));
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getApi().getTourismAllData(tourId, distId).enqueue(new TourismDetailCallback(this, distId));
        } else {
            // The form shows once the own posts of every district are counted (TourismCallback).
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The language preference is passed to TourismImagesCallback as a String.
            ApiClient.getApi().getSateinDistrict().enqueue(new TourismImagesCallback(this, String.valueOf(prefs.getLanguage(getApplicationContext()))));
        }
    }

    /**
     * Requests the user's own posts in one district, identified by phone; TourismCallback receives
     * the district id, name and flag together with the reply.
     */
    public static void sendTourismDetails(AddTourismActivity activity, String distId, String flag, String distName) {
        ApiClient.getApi().getUserTourismList(distId, flag, activity.prefs.getOtpPhone(activity.getApplicationContext()))
                .enqueue(new TourismCallback(activity, distId, distName, flag));
    }

    public final void pickImage(int target) {
        // Has to be set before the launch, because the result lambda reads it to decide where the
        // image goes.
        pickTarget = target;
        // Locks a 4:3 crop and caps the bitmap at 640x480, which is itself 4:3 (640/480 = 4/3).
        imagePicker.launch(new Intent(this, ImagePickerActivity.class).putExtra("image_picker_option", 1)
                .putExtra("lock_aspect_ratio", true).putExtra("set_bitmap_max_width_height", true)
                .putExtra("max_width", 640).putExtra("max_height", 480).putExtra("aspect_ratio_x", 4).putExtra("aspect_ratio_Y", 3));
    }

    /** Opens a dialog to edit a description; OK copies the text back (DialogActionListener3 0). */
    public final void showDescriptionEditor(EditText target) {
        // The dialog edits a copy of the text; Cancel only dismisses it, leaving target unchanged.
        EditText dialogEdit = new EditText(this);
        dialogEdit.setText(target.getText().toString());
        new AlertDialog.Builder(this).setTitle("Description").setView(dialogEdit)
                .setPositiveButton("Ok", new DialogActionListener3(dialogEdit, 0, target))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss()).show();
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The English title is required in both modes, and a main image only when adding; the other
     * fields may be empty. An edit with a new image uses the multipart editTourismList, an edit
     * without one uses the plain editTourismListFields, and an add uses the multipart
     * addTourismList.
     */
    public final void submit() {
        String name = englishTitleInput.getText().toString();
        if (name.isEmpty()) {
            englishTitleInput.setError("Required");
            Toast.makeText(this, "Please add the name of the place", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isEditMode && imgFile == null) {
            Toast.makeText(this, "Please select the main image", Toast.LENGTH_SHORT).show();
            return;
        }
        String gujName = gujTitleInput.getText().toString(), hinName = hindiTitleInput.getText().toString();
        // The descriptions go as HTML, as TourismDetailCallback and the readers read them.
        String engText = Html.toHtml(englishDescEdit.getText()), gujText = Html.toHtml(gujDescEdit.getText()), hinText = Html.toHtml(hindiDescEdit.getText());
        String lat = latitudeInput.getText().toString(), lng = longitudeInput.getText().toString();
        String phone = prefs.getOtpPhone(getApplicationContext());
        // Null when no image was picked, which the check above allows only in edit mode.
        MultipartBody.Part image = imgFile == null ? null
                : MultipartBody.Part.createFormData("image", imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile));
        progressBar.setVisibility(View.VISIBLE);
        if (isEditMode && image != null) {
            // The edit endpoints take the descriptions as English, Hindi, Gujarati, while
            // addTourismList takes English, Gujarati, Hindi; keep each call's order when changing
            // it.
            ApiClient.getApi().editTourismList(text(distId), text(tourId), text(phone), text(name), text(gujName), text(hinName), text(engText),
                    text(hinText), text(gujText), text(lat), text(lng), image).enqueue(new AddTourismCallback3(this, tourId, name, gujName, hinName, distId));
        } else if (isEditMode) {
            ApiClient.getApi().editTourismListFields(distId, tourId, phone, name, gujName, hinName, engText, hinText, gujText, lat, lng)
                    .enqueue(new AddTourismCallback4(this, tourId, name, gujName, hinName, distId));
        } else {
            ApiClient.getApi().addTourismList(text(distId), text(name), text(gujName), text(hinName), text(engText), text(gujText), text(hinText),
                    text(phone), image, text(lat), text(lng)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Expects a reply such as
                        // {"add_tourisam":[{"success":"200","tour_id":"42"}]}. A null body on an
                        // error status, or any other shape, throws; the exception is caught and
                        // only logged.
                        JSONObject result = new JSONObject(response.body()).getJSONArray("add_tourisam").getJSONObject(0);
                        if (result.getString("success").equalsIgnoreCase("200")) {
                            tourId = result.getString("tour_id");
                            // Returns without hiding the spinner: it stays up through the detail
                            // uploads, and finishSubmission hides it.
                            uploadDetailImages(AddTourismActivity.this, tourId, distId);
                            return;
                        }
                        // Any success value other than "200" is reported as a place that already
                        // exists.
                        Toast.makeText(hostActivity, "This Tourism is already added", Toast.LENGTH_SHORT).show();
                    } catch (JSONException | RuntimeException e) {
                        e.printStackTrace();
                    }
                    // Reached after the duplicate toast or a parse error, leaving the form open
                    // for another try.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /** Uploads every picked detail image; AddTourismCallback counts them and then finishes. */
    public static void uploadDetailImages(AddTourismActivity activity, String tourId, String distId) {
        activity.selectedPosition = 0;
        // With no detail images there is nothing to wait for, so the videos are posted and the
        // screen closes straight away.
        if (activity.detailImageFiles.isEmpty()) {
            activity.finishSubmission(tourId, distId);
            return;
        }
        // All uploads are enqueued at once and run concurrently, each carrying the same district
        // and tour parts.
        for (File file : activity.detailImageFiles) {
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            ApiClient.getApi().addTourismSliderImage(activity.text(distId), image, activity.text(tourId))
                    .enqueue(new AddTourismCallback(activity, tourId, distId));
        }
    }

    /** Posts each valid YouTube row, then closes with RESULT_OK so the list reloads. */
    public final void finishSubmission(String tourId, String distId) {
        // Each child of youtubeContainer must contain an intYoutube TextInputLayout. Rows whose
        // text isn't a YouTube URL, including empty rows, are skipped.
        for (int i = 0; i < youtubeContainer.getChildCount(); i++) {
            TextInputLayout row = youtubeContainer.getChildAt(i).findViewById(R.id.intYoutube);
            String link = row.getEditText().getText().toString();
            if (MediaUtils.isYoutubeUrl(link)) {
                // The video posts are not awaited: their replies are ignored, and the screen
                // closes right after they are enqueued.
                ApiClient.getApi().addTourismVideoLink(distId, tourId, link).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        }
        progressBar.setVisibility(View.GONE);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // nativeAd is static and stays null if no ad ever loaded, which is why it is checked
        // before destroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
