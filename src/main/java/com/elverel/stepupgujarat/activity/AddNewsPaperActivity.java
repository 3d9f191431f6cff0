/*
 * Shows a form for adding a news paper entry, or editing one passed in through the intent extras,
 * with a name, a news URL, an app link, a district and a logo image. onCreate sets the labels for
 * the stored language and fills the fields in edit mode. It also starts the district request, and
 * shows a native ad when the ad entry at index 30 allows it. The logo goes from
 * ImagePickerActivity through imagePickerLauncher into a recompressed temp file held in imageFile.
 * Submit validates the fields and sends one of three requests. loadNewsPapers fetches the user's
 * entries one pending district at a time and either reveals the form or leaves for NewsActivity
 * once five or more exist.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.NewsItem;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import app.callbacks2.ActionClickListener6;
import app.callbacks.NoOpAdListener;
import app.callbacks2.AddNewsPaperCallback;
import app.callbacks2.TourismScrollAdListener;
import app.callbacks2.NewsUpdateCallback;
import app.callbacks2.NewsPaperLongClickListener;
import app.callbacks2.NewsPaperUpdateCallback;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewsPaperActivity extends AppCompatActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {

    public Button appButton, webButton;
    public TemplateView nativeAdContainer;
    /**
     * Static, so it is shared by all instances and outlives any one of them; onDestroy destroys it
     * when it is non-null.
     */
    public static NativeAd nativeAd;
    public AddNewsPaperActivity selfActivity;
    public CardView imageCard;
    public AutoCompleteTextView nameInput, urlInput, appLinkInput;
    public Spinner districtSpinner;
    public ScrollView contentScroll;
    public ProgressBar progressBar;
    public ImageView previewImage, placeholderImage;
    /**
     * Stays null until a pick succeeds. A non-null value makes submit send a multipart upload, and
     * in add mode submit refuses to send without it.
     */
    public File imageFile;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public final ArrayList<District> allDistricts = new ArrayList<>();
    /**
     * An empty string means no district is chosen. Submit calls equalsIgnoreCase on it, so it must
     * be non-null by then; onCreate seeds it from preferences.
     */
    public String selectedDistrictId;
    public ArrayList<District> filteredDistricts = new ArrayList<>();
    /**
     * Indexed by spinner position in onItemSelected, so its order must match the spinner's items.
     */
    public final ArrayList<District> districtList = new ArrayList<>();
    public String bookName, newsLinkLabel, addNewspaperTitle, appLinkLabel, logoLabel, submitLabel;
    public File tempPhotoFile;
    /**
     * A queue of districts still to be fetched; loadNewsPapers removes each district once handled
     * and fetches the next one until the queue is empty.
     */
    public final ArrayList<District> pendingDistricts = new ArrayList<>();
    /**
     * Set from the ISEDIT extra in onCreate; it selects between the edit requests and the add
     * request on submit.
     */
    public boolean isEditMode = false;
    /**
     * In edit mode this holds the entry from the intent; its news id and otp number go into both
     * edit requests.
     */
    public final NewsItem newsPaper = new NewsItem();
    /**
     * Collects entries across every chained loadNewsPapers call; its total size is compared with 5
     * when the chain ends.
     */
    public final ArrayList<NewsItem> newsPapers = new ArrayList<>();
    public String districtName;

    /**
     * Builds a name prefix from the current time down to the second and lets File.createTempFile
     * add unique digits, so two picks in the same second still get distinct files in the
     * app-specific Pictures directory.
     */
    public static File createTempImageFile(final AddNewsPaperActivity addNewsPaperActivity) throws IOException {
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        final String imageFileName = "JPEG_" + timeStamp + "_";
        final File storageDir = addNewsPaperActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started; launching it later from onClick is then allowed.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(@NonNull ActivityResult result) {
                // A cancelled pick returns another result code and leaves the previous image and
                // preview untouched.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    try {
                        InputStream inputStream;
                        try {
                            // A failure here is only printed; tempPhotoFile keeps its earlier
                            // value, and any later error lands in the outer catch.
                            tempPhotoFile = createTempImageFile(AddNewsPaperActivity.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The cropper returns the picked image's uri in the "path" extra
                        Uri pickedUri = (Uri) data.getParcelableExtra("path");
                        // A missing "path" extra throws here, so the outer catch skips the copy
                        // and keeps the old image.
                        Objects.requireNonNull(pickedUri);
                        inputStream = getContentResolver().openInputStream(pickedUri);

                        // Copies the picked content into the temp file in 1024-byte chunks until
                        // read returns -1.
                        OutputStream out = new FileOutputStream(tempPhotoFile);
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.close();
                        inputStream.close();
                        // The copied file is decoded and then overwritten with a JPEG at quality
                        // 50, so the uploaded bytes are JPEG although the file name ends in .png.
                        Bitmap bm = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath());
                        try {
                            out = new FileOutputStream(tempPhotoFile);
                            bm.compress(Bitmap.CompressFormat.JPEG, 50, out);
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Uri resultUri = Uri.fromFile(tempPhotoFile);
                        // imageFile is set only after the copy and recompression steps, so a
                        // failure before this point leaves the earlier selection in place.
                        imageFile = tempPhotoFile;

                        previewImage.setImageURI(resultUri);
                        // Hides the placeholder once a real preview is shown; it is never made
                        // visible again in this class.
                        placeholderImage.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:

                String name = nameInput.getText().toString();
                // The stored phone is used only by the add request, as its otp number; edit
                // requests use the entry's own otp number.
                String phone = prefs.getOtpPhone(getApplicationContext());
                String url = urlInput.getText().toString();
                String appLink = appLinkInput.getText().toString();


                if (!selectedDistrictId.equalsIgnoreCase("")) {
                    if (name.isEmpty()) {
                        nameInput.setError("Required");
                    } else if (url.isEmpty()) {
                        urlInput.setError("Required");
                    } else if (!URLUtil.isValidUrl(url)) {
                        urlInput.setError("Invalid");
                    } else if (isEditMode || imageFile != null) {
                        // The progress bar is shown before sending; the callback objects given
                        // this activity receive the response.
                        progressBar.setVisibility(View.VISIBLE);
                        Call<String> dataCall;
                        if (isEditMode) {
                            // Without a new image the edit sends plain fields through
                            // editNewsCornerFields. With one it builds a multipart form so that
                            // the file travels with the text parts.
                            if (imageFile == null) {
                                dataCall = ApiClient.getService().editNewsCornerFields(newsPaper.getNewsId(),
                                    selectedDistrictId, name.trim(), url.trim(), appLink.trim(), newsPaper.getOtpNumber());
                                dataCall.enqueue(new NewsPaperUpdateCallback(this));
                            } else {
                                RequestBody file = RequestBody.create(MediaType.parse("image/*"), imageFile);
                                // The file goes in the form part named "image", with the temp
                                // file's own name as its file name.
                                MultipartBody.Part body = MultipartBody.Part.createFormData("image", imageFile.getName(),
                                    file);
                                RequestBody otpNumber = RequestBody.create(MediaType.parse("test/plain"),
                                    newsPaper.getOtpNumber());
                                RequestBody nameData = RequestBody.create(MediaType.parse("test/plain"), name.trim());
                                RequestBody urlData = RequestBody.create(MediaType.parse("test/plain"), url.trim());
                                RequestBody appLinkData = RequestBody.create(MediaType.parse("test/plain"), appLink.trim());
                                RequestBody district = RequestBody.create(MediaType.parse("test/plain"), selectedDistrictId);
                                RequestBody newsId = RequestBody.create(MediaType.parse("test/plain"), newsPaper.getNewsId().trim());
                                dataCall = ApiClient.getService().editNewsCorner(newsId, district, nameData, urlData,
                                    appLinkData, otpNumber, body);
                                dataCall.enqueue(new NewsUpdateCallback(this));
                            }
                        } else {
                            RequestBody file = RequestBody.create(MediaType.parse("image/*"), imageFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("image", imageFile.getName(), file);
                            // The add request has no news id, since the server has not created the
                            // entry yet, and takes its otp number from the stored phone.
                            RequestBody otpNumber = RequestBody.create(MediaType.parse("test/plain"), phone.trim());
                            RequestBody nameData = RequestBody.create(MediaType.parse("test/plain"), name.trim());
                            RequestBody urlData = RequestBody.create(MediaType.parse("test/plain"), url.trim());
                            RequestBody appLinkData = RequestBody.create(MediaType.parse("test/plain"), appLink.trim());
                            RequestBody district = RequestBody.create(MediaType.parse("test/plain"), selectedDistrictId.trim());
                            dataCall = ApiClient.getService().addNewsRead(district, nameData, urlData, appLinkData, otpNumber, body);
                            dataCall.enqueue(new AddNewsPaperCallback(this));
                        }
                    } else {
                        Toast.makeText(selfActivity, "Please Select Useful link's Image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(selfActivity, "Please District ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.card:
                // The picker opens only when the permission check returns true; otherwise a tap
                // does nothing here.
                if (MediaUtils.checkWriteStoragePermission(selfActivity)) {
                    Intent intent = new Intent(selfActivity, ImagePickerActivity.class);
                    // Requests a locked 50:11 crop capped at 700 by 154 pixels. 700 / 154 ≈ 4.545
                    // and 50 / 11 ≈ 4.545, so the cap and the ratio describe the same shape.
                    intent.putExtra("image_picker_option", 1);
                    intent.putExtra("lock_aspect_ratio", true);
                    intent.putExtra("set_bitmap_max_width_height", true);
                    intent.putExtra("max_width", 700);
                    intent.putExtra("max_height", 154);
                    intent.putExtra("aspect_ratio_x", 50);
                    intent.putExtra("aspect_ratio_Y", 11);
                    imagePickerLauncher.launch(intent);
                }

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_news_paper_activity);
        selfActivity = this;
        MediaUtils.checkWriteStoragePermission(this);
        // When the district-post flag is set, the district-post value is the starting district;
        // otherwise the user's own district id is used.
        selectedDistrictId = prefs.isDistPostFrom(getApplicationContext()) ? prefs.getDistPost(getApplicationContext()) :
            prefs.getDistrictId(getApplicationContext());
        districtSpinner = findViewById(R.id.spinnerDistrict);
        // The listener is attached before any items exist; onItemSelected then runs once the
        // spinner is filled.
        districtSpinner.setOnItemSelectedListener(this);
        getIntent().getBooleanExtra("FROMMAIN", false);
        MediaUtils.checkReadStoragePermission(selfActivity);
        contentScroll = findViewById(R.id.scrollNewsAct);
        webButton = findViewById(R.id.web_button);
        appButton = findViewById(R.id.app_button);
        TextInputLayout textInputLayoutName = findViewById(R.id.intName);
        TextInputLayout textInputLayoutUrl = findViewById(R.id.intUrl);
        TextInputLayout textInputLayoutAppLink = findViewById(R.id.intAppLink);
        RelativeLayout imageVBlock = findViewById(R.id.relImageV);
        imageCard = findViewById(R.id.card);
        TextView logoText = findViewById(R.id.txtLogo);
        TextView submitText = findViewById(R.id.txtSubmit);

        WebView adWebView = findViewById(R.id.webview);
        adWebView.setBackgroundColor(Color.TRANSPARENT);
        // The banner HTML is read from the "STEPUPKUTCH" preferences under "NewsPaperTEXT". An
        // empty string is used when the key is absent, so the web view then loads empty content.
        SharedPreferences adPreferences = getApplicationContext().getSharedPreferences("STEPUPKUTCH", MODE_PRIVATE);
        String adHtmlData = adPreferences.getString("NewsPaperTEXT", "");
        // A null base URL loads the HTML with no origin, so any relative links in it stay
        // unresolved.
        adWebView.loadDataWithBaseURL(null, adHtmlData, "text/html", "utf-8", null);
        adWebView.setOnLongClickListener(new NewsPaperLongClickListener());

        // The two buttons get listener objects built with the codes 1 and 2 and this activity.
        webButton.setOnClickListener(new ViewClickDispatcher3(1,this));
        appButton.setOnClickListener(new ActionClickListener6(2,this));

        TextView title = findViewById(R.id.txtTitleTop);
        nameInput = findViewById(R.id.txtName);
        urlInput = findViewById(R.id.txtUrl);
        appLinkInput = findViewById(R.id.txtAppLink);
        progressBar = findViewById(R.id.progress_bar);
        placeholderImage = findViewById(R.id.imgPost);
        previewImage = findViewById(R.id.relImage);

        RelativeLayout submitButton = findViewById(R.id.btnOk);
        RelativeLayout backButton = findViewById(R.id.relBack);

        submitButton.setOnClickListener(this);
        imageCard.setOnClickListener(this);
        backButton.setOnClickListener(new ViewClickListener2(2,this));

        // Language code 1, 3 or 2 picks that language's strings. With any other code the labels
        // stay null, and the concatenations below show the word null.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            bookName = getResources().getString(R.string.guj_book_name);
            addNewspaperTitle = getResources().getString(R.string.guj_add_newspaper);
            newsLinkLabel = getResources().getString(R.string.guj_news_link);
            appLinkLabel = getResources().getString(R.string.guj_app_link);
            logoLabel = getResources().getString(R.string.logo_guj);
            submitLabel = "" + getResources().getString(R.string.guj_submit);
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            bookName = getResources().getString(R.string.eng_book_name);
            addNewspaperTitle = getResources().getString(R.string.eng_add_newspaper);
            newsLinkLabel = getResources().getString(R.string.eng_news_link);
            appLinkLabel = getResources().getString(R.string.eng_app_link);
            logoLabel = getResources().getString(R.string.logo_eng);
            submitLabel = "" + getResources().getString(R.string.eng_submit);
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            bookName = getResources().getString(R.string.hindi_book_name);
            addNewspaperTitle = getResources().getString(R.string.hindi_add_newspaper);
            newsLinkLabel = getResources().getString(R.string.hindi_news_link);
            appLinkLabel = getResources().getString(R.string.hindi_app_link);
            logoLabel = getResources().getString(R.string.logo_hindi);
            submitLabel = "" + getResources().getString(R.string.hindi_submit);
        }

        title.setText(addNewspaperTitle);
        textInputLayoutName.setHint("  " + bookName);
        textInputLayoutUrl.setHint("  " + newsLinkLabel + " : ");
        textInputLayoutAppLink.setHint("  " + appLinkLabel + " : ");
        logoText.setText("  " + logoLabel + " : ");
        submitText.setText("  " + submitLabel);

        // The assignment inside the condition sets isEditMode and branches on it in one step.
        if ((isEditMode = getIntent().getBooleanExtra("ISEDIT", false))) {
            newsPaper.setNewsId(getIntent().getStringExtra("ID"));
            newsPaper.setAppLink(getIntent().getStringExtra("LINK"));
            newsPaper.setDistId(getIntent().getStringExtra("DIST_ID"));
            newsPaper.setImage(getIntent().getStringExtra("IMG"));
            newsPaper.setName(getIntent().getStringExtra("NAME"));
            newsPaper.setOtpNumber(getIntent().getStringExtra("OTP"));
            newsPaper.setUrl(getIntent().getStringExtra("URL"));

            appLinkInput.setText(newsPaper.getAppLink());
            nameInput.setText(newsPaper.getName());
            urlInput.setText(newsPaper.getUrl());

            // Calls equalsIgnoreCase on the IMG extra, so an edit intent must supply it. An empty
            // value keeps the placeholder visible, and any other value is loaded by Picasso into
            // the preview.
            if (!newsPaper.getImage().equalsIgnoreCase("")) {
                placeholderImage.setVisibility(View.GONE);
                Picasso.get().load(newsPaper.getImage()).into(previewImage, null);
            }
        } else {
            // When the stored phone equals that fixed value, or NOLOADREQUIRE is true, the form
            // stays visible. Otherwise it is hidden until loadNewsPapers decides whether to show
            // it.
            if (prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("5550000000") || getIntent().getBooleanExtra("NOLOADREQUIRE",
                false)) {
                // Do nothing
            } else {
                contentScroll.setVisibility(View.GONE);
            }
        }

        // Stays visible until loadNewsPapers ends its chain, or until a failure there hides it.
        progressBar.setVisibility(View.VISIBLE);

        // A District built with 0 goes first into allDistricts before the request runs, so real
        // districts follow it.
        allDistricts.add(new District(0));
        Call<String> districtCall = ApiClient.getService().getSateinDistrict();
        // The response is handled by NewsPaperLoadCallback, which receives this activity.
        districtCall.enqueue(new NewsPaperLoadCallback(this));
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The ad entry at index 30 of getFbList gates the native ad; only the value "1" shows the
        // container and loads the ad.
        if (app.callbacks.PreferenceStore.getFbList(selfActivity).get(30).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            String adUnitId = app.callbacks.PreferenceStore.getFbList(selfActivity).get(30).getBannerAdId();

            MediaUtils.registerTestDevice(selfActivity);
            // The SDK is initialized before the loader is built; NoOpAdListener receives the
            // completion.
            MobileAds.initialize(selfActivity, new NoOpAdListener());

            AdLoader.Builder builder = new AdLoader.Builder(selfActivity, adUnitId);

            // Native ads from this loader go to a TourismScrollAdListener built with 0 and this
            // activity.
            builder.forNativeAd(new TourismScrollAdListener(0,this));

            AdLoader adLoader = builder.build();

            adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        }

    }

    /**
     * Fetches one district's entries for the stored phone and adds them to newsPapers. It then
     * drops that district from pendingDistricts and calls itself for the next one, so the requests
     * run one after another, never in parallel.
     */
    public void loadNewsPapers(String districtId) {
        Call<String> districtCall = ApiClient.getService().getUserNewsPaper(districtId, prefs.getOtpPhone(getApplicationContext()));

        districtCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONArray districtList = jsonObject.getJSONArray("news_corner");
                        for (int i = 0; i < districtList.length(); i++) {
                            // getString throws JSONException when a key is missing. The catch
                            // branch then still advances the chain, and entries parsed before the
                            // bad one stay in newsPapers.
                            NewsItem newsPaper = new NewsItem(districtList.getJSONObject(i).getString("news_id"),
                                districtList.getJSONObject(i).getString("url"),
                                districtList.getJSONObject(i).getString("name"),
                                districtList.getJSONObject(i).getString("image"),
                                districtList.getJSONObject(i).getString("applink"),
                                districtList.getJSONObject(i).getString("otp_number"),
                                districtList.getJSONObject(i).getString("is_display")
                            );
                            // The district id is copied from the argument, because the loop never
                            // reads a district from the response items.
                            newsPaper.setDistId(districtId);
                            newsPapers.add(newsPaper);
                        }
                        // Stepping i back after a removal re-checks the slot that the shift
                        // filled. With [A, A, B] and id A, i = 0 removes one A, goes back to index
                        // 0, removes the second A, and leaves [B].
                        for (int i = 0; i < pendingDistricts.size(); i++) {
                            if (pendingDistricts.get(i).getDistId().equalsIgnoreCase(districtId)) {
                                pendingDistricts.remove(pendingDistricts.get(i--));
                            }
                        }

                        // Any remaining district triggers another request. The progress bar stays
                        // up and the form keeps its visibility until the last one returns.
                        if (pendingDistricts.size() != 0) {
                            loadNewsPapers(pendingDistricts.get(0).getDistId());
                        } else {
                            // Five or more entries across all fetched districts send the user to
                            // NewsActivity with FROMPROFILE instead of showing the form. For
                            // example, 3 + 2 gives 5 and leaves this screen, while 3 + 1 reveals
                            // the form.
                            if (newsPapers.size() >= 5) {
                                finish();
                                Intent intent = new Intent(selfActivity, NewsActivity.class);
                                intent.putExtra("FROMPROFILE", true);
                                // A NewsActivity already in the foreground is finished first, so
                                // only the newly started one remains.
                                if (NewsActivity.isInForeground) {
                                    NewsActivity.instance.finish();
                                }
                                startActivity(intent);
                            } else {
                                contentScroll.setVisibility(View.VISIBLE);
                            }
                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Repeats the success path's queue handling so that a malformed reply for
                        // one district still moves on to the next one.
                        for (int i = 0; i < pendingDistricts.size(); i++) {
                            if (pendingDistricts.get(i).getDistId().equalsIgnoreCase(districtId)) {
                                pendingDistricts.remove(pendingDistricts.get(i--));
                            }
                        }
                        if (pendingDistricts.size() != 0) {
                            loadNewsPapers(pendingDistricts.get(0).getDistId());
                        } else {
                            if (newsPapers.size() >= 5) {
                                finish();
                                Intent intent = new Intent(selfActivity, NewsActivity.class);
                                intent.putExtra("FROMPROFILE", true);
                                if (NewsActivity.isInForeground) {
                                    NewsActivity.instance.finish();
                                }
                                startActivity(intent);
                            } else {
                                contentScroll.setVisibility(View.VISIBLE);
                            }
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An HTTP error ends the chain; no further pending district is fetched, and
                    // the form is shown.
                    contentScroll.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    // The toast is shown only for an unsuccessful HTTP response; a failed request
                    // in onFailure shows the form without it.
                    Toast.makeText(selfActivity, "There is no any data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A network failure also ends the chain; in add mode the form hidden in onCreate
                // is shown.
                t.printStackTrace();
                contentScroll.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static native ad when the activity is destroyed; the reference stays set
        // after the call.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the district spinner is handled; selections from any other adapter view are
        // ignored.
        if (parent.getId() == R.id.spinnerDistrict) {
            if (position != 0) {
                // districtName is read from districtList at the same position as the id, so the
                // two always describe the same district.
                districtName = districtList.get(position).getLangName();
            }
            // Position 0 clears the id so that submit asks for a district. In that case
            // districtName keeps its last value.
            selectedDistrictId = position == 0 ? "" : districtList.get(position).getDistId();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
