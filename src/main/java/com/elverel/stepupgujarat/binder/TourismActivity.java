/*
 * Shows one tourism place. onCreate puts the TITLE extra in the header and passes TOUR_ID and
 * DIST_ID to TourismDetailFragment in the content container. It also wires the back and my-post
 * clicks to listener objects. The location image view is published through a static field, and
 * onDestroy tears down the fragment's shared helper before the activity finishes destroying.
 */
package com.elverel.stepupgujarat.binder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elverel.stepupgujarat.R;

import ads.TourismDetailFragment;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ViewClickDispatcher;
import app.prefs.PreferenceStore;
import androidx.fragment.app.FragmentTransaction;

public class TourismActivity extends AppCompatActivity {

	public final PreferenceStore prefs = PreferenceStore.getInstance();

	public TourismActivity activity;

	/**
	 * Reassigned on each onCreate and never cleared here, so it holds the view of the most
	 * recently created screen.
	 */
	@SuppressLint("StaticFieldLeak")
	public static ImageView locationImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_video);

		RelativeLayout relBack = findViewById(R.id.relBack);
		TextView txtTitle = findViewById(R.id.txtTitleTop);
		locationImage = findViewById(R.id.imgLocation);
		activity = this;

		relBack.setOnClickListener(new ActionClickListener2(17, this));

		txtTitle.setText(getIntent().getStringExtra("TITLE"));

		Fragment fragment = new TourismDetailFragment();

		Bundle args = new Bundle();
		// Absent string extras are passed to the fragment as null.
		args.putString("TOUR_ID", getIntent().getStringExtra("TOUR_ID"));
		args.putString("DIST_ID", getIntent().getStringExtra("DIST_ID"));
		fragment.setArguments(args);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.content, fragment, "tag");
		ft.commit();

		LinearLayout relMyPost = findViewById(R.id.relMyPost);

		// The row is visible only when a phone number is stored. The FROMPROFILE check after this
		// runs later and hides the row in that case.
		if (!prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("")) {
			relMyPost.setVisibility(View.VISIBLE);
		}

		if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
			findViewById(R.id.relMyPost).setVisibility(View.GONE);
		}

		relMyPost.setOnClickListener(new ViewClickDispatcher(16, this));

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// The helper is a static field that may be null. It is destroyed only when present, and
		// before super.onDestroy runs.
		if (TourismDetailFragment.sharedHelper != null) {
			TourismDetailFragment.sharedHelper.destroy();
		}
		super.onDestroy();
	}
}
