/*
 * Shows a video list. The header title is chosen from the stored language and the back row gets a
 * click listener. VideoListFragment is then loaded into the content container with BRAND_ID,
 * dis_id and FROMDB copied from the intent.
 */
package com.elverel.stepupgujarat.binder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elverel.stepupgujarat.R;

import ads.VideoListFragment;
import app.callbacks2.ActionClickListener6;
import app.prefs.PreferenceStore;
import androidx.fragment.app.FragmentTransaction;

public class VideoListDetailActivity extends AppCompatActivity {

	public final PreferenceStore prefs = PreferenceStore.getInstance();

	public static final int DEFAULT_INDEX = 0;

	@SuppressLint("SetTextI18n")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_video);

		RelativeLayout rel_back = findViewById(R.id.relBack);
		TextView txtTitle = findViewById(R.id.txtTitleTop);


		// Language code 1 gives the Gujarati title, 3 English and 2 Hindi. Any other code leaves
		// the layout's title text. Prepending an empty string does not change the resource text.
		if (prefs.getLanguage(getApplicationContext()) == DEFAULT_INDEX +1) {
			txtTitle.setText("" + getResources().getString(R.string.guj_video));
		} else if (prefs.getLanguage(getApplicationContext()) == DEFAULT_INDEX +3) {
			txtTitle.setText("" + getResources().getString(R.string.eng_video));
		} else if (prefs.getLanguage(getApplicationContext()) == DEFAULT_INDEX +2) {
			txtTitle.setText("" + getResources().getString(R.string.hindi_video));
		}

		rel_back.setOnClickListener(new ActionClickListener6(13, this));


		Fragment fragment = new VideoListFragment();

		Bundle args = new Bundle();
		// Absent string extras are passed as null, and FROMDB defaults to false.
		args.putString("BRAND_ID", getIntent().getStringExtra("BRAND_ID"));
		args.putString("dis_id", getIntent().getStringExtra("dis_id"));
		args.putBoolean("FROMDB", getIntent().getBooleanExtra("FROMDB", false));
		fragment.setArguments(args);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.content, fragment, "tag");
		ft.commit();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


}
