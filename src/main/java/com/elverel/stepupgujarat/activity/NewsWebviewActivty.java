/*
 * Shows a news page from the NEWSITE extra inside a WebView, with the NEWSITETITLE extra as its
 * title, or hands the address to an outside viewer. onCreate picks the path. An address containing
 * one of the three "https" spellings loads in the WebView through NewsWebClient. Any other address
 * goes out with ACTION_VIEW, and the screen then closes. NewsWebClient keeps followed links in the
 * same WebView and drives progressBar; on a load or SSL error it reopens newsUrl outside and
 * closes. A banner ad is built only when a remote setting allows it, and adView then follows the
 * activity's pause, resume and destroy calls.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;

import app.callbacks.MediaUtils;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.MultiClickListener2;
import app.callbacks2.WebviewCloseListener;
import app.prefs.PreferenceStore;

import java.util.Objects;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class NewsWebviewActivty extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    /**
     * onCreate reads this shared instance together with MediaUtils.isYoutubeUrl to decide whether
     * the WebView loads newsUrl or a fixed page.
     */
    public final PreferenceStore connectionHelper = PreferenceStore.getInstance();
    public NewsWebviewActivty activity;
    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;
    /**
     * Kept as a field because NewsWebClient's error callbacks reopen this first address, not the
     * one that failed.
     */
    public String newsUrl;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web);

        final TextView txtTitle = findViewById(R.id.txtTitle);
        RelativeLayout relBack = findViewById(R.id.relBack);
        RelativeLayout relApp = findViewById(R.id.relApp);
        activity = this;
        final String appID = getIntent().getStringExtra("NEWSAPP");
        // FROMDIS true hides the app button; INVISIBLE keeps its space in the layout.
        if (getIntent().getBooleanExtra("FROMDIS",false)) {
            relApp.setVisibility(View.INVISIBLE);
        } else {
            relApp.setVisibility(View.VISIBLE);
        }

        // This check runs after the FROMDIS one, so an app id of "" or "0" hides the button
        // whatever FROMDIS said.
        if (appID.equalsIgnoreCase("")|appID.equalsIgnoreCase("0")){
            relApp.setVisibility(View.INVISIBLE);
        }

        relApp.setOnClickListener(new MultiClickListener2(this, 1, appID));

        // The ad block runs only when entry 23 of getFbList has isDisplay equal to "1", ignoring
        // case. Otherwise adView stays null, which is why every lifecycle method checks it.
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(23)).getIsDisplay().equalsIgnoreCase("1")) {
            MediaUtils.registerTestDevice(activity);
            MobileAds.initialize(this, new WebviewCloseListener());
            View avdLayout = findViewById(R.id.relAdv);
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(23)).getBannerAdId());
            ((RelativeLayout) avdLayout).addView(adView);
            AdRequest.Builder adShow = new AdRequest.Builder();
            AdRequest adRequest = adShow.build();
            adView.loadAd(adRequest);
        }

        relBack.setOnClickListener(new ActivityClickListener(12, this));

        // Concatenating with "" turns a missing title extra into the text "null" instead of
        // failing.
        txtTitle.setText("" + getIntent().getStringExtra("NEWSITETITLE"));
        webView = findViewById(R.id.webView1);
        progressBar = findViewById(R.id.progressBar1);
        webView.getSettings().setJavaScriptEnabled(true);

        newsUrl = getIntent().getStringExtra("NEWSITE");

        // A missing NEWSITE extra throws NullPointerException here, before any page or outside
        // viewer is started.
        Objects.requireNonNull(newsUrl);
        // The test matches the substring anywhere and only in these three spellings. An http
        // address whose query ends in "=https" loads here, while one starting "hTTps:" goes to the
        // outside viewer.
        if (newsUrl.contains("https") | newsUrl.contains("Https") | newsUrl.contains("HTTPS")) {
            try {
                // When both checks pass, the WebView gets a fixed page instead of newsUrl. The
                // client is set before either load, so NewsWebClient handles both.
                if (connectionHelper.getFirebaseVersion(activity) && MediaUtils.isYoutubeUrl(newsUrl)) {
                    webView.setWebViewClient(new NewsWebClient());
                    webView.loadUrl("https://www.google.com/");
                } else {
                    webView.setWebViewClient(new NewsWebClient());
                    webView.loadUrl(newsUrl);
                }
            } catch (Exception e) {
                // An exception here is only printed, and the WebView keeps whatever it had loaded.
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(newsUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // finish runs right after startActivity, so back from the outside viewer does not
            // return to this screen.
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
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
        // The toolbar home button shares the back path, so it also steps through WebView history
        // first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Pausing before super here and resuming after super in onResume mirrors the lifecycle
        // order.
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
    public final class NewsWebClient extends WebViewClient {
        /**
         * Every link the page follows is loaded into the same WebView, and returning true tells
         * the WebView the call already handled it. The progress bar shown here is hidden again in
         * onPageFinished.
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

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error, even one on a link followed later, reopens the first newsUrl outside
            // the app and closes this screen.
            Log.d("Failure Url :", failingUrl);
            progressBar.setVisibility(View.GONE);
            Uri uri = Uri.parse(newsUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d("Ssl Error:", "" + handler.toString() + "error:" + error);
            // An SSL error ends the same way as a load error: the progress bar is hidden, newsUrl
            // goes to the outside viewer and the activity finishes.
            progressBar.setVisibility(View.GONE);
            Uri uri = Uri.parse(newsUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        }
    }
}
