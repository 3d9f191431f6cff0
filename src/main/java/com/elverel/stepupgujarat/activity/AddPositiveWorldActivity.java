/*
 * Runs the positive-world post form in add or edit mode. In add mode it loads the categories and
 * the user's own posts (PositiveWorldPostsCallback) in parallel. In edit mode, loadPost fills the
 * form from the post POSTID and shows its images in a second list. submitPost derives the post
 * type from the inputs and sends either an update or a create. The create's callback depends on
 * whether images are waiting, and uploadImages attaches them to the new ID. The picker result
 * either queues a new image or, when editedImage is set, replaces that stored image at once.
 */
package com.elverel.stepupgujarat.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.SocialCategoryBean;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import ads.PostBean;
import ads.SocialMediaItem;
import app.callbacks.MediaUtils;
import app.callbacks.NoOpAdListener;
import app.callbacks2.ActionClickListener3;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.AddPositiveWorldCallback;
import app.callbacks2.AddPositiveWorldCallback2;
import app.callbacks2.AddPositiveWorldCallback3;
import app.callbacks2.AddPositiveWorldCallback4;
import app.callbacks2.PositiveWorldCallback;
import app.callbacks2.PositiveWorldCallback2;
import app.callbacks2.PositiveWorldCheckListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.PostAdapter2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import transport.storage.MultiCallback;

/**
 * Adds a positive-world post (category, title, text, YouTube link, images) or, with FROMEDIT,
 * edits the post POSTID. A new post first checks the user's own posts: 20 or more open the feed.
 */
public class AddPositiveWorldActivity extends AppCompatActivity {
    /**
     * Static and cleared in onCreate. loadPost adds the edited post, and submitPost reads element
     * 0 to see whether it already has images.
     */
    public static ArrayList<PostBean> posts = new ArrayList<>();
    public static NativeAd nativeAd;
    public AddPositiveWorldActivity selfActivity;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public ProgressBar progressBar;
    public ScrollView scrollView;
    public Spinner categorySpinner;
    public EditText titleInput, textInput, videoLinkInput, postedByInput;
    public TemplateView adContainer;
    public RecyclerView newImagesList, postImagesList;
    public ArrayList<SocialCategoryBean> categories = new ArrayList<>();
    /**
     * loadCategories starts this list with a Select Category entry before sending the request.
     */
    public ArrayList<SocialCategoryBean> categoryItems = new ArrayList<>();
    public ArrayList<SocialCategoryBean> pendingCategories = new ArrayList<>();
    /** Picked image files still to upload, in the order of selectedImages. */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<SocialMediaItem> selectedImages = new ArrayList<>();
    public PostAdapter2 selectedImagesAdapter, uploadedImagesAdapter;
    /** The post image that the next picked image replaces (edit mode). */
    public SocialMediaItem editedImage;
    /**
     * An empty string means not chosen, and submitPost rejects an empty categoryId.
     */
    public String postId = "", categoryId = "", categoryName = "", selectedDistrictId = "";
    public String alreadyExistMessage = "This post already exists";
    public boolean fromMain, fromHome, fromEdit;
    /**
     * spareCounter is reset by uploadImages. positiveCount is set by loadPost to the number of the
     * post's images whose isDisplay is 0.
     */
    public int spareCounter, positiveCount;

