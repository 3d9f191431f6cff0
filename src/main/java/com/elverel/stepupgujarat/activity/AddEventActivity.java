/*
 * Drives the event form. onCreate wires the views, fills them from EVENTOBJECT in edit mode, and
 * requests the state's districts through EventCategoryCallback with the district to preselect. The
 * spinner's selection sets districtId and districtName, which validation and the notification text
 * both read. onClick either opens the image picker or validates the form and sends one of five
 * requests. The request depends on whether a new image file exists, whether an event is being
 * edited, and whether a video link was typed. imageFile is set by the picker result and alone
 * decides on a multipart upload.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionCallback2;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.AddEventCallback;
import app.callbacks2.AddEventCallback2;
import app.callbacks2.AddEventCallback3;
import app.callbacks2.AddEventCallback4;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.EventSaveCallback;
import app.callbacks2.ResultAdListener;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Adds an event (image or YouTube video, end date, WhatsApp number, district) or, with ISEDIT and
 * EVENTOBJECT, edits one. In add mode the form shows only after the user's own events are counted
 * (EventCategoryCallback, then EventResponseHandler); at five the list screen opens instead.
 */
public class AddEventActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * onDestroy destroys whatever ad is stored in this static field.
     */
    public static NativeAd nativeAd;
    public AddEventActivity activity;
    public final PreferenceStore session = PreferenceStore.getInstance();
    public ProgressBar progressBar;
    public RelativeLayout submitButton;
    public EditText dateInput, whatsappInput;
    public AutoCompleteTextView nameInput, videoInput;
    public ImageView previewImage, placeholderImage;
    public ScrollView scrollView;
    public Spinner districtSpinner;
    public TemplateView nativeAdView;
    public final ArrayList<EventItem> eventList = new ArrayList<>();
    /**
     * onItemSelected indexes this list directly by spinner position.
     */
    public ArrayList<District> districts = new ArrayList<>();
    public boolean isEdit;
    public EventItem editingEvent;
    /**
     * Both stay empty until the spinner selects a district, and onClick refuses to submit while
     * districtId is empty.
     */
    public String districtId = "", districtName = "";
    /**
     * Set only when a picked image has been saved. Null means no new image, and edits then keep
     * the current media or switch to video.
     */
    public File imageFile;

    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                    return;
                }
                try {
                    // The picked image is copied into the app's files and recompressed as JPEG.
                    Uri picked = result.getData().getParcelableExtra("path");
                    InputStream in = getContentResolver().openInputStream(picked);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // A millisecond timestamp in the name gives every pick a new file, named
                    // event_<millis>.jpg.
                    File file = new File(getExternalFilesDir(null), "event_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 50 shrinks the upload, and the decoded bitmap is re-encoded whatever
                    // its source format was.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    out.close();
                    // Assigned only after the file is written, so a failed decode or write leaves
                    // the previous choice in place.
                    imageFile = file;
                    previewImage.setImageURI(Uri.fromFile(file));
                    placeholderImage.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

    /**
     * Logs the added or edited event to the notification list (type 33, the event type whose
     * moderation entry is 40).
     */
    public static void sendEventNotification(AddEventActivity activity, String eventId) {
        // In edit mode the text reads "Event Updated by <posted-by> in <district>"; in add mode it
        // starts with "Event Added by".
        String text = (activity.isEdit ? "Event Updated by " : "Event Added by ")
                + activity.session.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.districtName;
        // The target is the district chosen in the spinner, not the user's home district.
        MediaUtils.submitDistrictData(activity.districtId, text, "33",
                activity.session.getOtpPhone(activity.getApplicationContext()), activity.districtName, eventId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_event_activity);
        activity = this;
        progressBar = findViewById(R.id.progress_bar);
        scrollView = findViewById(R.id.scroll);
        districtSpinner = findViewById(R.id.spinnerDistrict);
        nameInput = findViewById(R.id.txtName);
        dateInput = findViewById(R.id.txtDate);
        whatsappInput = findViewById(R.id.txtWtsApps);
        videoInput = findViewById(R.id.txtVideoLink);
        previewImage = findViewById(R.id.relImage);
        placeholderImage = findViewById(R.id.imgPost);
        submitButton = findViewById(R.id.btnOk);
        nativeAdView = findViewById(R.id.native_ad_container);
        TextView title = findViewById(R.id.txtTitleTop);
        // Languages 1, 2 and 3 each pick a title; any other value keeps the layout's title.
        int language = session.getLanguage(getApplicationContext());
        if (language == 1) {
            title.setText(R.string.gujju_event);
        } else if (language == 3) {
            title.setText(R.string.event_week_corner);
        } else if (language == 2) {
            title.setText(R.string.hindi_event);
        }

        findViewById(R.id.relBack).setOnClickListener(new ClickDispatcher2(2, this));
        dateInput.setOnClickListener(new ViewClickListener2(1, this));
        findViewById(R.id.imgYoutube).setOnClickListener(new ActionClickListener6(1, this));
        findViewById(R.id.card).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        districtSpinner.setOnItemSelectedListener(this);

        // Preselects the district the user posts from when that flag is set, and the user's own
        // district otherwise. Editing overrides this with the event's district.
        String selected = session.isDistPostFrom(getApplicationContext()) ? session.getDistPost(getApplicationContext())
                : session.getDistrictId(getApplicationContext());
        // isEdit is assigned inside the condition and kept for onClick and sendEventNotification.
        if ((isEdit = getIntent().getBooleanExtra("ISEDIT", false))) {
            editingEvent = getIntent().getParcelableExtra("EVENTOBJECT");
            selected = editingEvent.getDistId();
            nameInput.setText(editingEvent.getEventNamVill());
            dateInput.setText(editingEvent.getEndDate());
            whatsappInput.setText(editingEvent.getWhatsappNo());
            videoInput.setText(editingEvent.getVideoLink());
            // An empty image URL leaves the placeholder showing.
            if (!editingEvent.getImage().equalsIgnoreCase("")) {
                placeholderImage.setVisibility(View.GONE);
                Picasso.get().load(editingEvent.getImage()).into(previewImage);
            }
        } else {
            // In add mode the form stays hidden until the count of the user's events decides
            // whether to show it.
            scrollView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);
        // The district ID to preselect travels with the callback until the list arrives.
        ApiClient.getService().getSateinDistrict().enqueue(new EventCategoryCallback(this, selected));

        // Entry 30 of the ad settings switches this screen's native ad.
        if (app.callbacks.PreferenceStore.getFbList(this).get(30).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, new ActionCallback2(1));
            AdLoader.Builder builder = new AdLoader.Builder(this, app.callbacks.PreferenceStore.getFbList(this).get(30).getBannerAdId());
            builder.forNativeAd(new ResultAdListener(this, 1));
            builder.build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onClick(View v) {
        // The image card opens the picker only when checkWriteStoragePermission returns true;
        // either way the click ends here.
        if (v.getId() == R.id.card) {
            if (MediaUtils.checkWriteStoragePermission(this)) {
                Intent intent = new Intent(this, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 1);
                imagePickerLauncher.launch(intent);
            }
            return;
        }
        // Every other click runs validation. Values are trimmed, so input made only of spaces
        // counts as empty.
        String name = nameInput.getText().toString().trim();
        String date = dateInput.getText().toString().trim();
        String whatsapp = whatsappInput.getText().toString().trim();
        String video = videoInput.getText().toString().trim();
        if (districtId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select District", Toast.LENGTH_SHORT).show();
        } else if (name.isEmpty()) {
            nameInput.setError("Required");
        } else if (date.isEmpty()) {
            dateInput.setError("Required");
        } else if (imageFile == null && video.isEmpty() && !isEdit) {
            Toast.makeText(this, "Please Select Event Image", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Disabled so that further taps send no duplicate request while this one runs.
            submitButton.setEnabled(false);
            // An edit sends the OTP number stored on the event rather than the current user's.
            String otp = isEdit ? editingEvent.getOtpNumber() : session.getOtpPhone(getApplicationContext());
            // A new image leads to a multipart add or edit. Without one, an add sends a plain add
            // with the video link. An edit with a video link sends the field edit, and an edit
            // with neither sends the short edit.
            if (imageFile != null) {
                MediaType text = MediaType.parse("text/plain");
                MultipartBody.Part image = MultipartBody.Part.createFormData("image", imageFile.getName(),
                        RequestBody.create(MediaType.parse("image/*"), imageFile));
                if (isEdit) {
                    ApiClient.getService().editEventOfferMultipart(RequestBody.create(text, date), RequestBody.create(text, editingEvent.getEveId()),
                            RequestBody.create(text, name), image, RequestBody.create(text, whatsapp), RequestBody.create(text, districtId),
                            RequestBody.create(text, otp)).enqueue(new AddEventCallback3(this, editingEvent.getEveId()));
                } else {
                    ApiClient.getService().addEventMultipart(RequestBody.create(text, date), RequestBody.create(text, name), image,
                            RequestBody.create(text, whatsapp), RequestBody.create(text, districtId), RequestBody.create(text, otp))
                            .enqueue(new AddEventCallback4(this));
                }
            } else if (!isEdit) {
                // Validation guarantees the video link is non-empty on this path, because there is
                // no image and this is not an edit.
                ApiClient.getService().addEvent(districtId, date, name, whatsapp, video, otp).enqueue(new AddEventCallback2(this));
            } else if (!video.isEmpty()) {
                // A video event keeps no image.
                ApiClient.getService().editEventOfferFields(editingEvent.getEveId(), districtId, date, name, whatsapp, video, otp, "")
                        .enqueue(new AddEventCallback(this, editingEvent.getEveId()));
            } else {
                // Reached only when editing with neither a new image nor a video link.
                ApiClient.getService().editEventOffer(date, editingEvent.getEveId(), name, whatsapp, districtId, otp)
                        .enqueue(new EventSaveCallback(this, editingEvent.getEveId()));
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes districts directly, so the spinner must be built from this list in the
        // same order.
        District district = districts.get(position);
        districtId = district.getDistId();
        int language = session.getLanguage(getApplicationContext());
        // Language 1 takes getLangName, language 2 getHinName, and anything else getName; for
        // example, language 3 gets getName.
        districtName = language == 1 ? district.getLangName() : language == 2 ? district.getHinName() : district.getName();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onDestroy() {
        // The ad is still null if ads are off or loading has not finished.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
