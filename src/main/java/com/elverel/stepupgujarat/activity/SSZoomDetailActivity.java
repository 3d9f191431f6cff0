/*
 * Opens the shared zoom product layout, hides its submit and fab controls, and sets the title from
 * the IMG extra.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import app.callbacks2.ClickDispatcher3;

/**
 * Zoom screen on the shared zoom layout. Nothing in the app starts it or fills its pager; it shows
 * the "IMG" extra as title, and back (ClickDispatcher3 case 8) closes it.
 */
public class SSZoomDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_product_detail);
        // INVISIBLE keeps the submit control's space in the layout, while GONE removes the fab's
        // space entirely.
        findViewById(R.id.relSubmit).setVisibility(View.INVISIBLE);
        findViewById(R.id.relFab).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("IMG"));
        findViewById(R.id.relBack).setOnClickListener(new ClickDispatcher3(8, this));
    }
}
