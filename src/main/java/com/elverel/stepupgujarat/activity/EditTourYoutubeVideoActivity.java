/*
 * Shows a tourism place's YouTube link in an editable field and wires the back, YouTube and OK
 * buttons to listener classes that read this activity's public fields.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickListener;
import app.callbacks2.TourYoutubeVideoListener;

/**
 * Changes one YouTube link of a tourism place (extras dist_id, video_tour_id, video_link) with
 * edit_tourism_video_link; status 200 closes the screen with RESULT_OK.
 */
public class EditTourYoutubeVideoActivity extends AppCompatActivity {
    public static NativeAd nativeAd;
    public AppCompatActivity activityRef;
    public EditText videoLinkInput;
    /**
     * Kept for the OK listener; null when the starting intent has no video_tour_id.
     */
    public String videoId;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tour_youtube);
        activityRef = this;
        progressBar = findViewById(R.id.progress_bar);
        videoLinkInput = findViewById(R.id.edtYoutube);
        videoId = getIntent().getStringExtra("video_tour_id");
        // A missing video_link extra shows as an empty field.
        videoLinkInput.setText(getIntent().getStringExtra("video_link"));
        findViewById(R.id.relBack).setOnClickListener(new ClickActions(9, this));
        findViewById(R.id.yt_button).setOnClickListener(new ClickListener(10, this));
        findViewById(R.id.btnOk).setOnClickListener(new ClickActionListener3(9, this));
        // Ads are initialized on each opening, with TourYoutubeVideoListener as the completion
        // callback.
        MobileAds.initialize(this, new TourYoutubeVideoListener());
    }
}
