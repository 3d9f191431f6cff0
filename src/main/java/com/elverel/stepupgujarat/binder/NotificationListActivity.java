/*
 * Shows the notification list. Opening the screen hides the main screen's notification dot and
 * stores false for the notification flag. It then hides the submit button, sets a
 * language-specific title and loads PositiveWorldFragment with empty arguments into the content
 * container.
 */
package com.elverel.stepupgujarat.binder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;

import ads.PositiveWorldFragment;
import app.callbacks2.ActionClickListener8;
import app.prefs.PreferenceStore;
import androidx.fragment.app.FragmentTransaction;

public class NotificationListActivity extends AppCompatActivity {

	public final PreferenceStore prefs = PreferenceStore.getInstance();

	public static final int DEFAULT_INDEX = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_you);

		Button btnBack = findViewById(R.id.btnBack);
		TextView txtTitle = findViewById(R.id.txtTitleTop);
		findViewById(R.id.btnSubmit).setVisibility(View.INVISIBLE);

		// This reads a static view of MainActivity, so that view must already be set when this
		// screen opens.
		MainActivity.imgNotificationDot.setVisibility(View.GONE);
		prefs.setNotiTit(getApplicationContext(), false);

		btnBack.setOnClickListener(new ActionClickListener8(12, this));

		// Language code 2 picks the Hindi title, 1 Gujarati and 3 English. Any other value leaves
		// the layout's own title text.
		if (prefs.getLanguage(getApplicationContext()) == DEFAULT_INDEX +2) {
			txtTitle.setText(getResources().getString(R.string.lbl_notification_hindi));
		} else if (prefs.getLanguage(getApplicationContext()) == DEFAULT_INDEX +1) {
			txtTitle.setText(getResources().getString(R.string.lbl_notification_guj));
		}
		if (prefs.getLanguage(getApplicationContext()) == DEFAULT_INDEX +3) {
			txtTitle.setText(getResources().getString(R.string.lbl_notification));
		}

		Fragment fragment = new PositiveWorldFragment();

		Bundle args = new Bundle();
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
