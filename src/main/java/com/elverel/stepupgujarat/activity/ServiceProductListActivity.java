/*
 * Lists a brand's service and product entries for a district and category. loadProducts asks
 * getSponImageTextImage for the district, stored brand and CAT_ID. It appends the parsed items to
 * products. The first item's flag then decides between showing that list with an add area and
 * fetching a keyword list through requestProducts. Adding opens AddServiceProductActivity; a
 * RESULT_OK return clears products and reloads. ImageDownloadTask fetches one bitmap per run and
 * saves it, recording its path in the shared imagePaths. Once the number of paths equals the
 * number of products, it uploads every saved file with addOverServices.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import app.callbacks2.ServiceProductListCallback;
import app.callbacks2.ServiceProductListListener;
import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.ServiceProductAdapter;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceProductListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public int pageIndex = 0;
    public ProgressBar progressBar;
    public RelativeLayout addLayout;
    public ArrayList<ImageTextItem> products;
    public ServiceProductListActivity thisActivity;
    public Button addButton;
    /**
     * Shared by all ImageDownloadTask runs: each successful download adds one path, and the upload
     * loop starts when the size matches products.size().
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public final PreferenceStore settings = PreferenceStore.getInstance();
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the dis_id extra. It is sent with every request and passed on to
     * AddServiceProductActivity.
     */
    public String districtId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lis_activity);
        addLayout = findViewById(R.id.relAdd);
        recyclerView = findViewById(R.id.recyclerView);
        thisActivity = this;
        addButton = findViewById(R.id.btnAdd);
        progressBar = findViewById(R.id.progress_bar);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));

        TextView toolbarText = findViewById(R.id.toolbar_title);
        districtId = getIntent().getStringExtra("dis_id");

        addButton.setOnClickListener(new app.callbacks2.ClickActionListener3(13, this));
        if (settings.getLanguage(getApplicationContext()) == 3) {

            toolbarText.setText(getResources().getString(R.string.txt_edit_eng));
        } else if (settings.getLanguage(getApplicationContext()) == 1) {

            toolbarText.setText(getResources().getString(R.string.txt_edit_guj));
        } else if (settings.getLanguage(getApplicationContext()) == 2) {

            toolbarText.setText(getResources().getString(R.string.txt_edit_hindi));
        }
        TextView txtAdd = findViewById(R.id.txtAdd);
        txtAdd.setText(getResources().getString(R.string.lbl_service_product));

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        addLayout.setOnClickListener(v -> {
            launcher.launch(new Intent(thisActivity, AddServiceProductActivity.class).putExtra("dis_id", districtId));
        });

        // Must exist before loadProducts runs, because the reply handler appends to it.
        products = new ArrayList<>();
        loadProducts();
    }

    /**
     * products is cleared before reloading because loadProducts appends. Without the clear, a
     * return from the add screen would list every entry twice.
     */
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            {
                                products.clear();
                                loadProducts();
                            }
                        }
                    });

    /**
     * Adds to products and never clears it, so callers clear the list first. The progress bar
     * stays up until a reply or failure arrives.
     */
    public void loadProducts() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.api().getSponImageTextImage(districtId,
                settings.getBrandId(getApplicationContext()),
                getIntent().getStringExtra("CAT_ID")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONArray imagesArray = new JSONArray(response.body());
                        for (int i = 0; i < imagesArray.length(); i++) {
                            Gson gson = new Gson();

                            // Each element is parsed on its own. A non-object element throws
                            // JSONException, which leaves products partly filled and ends in the
                            // toast path.
                            ImageTextItem item = (ImageTextItem) gson.fromJson(imagesArray.getJSONObject(i).toString(), ImageTextItem.class);
                            products.add(item);


                        }
                        // Only the first item's flag is checked. Example: a reply whose first item
                        // has flag "1" shows addButton, hides addLayout and fetches the keyword
                        // list. Any other flag shows addLayout and binds the adapter to the
                        // fetched products.
                        if (products.size() != 0) {
                            if (products.get(0).getFlag().equalsIgnoreCase("1")) {
                                addButton.setVisibility(View.VISIBLE);
                                addLayout.setVisibility(View.GONE);

                            } else {
                                addButton.setVisibility(View.GONE);
                                addLayout.setVisibility(View.VISIBLE);
                            }
                            if (products.get(0).getFlag().equalsIgnoreCase("1")) {
                                requestProducts(ServiceProductListActivity.this, districtId,
                                        getIntent().getStringExtra("keyword_id"),
                                        settings.getBrandId(getApplicationContext()));
                            } else {
                                ServiceProductListListener listener = new ServiceProductListListener(
                                        thisActivity

                                );
                                ServiceProductAdapter adapter = new ServiceProductAdapter(
                                        thisActivity,
                                        products,
                                        listener

                                );
                                recyclerView.setAdapter(adapter);
                            }
                        } else {
                            // An empty reply also fetches the keyword list but leaves the
                            // visibility of the button and add area unchanged.
                            requestProducts(ServiceProductListActivity.this, districtId,
                                    getIntent().getStringExtra("keyword_id"),
                                    settings.getBrandId(getApplicationContext()));
                        }


                        // Hidden here even though a requestProducts call may still be pending; its
                        // result goes to ServiceProductListCallback.
                        progressBar.setVisibility(View.GONE);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for a non-success status or a parse error, not for a network failure.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(thisActivity, "There is no any data", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static, so it takes the activity explicitly and hands it to ServiceProductListCallback,
     * which handles the keyword-based reply.
     */
    public static void requestProducts(ServiceProductListActivity activity, String districtId, String keywordId, String brandId) {

        ApiClient.api().getOverServicesTextImageKeyword(districtId, brandId, keywordId).enqueue(new ServiceProductListCallback(activity));
    }

    @SuppressLint("StaticFieldLeak")
    public final class ImageDownloadTask extends AsyncTask<URL, Void, Bitmap> {
        public final ServiceProductListActivity activity = ServiceProductListActivity.this;

        /**
         * Only the first URL is used. The bitmap is decoded from the stream before the finally
         * block disconnects, so the connection stays open while it is read. An IOException gives
         * null.
         */
        @Override
        public Bitmap doInBackground(URL... params) {
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) params[0].openConnection();
                urlConnection.connect();
                InputStream in = urlConnection.getInputStream();
                InputStream bufferedInputStream = new BufferedInputStream(in);
                return BitmapFactory.decodeStream(bufferedInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) urlConnection.disconnect();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                File file = MediaUtils.saveSliderImage(bitmap, thisActivity);
                imagePaths.add(file.toString());
                // Example: with three products, the third saved file makes the size 3 and the loop
                // sends three uploads. File i goes with the text of products.get(i), and the order
                // of imagePaths is the order in which the downloads finished.
                if (imagePaths.size() == products.size()) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        progressBar.setVisibility(View.VISIBLE);
                        File file1 = new File(imagePaths.get(i));
                        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file1);

                        // The file goes in a multipart part named "image", with its own file name
                        // as the file name of the part.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file1.getName(), requestBody);
                        RequestBody brandId = RequestBody.create(MediaType.parse("test/plain"), settings.getBrandId(getApplicationContext()));
                        RequestBody district_id = RequestBody.create(MediaType.parse("test/plain"), districtId);
                        RequestBody title = RequestBody.create(MediaType.parse("test/plain"), products.get(i).getImageText());

                        // Each file is a separate request, and each reply goes to a
                        // ServiceProductLoadCallback built with this task.
                        ApiClient.api().addOverServices(district_id, brandId, title, body).enqueue(new ServiceProductLoadCallback(this));

                    }


                }
            }
        }
    }


}
