/*
 * Opens the NEWSITE address from a notification in a WebView, with the toolbar row removed and the
 * app button always invisible. onCreate may first add a banner ad from entry 26 of getFbList. It
 * then loads an address containing one of the three "https" spellings through
 * NotificationWebClient, and sends any other non-empty address to an outside viewer with
 * ACTION_VIEW. The client has no error callbacks and the activity does not finish after handing
 * off, so a failed page stays in the WebView and back from the outside viewer returns here. Back
 * also leaves at once, since nothing walks the WebView history.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionCallback3;
import app.callbacks2.ClickDispatcher;
import app.prefs.PreferenceStore;

import java.util.Objects;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class NotificationWebActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    public final PreferenceStore connectionHelper = PreferenceStore.getInstance();
    public NotificationWebActivity activity;
    public ProgressBar progressBar;
    public AdView adView;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web);

        final TextView txtTitle = findViewById(R.id.txtTitle);
        RelativeLayout relBack = findViewById(R.id.relBack);
        RelativeLayout relApp = findViewById(R.id.relApp);
        // GONE removes the toolbar row's space instead of only hiding it.
        findViewById(R.id.relToolbar).setVisibility(View.GONE);
        activity = this;
        relApp.setVisibility(View.INVISIBLE);

        // Ads load only when entry 26's isDisplay is "1", ignoring case. Otherwise adView stays
        // null and the lifecycle methods skip it.
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(26)).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(activity);
            MobileAds.initialize(this, new ActionCallback3(1));
            View avdLayout = findViewById(R.id.relAdv);
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(26)).getBannerAdId());
            ((RelativeLayout) avdLayout).addView(adView);
            AdRequest.Builder adShow = new AdRequest.Builder();
            AdRequest adRequest = adShow.build();
            adView.loadAd(adRequest);
        }

        relBack.setOnClickListener(new ClickDispatcher(7, this));

        // A missing title extra becomes the text "null" through the concatenation.
        txtTitle.setText("" + getIntent().getStringExtra("NEWSITETITLE"));
        // The WebView is local to onCreate; the client reaches progressBar through the outer
        // instance.
        WebView webView = findViewById(R.id.webView1);
        progressBar = findViewById(R.id.progressBar1);
        webView.getSettings().setJavaScriptEnabled(true);

        String newsUrl = getIntent().getStringExtra("NEWSITE");
        // A missing NEWSITE extra throws NullPointerException here, before the https test.
        Objects.requireNonNull(newsUrl);
        // The test matches the substring anywhere and only in these three spellings. An http
        // address whose query ends in "=https" loads here, while one starting "HttpS:" is sent
        // outside.
        if (newsUrl.contains("https") | newsUrl.contains("Https") | newsUrl.contains("HTTPS")) {
            try {
                // When both checks pass, the WebView gets a fixed page instead of newsUrl.
                if (connectionHelper.getFirebaseVersion(activity) && MediaUtils.isYoutubeUrl(newsUrl)) {
                    webView.setWebViewClient(new NotificationWebClient());
                    webView.loadUrl("https://www.google.com/");
                } else {
                    webView.setWebViewClient(new NotificationWebClient());
                    webView.loadUrl(newsUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty address is skipped so no ACTION_VIEW is started for it, and the WebView
            // stays blank with the activity open.
            if (!newsUrl.equalsIgnoreCase("")) {
                Uri uri = Uri.parse(newsUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, which is not overridden here, so it closes the activity
        // without stepping back through WebView history.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // Define Webview Client Class
    public final class NotificationWebClient extends WebViewClient {
        /**
         * Links stay inside this WebView because they are loaded here and true is returned. The
         * progress bar shown for them is hidden again in onPageFinished.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
}
