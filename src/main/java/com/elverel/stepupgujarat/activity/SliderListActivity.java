/*
 * Shows a list of slider or gallery images for one district and category, choosing between them by
 * the static imageType read from the launch intent: 3 means gallery, and any other value means the
 * slider list. loadSliders fetches a JSON array through ApiClient and parses it with Gson into
 * galleryList or categoryList. It then either binds that list to an adapter or, when the first
 * entry's flag is "1", starts a keyword request handled by a separate callback. ImageUploadTask
 * downloads one image per run and saves it with MediaUtils; once every download for the current
 * list has ended, it posts each saved file back to the server. updateItem sends a per-item yes/no
 * value, and galleryLauncher reloads everything after a launched screen returns RESULT_OK.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.GalleryImage;
import com.elverel.stepupgujarat.beans.SliderEntry;

import app.ui.BannerSliderAdapter;
import app.ui.SliderListAdapter;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.SliderListCallback;
import app.callbacks2.SliderListCallback2;
import app.callbacks2.SliderListCallback3;
import app.callbacks2.SliderListCallback4;
import app.callbacks2.SliderListListener;
import app.callbacks2.SliderListListener2;
import app.callbacks2.ViewClickHandler;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SliderListActivity extends AppCompatActivity {
    public ArrayList<SliderEntry> categoryList;
    public RecyclerView recyclerView;
    public SliderListAdapter sliderAdapter;
    public int sliderCount = 0;
    public int galleryCount = 0;
    /**
     * Static so the static updateItem can read it; it holds whatever the most recent onCreate read
     * from the IMAGETYPE extra, which is 0 when the extra is absent.
     */
    public static int imageType;
    /**
     * Set to this in onCreate and passed as the context to the adapters and to
     * MediaUtils.saveSliderImage.
     */
    public SliderListActivity hostActivity;
    public ProgressBar progressBar;
    /**
     * Read from the keyword_id extra and sent with the keyword request, which runs only when the
     * first entry's flag is "1".
     */
    public String keywordId;
    public BannerSliderAdapter galleryAdapter;
    public ArrayList<GalleryImage> galleryList;
    public RelativeLayout addContainer;
    public Button addButton;
    public final PreferenceStore sessionHelper = PreferenceStore.getInstance();
    /**
     * File paths of bitmaps saved by ImageUploadTask; their count plus failedDownloads is compared
     * with the list size to detect that all downloads have ended.
     */
    public final ArrayList<String> uploadedPaths = new ArrayList<>();
    public int failedDownloads;
    /**
     * Created empty in onCreate and cleared by galleryLauncher on a successful result.
     */
    public ArrayList<Object> pendingItems;

    // On a successful result the lists are emptied and loaded again
    public final ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // The sizes are read before the clears below, which would otherwise leave
                    // them at 0.
                    int prevGallerySize = galleryList.size();
                    int prevCategorySize = categoryList.size();

                    categoryList.clear();
                    galleryList.clear();
                    pendingItems.clear();

                    // The adapters are null until the non-flagged branch of loadSliders creates
                    // them, so each notify is guarded; with 5 old gallery rows, the range removed
                    // is positions 0 to 4.
                    if (sliderAdapter != null) sliderAdapter.notifyItemRangeRemoved(0, prevCategorySize);
                    if (galleryAdapter != null) galleryAdapter.notifyItemRangeRemoved(0, prevGallerySize);

                    // loadSliders assigns a freshly parsed list to galleryList or categoryList,
                    // depending on imageType, instead of filling the lists cleared above.
                    loadSliders();
                }
            });

    /**
     * Takes the activity explicitly because it is static, and picks the endpoint from the static
     * imageType: the gallery yes/no call for 3, the home-image call otherwise. Both calls send the
     * dis_id extra, the item id and the value. This method only shows the spinner and never hides
     * it.
     */
    public static void updateItem(SliderListActivity activity, String itemId, String value) {
        Call<String> call;
        Callback<String> callback;
        if (imageType == 3) {
            activity.progressBar.setVisibility(View.VISIBLE);
            call = ApiClient.getApi().setGalleryImageYesNo(activity.getIntent().getStringExtra("dis_id"), itemId, value);
            callback = new SliderListCallback(activity);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            call = ApiClient.getApi().setDashHomeImageYesNo(activity.getIntent().getStringExtra("dis_id"), itemId, value);
            callback = new SliderListCallback2(activity);
        }
        call.enqueue(callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lis_activity);
        addContainer = findViewById(R.id.relAdd);
        recyclerView = findViewById(R.id.recyclerView);
        addButton = findViewById(R.id.btnAdd);
        hostActivity = SliderListActivity.this;
        progressBar = findViewById(R.id.progress_bar);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
        // The manager built above uses orientation 1, which is LinearLayoutManager.VERTICAL, and
        // reverseLayout false, so items run top to bottom.
        recyclerView.setLayoutManager(mLayoutManager);

        //Divider
        recyclerView.addItemDecoration(new DividerItemDecoration(SliderListActivity.this, DividerItemDecoration.HORIZONTAL));
        // imageType must be set before the title branches below and before loadSliders. A value
        // other than 1 or 3 leaves the title and add label as the layout gives them, while
        // loadSliders still treats it as the slider list.
        imageType = getIntent().getIntExtra("IMAGETYPE", 0);
        keywordId = getIntent().getStringExtra("keyword_id");
        TextView title = findViewById(R.id.toolbar_title);
        TextView txtAdd = findViewById(R.id.txtAdd);
        addButton.setOnClickListener(new ClickActionListener(11, this));
        if (imageType == 3) {
            txtAdd.setText(getResources().getString(R.string.lbl_gallery));
            // Languages 3, 2 and 1 select the lbl_eng, lbl_hindi and lbl_guj title strings; any
            // other value leaves the title unset.
            if (sessionHelper.getLanguage(getApplicationContext()) == 3) {
                title.setText(getResources().getString(R.string.lbl_eng_gallry));
            } else if (sessionHelper.getLanguage(getApplicationContext()) == 2) {
                title.setText(getResources().getString(R.string.lbl_hindi_gallry));
            } else if (sessionHelper.getLanguage(getApplicationContext()) == 1) {
                title.setText(getResources().getString(R.string.lbl_guj_gallry));

            }

        } else if (imageType == 1) {
            txtAdd.setText(getResources().getString(R.string.lbl_slider));
            if (sessionHelper.getLanguage(getApplicationContext()) == 3) {
                title.setText(getResources().getString(R.string.lbl_eng_slider_img));
            } else if (sessionHelper.getLanguage(getApplicationContext()) == 2) {
                title.setText(getResources().getString(R.string.lbl_hindi_slider_img));
            } else if (sessionHelper.getLanguage(getApplicationContext()) == 1) {
                title.setText(getResources().getString(R.string.lbl_guj_slider_img));

            }
        }

        //  toolbar home back keys
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 13));
        addContainer.setOnClickListener(new ActionClickListener(9, this));
        // Created before loadSliders so that galleryLauncher can always call size() and clear() on
        // them, even if no response has replaced them yet.
        categoryList = new ArrayList<>();
        galleryList = new ArrayList<>();
        pendingItems = new ArrayList<>();
        loadSliders();
    }

    /**
     * Shows the spinner and queues one request keyed by the dis_id and CAT_ID extras and the
     * stored brand id; every outcome in the callbacks below hides the spinner again.
     */
    public final void loadSliders() {
        progressBar.setVisibility(View.VISIBLE);

        if (imageType == 3) {
            Call<String> call1 = ApiClient.getApi().getDashGalleryImage(getIntent().getStringExtra("dis_id"), sessionHelper.getBrandId(getApplicationContext()), getIntent().getStringExtra("CAT_ID"));
            call1.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        JSONArray resarr = null;
                        try {
                            // The body must parse as a JSON array; a parse error goes to the
                            // JSONException branch, which shows the same toast as an unsuccessful
                            // HTTP status.
                            resarr = new JSONArray(response.body());
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<GalleryImage>>() {
                            }.getType();
                            // Gson maps each array element to a GalleryImage, and the result
                            // replaces galleryList rather than adding to the old list.
                            galleryList = gson.fromJson(resarr.toString(), listType);
                            // Only the first entry's flag, compared ignoring case, decides the
                            // mode: "1" shows the add button and hides the add container, and
                            // anything else does the reverse. An empty list counts as not flagged.
                            if (!galleryList.isEmpty() && galleryList.get(0).getFlag().equalsIgnoreCase("1")) {
                                addButton.setVisibility(View.VISIBLE);
                                addContainer.setVisibility(View.GONE);
                            } else {
                                addButton.setVisibility(View.GONE);
                                addContainer.setVisibility(View.VISIBLE);
                            }

                            // The same test chooses the data source. A flagged list is followed by
                            // the keyword request, handled by SliderListCallback3, and no adapter
                            // is set here; otherwise the parsed list is shown through a
                            // BannerSliderAdapter.
                            if (!galleryList.isEmpty() && galleryList.get(0).getFlag().equalsIgnoreCase("1")) {
                                ApiClient.getApi().getKeywordGalleryImages(getIntent().getStringExtra("dis_id"), sessionHelper.getBrandId(getApplicationContext()), keywordId)
                                        .enqueue(new SliderListCallback3(SliderListActivity.this));
                            } else {
                                SliderListListener2 listener = new SliderListListener2(SliderListActivity.this);
                                galleryAdapter = new BannerSliderAdapter(hostActivity, galleryList, listener);
                                recyclerView.setAdapter(galleryAdapter);
                            }

                            // Hidden right after the keyword request is queued, so the spinner
                            // does not wait for that request to finish.
                            progressBar.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(SliderListActivity.this, "There is no any data", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(SliderListActivity.this, "There is no any data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // Any imageType other than 3 comes here; this mirrors the gallery branch but uses
            // SliderEntry, categoryList, SliderListAdapter and SliderListCallback4.
            Call<String> call1 = ApiClient.getApi().getSliderImageByCategory(getIntent().getStringExtra("dis_id"), sessionHelper.getBrandId(getApplicationContext()), getIntent().getStringExtra("CAT_ID"));
            call1.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        JSONArray resarr = null;
                        try {
                            resarr = new JSONArray(response.body());
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<SliderEntry>>() {
                            }.getType();
                            // Replaces categoryList with the newly parsed SliderEntry list.
                            categoryList = gson.fromJson(resarr.toString(), listType);
                            if (!categoryList.isEmpty() && categoryList.get(0).getFlag().equalsIgnoreCase("1")) {
                                addButton.setVisibility(View.VISIBLE);
                                addContainer.setVisibility(View.GONE);
                            } else {
                                addButton.setVisibility(View.GONE);
                                addContainer.setVisibility(View.VISIBLE);
                            }

                            // A flagged list goes to the keyword slider request, and no adapter is
                            // created in that case; otherwise SliderListAdapter shows
                            // categoryList.
                            if (!categoryList.isEmpty() && categoryList.get(0).getFlag().equalsIgnoreCase("1")) {
                                ApiClient.getApi().getSliderImageKeyword(getIntent().getStringExtra("dis_id"), sessionHelper.getBrandId(getApplicationContext()), keywordId)
                                        .enqueue(new SliderListCallback4(SliderListActivity.this));
                            } else {
                                SliderListListener listener = new SliderListListener(SliderListActivity.this);
                                sliderAdapter = new SliderListAdapter(hostActivity, categoryList, listener);
                                recyclerView.setAdapter(sliderAdapter);
                            }

                            progressBar.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(SliderListActivity.this, "There is no any data", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(SliderListActivity.this, "There is no any data", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Fetches one image, saves it on the main thread, and on the run that brings the finished
     * count up to the list size, starts the uploads. As an inner class it reads and writes the
     * outer activity's fields directly, which is why the StaticFieldLeak lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public final class ImageUploadTask extends AsyncTask<URL, Void, Bitmap> {
        public final SliderListActivity activity = SliderListActivity.this;

        @Override
        public final Bitmap doInBackground(URL... urls) {
            // Only urls[0] is used; any further URLs passed to execute are ignored.
            URL url = urls[0];
            HttpURLConnection urlConnection = null;
            Bitmap myBitmap = null;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // decodeStream returns null when the data cannot be decoded, and onPostExecute
                // counts that as a failed download, just like an IOException.
                myBitmap = BitmapFactory.decodeStream(bufferedInputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // views may only be touched on the UI thread
                progressBar.post(() -> progressBar.setVisibility(View.GONE));
            } finally {
                // Disconnecting in finally releases the connection on success and on failure
                // alike.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Null on any failure, since myBitmap is only set by a successful decode.
            return myBitmap;
        }

        @Override
        public final void onPostExecute(Bitmap result) {

            // A failed download is counted too, so the uploads start once every download has ended.
            if (result == null) {
                failedDownloads++;
                progressBar.setVisibility(View.GONE);
            } else {
                // saveSliderImage writes the bitmap and returns its File, whose path is kept for
                // the upload loop below.
                File path = MediaUtils.saveSliderImage(result, hostActivity);
                uploadedPaths.add(path.toString());
            }
                // The list whose size marks completion follows imageType. For example, with 4
                // gallery items, 3 saved files and 1 failure give 3 + 1 == 4, so this call uploads
                // those 3 files, while the earlier calls fall through without uploading.
                if (imageType == 3) {
                    if (uploadedPaths.size() + failedDownloads == galleryList.size()) {
                        // Each saved file gets its own multipart request with the part name
                        // "image", plus the brand id and the dis_id extra as text bodies;
                        // requireNonNull makes a missing dis_id throw at this point.
                        for (int i = 0; i < uploadedPaths.size(); i++) {
                            progressBar.setVisibility(View.VISIBLE);
                            File imgFile = new File(uploadedPaths.get(i));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imgFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("image", imgFile.getName(), requestFile);
                            RequestBody labelIdBody = RequestBody.create(MediaType.parse("test/plain"), sessionHelper.getBrandId(getApplicationContext()));
                            RequestBody dis_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(getIntent().getStringExtra("dis_id")));
                            ApiClient.getApi().addGalleryImage(dis_id, body, labelIdBody).enqueue(new SliderProgressCallback(this));
                        }
                    }
                } else {
                    // Same as the gallery branch, but completion is compared with categoryList and
                    // each file is sent to addSliderImage with a SliderCompletionCallback.
                    if (uploadedPaths.size() + failedDownloads == categoryList.size()) {
                        for (int i = 0; i < uploadedPaths.size(); i++) {
                            progressBar.setVisibility(View.VISIBLE);
                            File imgFile = new File(uploadedPaths.get(i));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imgFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("image", imgFile.getName(), requestFile);
                            RequestBody labelIdBody = RequestBody.create(MediaType.parse("test/plain"), sessionHelper.getBrandId(getApplicationContext()));
                            RequestBody dis_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(getIntent().getStringExtra("dis_id")));
                            ApiClient.getApi().addSliderImage(dis_id, body, labelIdBody).enqueue(new SliderCompletionCallback(this));
                        }
                    }
                }
        }

        @Override
        public final void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }


    }
}