    public final ActivityResultLauncher<Intent> imagePicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick, or one without a path extra, changes nothing.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
                Uri picked = result.getData().getParcelableExtra("path");
                if (picked == null) return;
                // When an existing image was chosen for editing, the new file replaces it on the
                // server at once, addressed by its social multi ID, instead of being queued.
                if (editedImage != null) {
                    File file = new File(picked.getPath());
                    progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getApi().editDailyFeedMultiData(imagePart(file), RequestBody.create(MediaType.parse("text/plain"),
                            editedImage.getSocialMultiId())).enqueue(new AddPositiveWorldCallback(this));
                    // Cleared so that the next pick is queued as a new image again.
                    editedImage = null;
                    return;
                }
                // The file path goes to the upload list and the URI string feeds the thumbnail, so
                // both lists grow together.
                imagePaths.add(picked.getPath());
                selectedImages.add(new SocialMediaItem("", picked.toString()));
                selectedImagesAdapter.notifyDataSetChanged();
            });

    /** Row actions of both image lists: an edit picks the replacing image. */
    public static final class PostActionHandler implements app.listeners.PositiveWorldCallback {
        public final AddPositiveWorldActivity activity;

        public PostActionHandler(AddPositiveWorldActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onEdit(SocialMediaItem item) {
            activity.editedImage = item;
            activity.pickImage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_positive_world);
        selfActivity = this;
        // posts is static, so it is emptied to drop any post left from an earlier screen.
        posts.clear();
        fromMain = getIntent().getBooleanExtra("FROMMAIN", false);
        fromHome = getIntent().getBooleanExtra("isFromHome", false);
        fromEdit = getIntent().getBooleanExtra("FROMEDIT", false);
        selectedDistrictId = prefs.getDistrictId(this);
        progressBar = findViewById(R.id.progressBar);
        scrollView = findViewById(R.id.scroll);
        categorySpinner = findViewById(R.id.spnPositiveCategory);
        titleInput = findViewById(R.id.edtPostTitle);
        textInput = findViewById(R.id.edtPostText);
        videoLinkInput = findViewById(R.id.edtVideoLink);
        postedByInput = findViewById(R.id.edtPostedBy);
        // Prefilled with the stored poster name; loadPost overwrites it in edit mode.
        postedByInput.setText("" + prefs.getOtpPostedBy(this));
        adContainer = findViewById(R.id.native_ad_container);
        newImagesList = findViewById(R.id.recyclerNewImages);
        postImagesList = findViewById(R.id.recyclerPostImages);
        newImagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        postImagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedImagesAdapter = new PostAdapter2(false, this, selectedImages, new PostActionHandler(this));
        newImagesList.setAdapter(selectedImagesAdapter);

        findViewById(R.id.relBack).setOnClickListener(new ActionClickListener3(2, this));
        findViewById(R.id.imgYoutube).setOnClickListener(new ActionClickListener8(2, this));
        ((CheckBox) findViewById(R.id.chkHideName)).setOnCheckedChangeListener(new PositiveWorldCheckListener(this));
        findViewById(R.id.btnAddImage).setOnClickListener(v -> pickImage());
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submitPost());
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 counts as no category. Any other position reads that category's ID
                // and name from categories.
                categoryId = position == 0 ? "" : categories.get(position).getCategoryId();
                categoryName = position == 0 ? "" : categories.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The size check keeps get(30) in range when the ad settings list is shorter.
        if (app.callbacks.PreferenceStore.getFbList(this).size() > 30
                && app.callbacks.PreferenceStore.getFbList(this).get(30).getIsDisplay().equalsIgnoreCase("1")) {
            adContainer.setVisibility(View.VISIBLE);
            MediaUtils.registerTestDevice(this);
            MobileAds.initialize(this, new NoOpAdListener());
            new AdLoader.Builder(this, app.callbacks.PreferenceStore.getFbList(this).get(30).getBannerAdId())
                    .forNativeAd(new MultiCallback(3, this)).build().loadAd(new AdRequest.Builder().build());
        }

        // In edit mode, loadPost shows the bar again and its answer hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (fromEdit) {
            postId = getIntent().getStringExtra("POSTID");
            // Edit mode shows the form at once and skips the count of the user's own posts.
            scrollView.setVisibility(View.VISIBLE);
            loadPost(postId);
        } else {
            loadCategories();
            // Fetches the user's own posts in the current language by OTP phone; the class rule
            // opens the feed at 20 or more.
            ApiClient.getApi().getOtpNumberPositiveWord(String.valueOf(prefs.getLanguage(this)), prefs.getOtpPhone(this))
                    .enqueue(new PositiveWorldPostsCallback(this));
        }
    }

    /**
     * Seeds categoryItems with the placeholder, then has SocialCategoryCallback load the
     * categories for the current language.
     */
    public final void loadCategories() {
        categoryItems.add(new SocialCategoryBean("", "Select Category"));
        ApiClient.getApi().getPositiveWorldCategory(String.valueOf(prefs.getLanguage(this))).enqueue(new SocialCategoryCallback(this));
    }

    public final void pickImage() {
        imagePicker.launch(new Intent(this, ImagePickerActivity.class).putExtra("image_picker_option", 1));
    }

    /** Loads the post being edited into the form and its images into the owner's image list. */
    public final void loadPost(String id) {
        progressBar.setVisibility(View.VISIBLE);
        loadCategories();
        ApiClient.getApi().getDailyPositiveById(id, String.valueOf(prefs.getLanguage(this))).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The reply is a JSON array, and only its first element is the post.
                    JSONObject json = new JSONArray(response.body()).getJSONObject(0);
                    Gson gson = new Gson();
                    PostBean post = gson.fromJson(json.toString(), PostBean.class);
                    // The sponsq_adsv array holds the post's images. It is parsed separately into
                    // subItems with the list type.
                    post.subItems = gson.fromJson(json.getJSONArray("sponsq_adsv").toString(), new PositiveWorldPostListType().type);
                    posts.add(post);
                    titleInput.setText(post.getPostTitle());
                    textInput.setText(post.getText());
                    videoLinkInput.setText(post.getVideoLink());
                    postedByInput.setText(post.getPostedBy());
                    // For example, images with isDisplay 0, 1, 0 give positiveCount 2.
                    positiveCount = 0;
                    for (SocialMediaItem item : post.subItems) {
                        if ("0".equals(item.getIsDisplay())) positiveCount++;
                    }
                    // The first argument is true here and false for the adapter of newly picked
                    // images.
                    uploadedImagesAdapter = new PostAdapter2(true, selfActivity, post.subItems, new PostActionHandler(selfActivity));
                    postImagesList.setAdapter(uploadedImagesAdapter);
                } catch (Exception e) {
                    Toast.makeText(selfActivity, "There is no any data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public final void submitPost() {
        String title = titleInput.getText().toString().trim();
        String text = textInput.getText().toString().trim();
        String video = videoLinkInput.getText().toString().trim();
        if (categoryId.isEmpty()) {
            Toast.makeText(this, "Select Category", Toast.LENGTH_SHORT).show();
            return;
        }
        // The type is 3 when a video link is given. Otherwise it is 4 when images are picked or
        // the edited post already has images, and 1 (text only) in every other case. For example,
        // no video and two picked images give 4.
        String type = !video.isEmpty() ? "3" : (!imagePaths.isEmpty() || (fromEdit && !posts.isEmpty() && !posts.get(0).subItems.isEmpty())) ? "4" : "1";
        // Only a text-only post requires text.
        if (type.equals("1") && text.isEmpty()) {
            Toast.makeText(this, "Enter Text", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        String postedBy = postedByInput.getText().toString();
        if (fromEdit) {
            // The OTP_PHONE extra, when present, is sent as the post's phone; otherwise the
            // current user's phone is used.
            String phone = getIntent().getStringExtra("OTP_PHONE");
            ApiClient.getApi().updatePositiveWord(categoryId, postId, video, type, title, phone == null ? prefs.getOtpPhone(this) : phone, text, postedBy)
                    .enqueue(new PositiveWorldCallback2(this));
        } else {
            // The callback depends first on whether images are waiting, then on whether the type
            // is 3.
            Callback<String> callback = !imagePaths.isEmpty() ? new AddPositiveWorldCallback2(this)
                    : type.equals("3") ? new AddPositiveWorldCallback4(this) : new AddPositiveWorldCallback3(this);
            ApiClient.getApi().addDailyFeedData(categoryId, video, type, title, prefs.getOtpPhone(this), postedBy, text).enqueue(callback);
        }
    }

    /** Saved without images: closes the form and opens the feed of the post's category. */
    public final void submitStatus() {
        // When opened from the main screen, the OTP and positive flags are set before leaving.
        if (fromMain) {
            prefs.setFromOtp(getApplicationContext(), true);
            prefs.setFromPositive(getApplicationContext(), true);
        }
        progressBar.setVisibility(View.GONE);
        // This form finishes first. An open feed is finished too, so a new one starts with the
        // saved category.
        finish();
        if (DailyFeedActivity.isActive) {
            DailyFeedActivity.instance.finish();
        }
        Intent intent = new Intent(selfActivity, DailyFeedActivity.class);
        intent.putExtra("FROMKANO", getIntent().getBooleanExtra("FROMKANO", false));
        intent.putExtra("FROMPROFILE", false);
        // The category ID goes to preferences, and its name goes with the intent as CATNAME.
        prefs.setCatPositive(getApplicationContext(), categoryId);
        intent.putExtra("CATNAME", categoryName);
        // Unless the form was started from home, CLEAR_TOP removes the screens above an existing
        // feed in the task.
        if (!fromHome) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }

    /** Tells the moderators (notification type 70) that a post was added or updated. */
    public static void shareUpdate(AddPositiveWorldActivity act, String socialId) {
        PreferenceStore prefs = act.prefs;
        // The message names the stored district, while the target district is selectedDistrictId,
        // read from preferences in onCreate.
        String district = prefs.getDistrictName(act.getApplicationContext());
        String message = (act.fromEdit ? "Positive Post Updated by " : "Positive Post Added by ")
                + prefs.getOtpPostedBy(act.getApplicationContext()) + " in " + district;
        MediaUtils.submitDistrictData(act.selectedDistrictId, message, "70", prefs.getOtpPhone(act.getApplicationContext()), district, socialId);
    }

    /** Uploads every picked image to the post; PositiveWorldCallback moves on after the last. */
    public static void uploadImages(AddPositiveWorldActivity act, int socialId) {
        // With no images there is nothing to upload, so the form goes straight to the feed.
        if (act.imagePaths.isEmpty()) {
            act.submitStatus();
            return;
        }
        act.spareCounter = 0;
        // One request is made per picked image, and all are enqueued at once against the new post
        // ID.
        for (String path : act.imagePaths) {
            ApiClient.getApi().addDailyFeedMultiImage(imagePart(new File(path)),
                    RequestBody.create(MediaType.parse("text/plain"), String.valueOf(socialId))).enqueue(new PositiveWorldCallback(act));
        }
    }

    public static MultipartBody.Part imagePart(File file) {
        // The multipart field is named images; both new uploads and replacements in this form use
        // this helper.
        return MultipartBody.Part.createFormData("images", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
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
