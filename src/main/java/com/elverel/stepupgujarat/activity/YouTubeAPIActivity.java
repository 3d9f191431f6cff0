/*
 * Builds a player page from the VIDEOID extra with MediaUtils.buildYoutubePlayerHtml and loads it
 * into a WebView.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import app.callbacks.MediaUtils;

/**
 * Plays the YouTube video whose id comes in the VIDEOID extra, in the embedded player page.
 */
public class YouTubeAPIActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        webView = findViewById(R.id.youtubeWebView);
        // The embedded player page runs on JavaScript, which WebView disables by default.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, navigations leave the WebView for another app; with one they
        // stay inside.
        webView.setWebViewClient(new WebViewClient());
        webView.loadData(MediaUtils.buildYoutubePlayerHtml(getIntent().getStringExtra("VIDEOID")), "text/html", "utf-8");
    }
}
