/*
 * Shows the web page named in the launching intent's NEWSITE extra, titled from NEWSITETITLE, and
 * keeps links inside the WebView with a progress bar while they load. When FROMUSEFULINK is set
 * and APPSITE is not empty, the logo and install button appear, and the submit area passes APPSITE
 * to MediaUtils.openPlayStore. A banner ad is added only when ad setting 24 is enabled, and the
 * ad's resume, pause and destroy follow the activity's own.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import app.callbacks.NoOpAdListener;

import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;

import java.util.Objects;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class WebsiteViewActivity extends AppCompatActivity {

    public ProgressBar progressBar;

    public static final int DEFAULT_MODE = 0;
    public String appSite;

    public RelativeLayout submitLayout;
    public AdView adView;
    /**
     * A reference to this activity, used as the context for the ad code.
     */
    public WebsiteViewActivity activity;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.fragment_website_view);
        activity=WebsiteViewActivity.this;
        TextView txtTitle=(TextView) findViewById(R.id.txtTitle);

        RelativeLayout relBack=(RelativeLayout) findViewById(R.id.relBack);
        submitLayout=(RelativeLayout) findViewById(R.id.relSubmit);
        ImageView imgLogo=(ImageView) findViewById(R.id.imgLogo);
        TextView btn=(TextView) findViewById(R.id.txtInstall);
        imgLogo.setVisibility(View.INVISIBLE);

        // The flag defaults to false. When it is set, APPSITE must be present, because it is
        // compared before any null check.
        if(getIntent().getBooleanExtra("FROMUSEFULINK",false))
        {
            appSite= getIntent().getStringExtra("APPSITE");
            if(appSite.equalsIgnoreCase("")) {

                imgLogo.setVisibility(View.INVISIBLE);
                btn.setVisibility(View.GONE);
            }
            else
            {
                imgLogo.setBackgroundResource(R.drawable.ic_android_white_24dp);
                imgLogo.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            imgLogo.setVisibility(View.INVISIBLE);
        }

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaUtils.openPlayStore(WebsiteViewActivity.this,appSite);
            }
        });

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // String concatenation shows the text "null" when the title extra is missing.
        txtTitle.setText(""+getIntent().getStringExtra("NEWSITETITLE"));
        WebView myWebView = (WebView) findViewById(R.id.webView1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        try{
            // Loads a cached copy when one exists, even if it has expired, and uses the network
            // otherwise.
            myWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            myWebView.setVerticalScrollBarEnabled(false);
            myWebView.setHorizontalScrollBarEnabled(false);
            myWebView.getSettings().setUseWideViewPort(false);
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Routes link clicks through LoadingWebViewClient, so they load in this view and show
            // the progress bar.
            myWebView.setWebViewClient(new LoadingWebViewClient());
            String url = getIntent().getStringExtra("NEWSITE");
            // A missing NEWSITE extra throws here and is caught below, so no page loads.
            Objects.requireNonNull(url);
            myWebView.loadUrl(url);
            myWebView.getSettings().setDomStorageEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Banner ad, shown only when the ad setting at index 24 is enabled
        if (PreferenceStore.getFbList (activity).get(24).getIsDisplay ().equalsIgnoreCase ("1")) {
            MediaUtils.registerTestDevice(activity);
            MobileAds.initialize(this, new NoOpAdListener());
            RelativeLayout relAdv;
            relAdv = findViewById(R.id.relAdv);
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from the same entry 24 that enabled the banner.
            adView.setAdUnitId(PreferenceStore.getFbList(activity).get(24).getBannerAdId());
            relAdv.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adView is null whenever the ad setting is off, hence the checks in each lifecycle
        // method.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause, and destroyed before super.onDestroy below.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the progress bar when a link is followed and hides it when any page finishes loading.
     */
    public final class LoadingWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            try{
                view.loadUrl(url);
            }catch (Exception e){
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted (view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

}
