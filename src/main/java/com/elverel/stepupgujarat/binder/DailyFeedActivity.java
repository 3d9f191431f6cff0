/*
 * Hosts a category list screen. onCreate puts the CATNAME extra in the header and wires the back,
 * submit and my-post clicks to listener objects built from a numeric code and this activity. It
 * then loads CategoryListFragment into the content container. Four boolean intent extras are
 * copied into the fragment's arguments, and each defaults to false when absent. A static instance
 * and an isActive flag expose this screen to other code.
 */
package com.elverel.stepupgujarat.binder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elverel.stepupgujarat.R;

import ads.CategoryListFragment;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ViewClickListener;
import app.prefs.PreferenceStore;
import androidx.fragment.app.FragmentTransaction;

public class DailyFeedActivity extends AppCompatActivity {

	public Button btnBack;

	public final PreferenceStore prefs = PreferenceStore.getInstance();

	@SuppressLint("StaticFieldLeak")
	public static DailyFeedActivity instance;

	/**
	 * Set to true in onStart and onPause, and to false only in onDestroy, so it stays true from
	 * the first start until destruction.
	 */
	public static boolean isActive = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_you);

		btnBack = findViewById(R.id.btnBack);
		TextView txtTitle = findViewById(R.id.txtTitleTop);

		// Stored statically so other code can reach this screen. onDestroy does not clear it.
		instance = this;

		btnBack.setOnClickListener(new ViewClickListener(15, this));

		findViewById(R.id.btnSubmit).setOnClickListener(new ActionClickListener4(14, this));

		txtTitle.setText(getIntent().getStringExtra("CATNAME"));

		Fragment fragment = new CategoryListFragment();
		Bundle args = new Bundle();
		args.putBoolean("CATEGORYSELECT", getIntent().getBooleanExtra("CATEGORYSELECT", false));
		args.putBoolean("FROMKANO", getIntent().getBooleanExtra("FROMKANO", false));
		args.putBoolean("FROMPROFILE", getIntent().getBooleanExtra("FROMPROFILE", false));
		args.putBoolean("HIDEADDBUTTON", getIntent().getBooleanExtra("HIDEADDBUTTON", false));
		fragment.setArguments(args);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.content, fragment, "tag");
		ft.commit();

		LinearLayout relMyPost = findViewById(R.id.relMyPost);

		// The my-post row is shown only when a phone number is stored. The FROMPROFILE check below
		// runs afterwards, so it hides the row even then.
		if (!prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("")) {
			relMyPost.setVisibility(View.VISIBLE);
		}
		if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
			findViewById(R.id.relMyPost).setVisibility(View.GONE);
		}

		relMyPost.setOnClickListener(new ActionClickListener2(16, this));

	}

	@Override
	public void onDestroy() {
		isActive = false;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		isActive = true;
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		isActive = true;
	}

}
