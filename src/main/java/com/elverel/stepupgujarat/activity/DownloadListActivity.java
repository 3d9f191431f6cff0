/*
 * Lists a brand's downloadable files and, for the owner, lets them be managed. onCreate reads the
 * FROMDB extra and either loads the list directly or first shows an interstitial whose callbacks
 * later make the same load. loadDownloads sends the district and brand extras with a flag to the
 * service, and ListCallback replaces downloadItems and binds a new adapter. DownloadTask runs once
 * per default file: it fetches the bitmap and saves it to storage. When the count of saved paths
 * equals the list size, it uploads every saved file with the matching item's file name.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.DownloadItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.callbacks.MediaUtils;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.SwitchClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.DownloadListAdapter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The brand's downloads (extras dis_id, BRAND_ID, FROMDB). From the dashboard (FROMDB) the owner
 * sees hidden files, switches them on and off, adds and edits them, and can copy the default files
 * of the keyword (status "0") into the own list.
 */
public class DownloadListActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this screen; onDestroy releases it when it is
     * set.
     */
    public static NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public boolean fromDb;
    /**
     * Set to 0 just before a batch of uploads starts.
     */
    public int counter;
    public ArrayList<DownloadItem> downloadItems = new ArrayList<>();
    /**
     * Collects the storage paths of bitmaps saved by DownloadTask; its size is compared with
     * downloadItems to tell when every file has been saved.
     */
    public final ArrayList<String> savedImagePaths = new ArrayList<>();
    public final PreferenceStore preferences = PreferenceStore.getInstance();

    /**
     * Registered while the field initialises, because a result launcher must be registered before
     * the activity is started. A RESULT_OK return clears the list and reloads it with the same
     * flag that onCreate chose.
     */
    public final ActivityResultLauncher<Intent> reloadLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    downloadItems.clear();
                    loadDownloads(fromDb ? "0" : "1");
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View addLayout = findViewById(R.id.relAdd);
        TextView addText = findViewById(R.id.txtAdd);
        ((TextView) findViewById(R.id.txtTitleTop)).setText("Downloads");
        // Defaults to false, so without the extra the screen shows only the displayed files and
        // hides the add row.
        fromDb = getIntent().getBooleanExtra("FROMDB", false);
        findViewById(R.id.relBack).setOnClickListener(new ClickDispatcher4(5, this));
        addLayout.setOnClickListener(new ClickDispatcher5(6, this));
        findViewById(R.id.imgBrand).setOnClickListener(new SwitchClickListener2(4, this));
        // The stored ad entry at position 36 decides the path. If its display flag is "1", showing
        // the add row and loading the list are left to the ad callbacks. Otherwise both happen
        // here at once.
        if (app.callbacks.PreferenceStore.getFbList(this).get(36).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(this);
            progressBar.setVisibility(View.VISIBLE);
            InterstitialAd.load(this, app.callbacks.PreferenceStore.getFbList(this).get(36).getBannerAdId(),
                    new AdRequest.Builder().build(), new InterstitialLoadCallback(addLayout, addText));
        } else {
            addLayout.setVisibility(fromDb ? View.VISIBLE : View.GONE);
            addText.setVisibility(fromDb ? View.VISIBLE : View.GONE);
            loadDownloads(fromDb ? "0" : "1");
        }
    }

    /** flag "0" lists every file (owner), "1" only the displayed ones. */
    public final void loadDownloads(String flag) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getDetailsPageDownloads(getIntent().getStringExtra("dis_id"), getIntent().getStringExtra("BRAND_ID"), flag)
                .enqueue(new ListCallback());
    }

    /** Parses the "downloads" list and shows it. */
    public final class ListCallback implements Callback<String> {
        public final DownloadListActivity activity = DownloadListActivity.this;

        /** The adapter's handle back to this list (its edit and switch rows reach the activity through it). */
        public final class DownloadItemListener {
            public final ListCallback owner = ListCallback.this;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // Hidden before the success check, so the spinner also stops on an error response.
            progressBar.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                Toast.makeText(activity, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The body must be a JSON object with a "downloads" array, which Gson maps to
                // DownloadItem objects. A missing key throws JSONException and shows the toast
                // below. An empty array replaces the list but keeps whatever adapter was set
                // before.
                downloadItems = new Gson().fromJson(new JSONObject(response.body()).getJSONArray("downloads").toString(),
                        new TypeToken<ArrayList<DownloadItem>>() { }.getType());
                if (!downloadItems.isEmpty()) {
                    // The adapter gets fromDb so it can tell owner rows from visitor rows, plus a
                    // listener that leads back to this callback.
                    recyclerView.setAdapter(new DownloadListAdapter(activity, downloadItems, fromDb, new DownloadItemListener()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            t.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Shows the interstitial first; the list loads when it is dismissed (DownloadListAdCallback). */
    public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        public final DownloadListActivity activity = DownloadListActivity.this;
        public final View firstView, secondView;

        public InterstitialLoadCallback(View firstView, View secondView) {
            this.firstView = firstView;
            this.secondView = secondView;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Keeps the loaded ad on the activity; a failed load sets it back to null below.
            interstitialAd = ad;
            ad.show(activity);
            ad.setFullScreenContentCallback(new DownloadListAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            interstitialAd = null;
            // Makes the same visibility choice as the no-ad branch of onCreate, so the screen
            // looks the same whether or not an ad could be loaded.
            firstView.setVisibility(fromDb ? View.VISIBLE : View.GONE);
            secondView.setVisibility(fromDb ? View.VISIBLE : View.GONE);
            loadDownloads(fromDb ? "0" : "1");
        }
    }

    /** Copies one default file: downloads it, and once all are saved uploads them as the brand's own. */
    @SuppressLint("StaticFieldLeak")
    public final class DownloadTask extends AsyncTask<URL, Void, Bitmap> {
        public final DownloadListActivity activity = DownloadListActivity.this;

        @Override
        public Bitmap doInBackground(URL... params) {
            HttpURLConnection connection = null;
            try {
                // Only the first URL passed to execute is used.
                connection = (HttpURLConnection) params[0].openConnection();
                InputStream in = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, and that null reaches
                // onPostExecute just as the IOException path does.
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A failed download returns here without saving anything, so it is not counted toward
            // the total checked below.
            if (bitmap == null) return;
            savedImagePaths.add(MediaUtils.saveSliderImage(bitmap, activity).toString());
            // Example: with three items, the first two completions only save their bitmaps, and
            // the third completion finds 3 == 3 and starts the uploads.
            if (savedImagePaths.size() == downloadItems.size()) {
                counter = 0;
                progressBar.setVisibility(View.VISIBLE);
                // Pairs by index: saved path i is uploaded with the file name of downloadItems
                // item i.
                for (int i = 0; i < savedImagePaths.size(); i++) {
                    File file = new File(savedImagePaths.get(i));
                    // Each upload is a multipart request with four parts: the dis_id extra as
                    // text, the file as the "image" part, the brand id from preferences, and the
                    // item's file name.
                    ApiClient.getService().addDownloadFile(
                            RequestBody.create(MediaType.parse("text/plain"), getIntent().getStringExtra("dis_id")),
                            MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)),
                            RequestBody.create(MediaType.parse("text/plain"), preferences.getBrandId(getApplicationContext())),
                            RequestBody.create(MediaType.parse("text/plain"), downloadItems.get(i).getFileName()))
                            .enqueue(new DownloadListCallback(this));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
