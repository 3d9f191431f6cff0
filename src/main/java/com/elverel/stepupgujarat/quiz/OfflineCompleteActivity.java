/*
 * Shows the result screen after an offline quiz. The quiz title, total score, question count and
 * correct answers come from the launching intent, and sections used by other modes are hidden.
 * Entry 34 of the stored banner ad list decides the path. If its flag is "1", the scroll view is
 * hidden and an interstitial ad is loaded; its OfflineCompleteCallback receives this activity.
 * Otherwise the result is shown at once: populateUserInfo fills the name and profile picture, then
 * OfflineCompleteStarTimer starts.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import app.quiz.OfflineCompleteCallback;
import app.callbacks.MediaUtils;
import app.callbacks2.ActivityStaticResetTask;
import app.callbacks2.ClickActions;
import app.prefs.PreferenceStore;

import com.squareup.picasso.Picasso;

import com.plattysoft.leonids.ParticleSystem;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;



public class OfflineCompleteActivity extends AppCompatActivity {
	public static final int defaultCount = 0;
	public final PreferenceStore prefs = PreferenceStore.getInstance();
	public CircularImageView mainProfileImage;
	public TextView yourNameText;
	public ImageView shareButton;
	public TextView titleText;
	public OfflineCompleteActivity self;
	public RelativeLayout profileMainContainer;
	public NestedScrollView scrollView;
	public ProgressBar progressBar;
	public TextView initialText;
	public InterstitialAd interstitialAd;
	public ParticleSystem firstRankView;
	public ParticleSystem secondRankView;
	public ParticleSystem thirdRankView;
	public ParticleSystem fourthRankView;
	public ParticleSystem fifthRankView;

	@SuppressLint("SetTextI18n")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_completion_activity);
		self = this;
		scrollView = findViewById(R.id.nested);
		progressBar = findViewById(R.id.progress_bar);
		CardView rank2 = findViewById(R.id.rel1);
		final RelativeLayout ownResult = findViewById(R.id.relres);
		RelativeLayout miiCourses = findViewById(R.id.relMii);
		ownResult.setVisibility(View.VISIBLE);
		miiCourses.setVisibility(View.GONE);
		TextView quizName = findViewById(R.id.txtQuizTitle);

		String quizTitle = getIntent().getStringExtra("QUIZ_TITLE");
		quizName.setText(quizTitle);
		TextView mainRank = findViewById(R.id.txtMainRank);
		mainRank.setVisibility(View.GONE);
		TextView quizScore = findViewById(R.id.txtScore);
		// String concatenation turns a missing "totalScore" extra into the text "null" rather than
		// an empty field.
		quizScore.setText("" + getIntent().getStringExtra("totalScore"));


		LinearLayout videoLayout = findViewById(R.id.lineWatch);
		videoLayout.setVisibility(View.GONE);
		LinearLayout todayLayout = findViewById(R.id.lineTT);
		todayLayout.setVisibility(View.GONE);
		TextView liveText = findViewById(R.id.txtLive);
		liveText.setText("Played @ ");

		RecyclerView rankList = findViewById(R.id.recycler_view);
		mainProfileImage = findViewById(R.id.imgMain);
		CircularImageView imgProfile2 = findViewById(R.id.imgProfile2);
		CircularImageView imgProfile1 = findViewById(R.id.imgProfile1);
		CircularImageView imgProfile3 = findViewById(R.id.imgProfile3);
		profileMainContainer = findViewById(R.id.imgProfileMain);

		titleText = findViewById(R.id.txtTitleTop);
		yourNameText = findViewById(R.id.txtYourName);
		TextView name1 = findViewById(R.id.txtName1);
		shareButton = findViewById(R.id.imgShare);
		TextView name2 = findViewById(R.id.txtName2);
		TextView name3 = findViewById(R.id.txtName3);
		TextView txtTag1 = findViewById(R.id.txtTag1);
		TextView txtTag2 = findViewById(R.id.txtTag2);
		TextView txtTag3 = findViewById(R.id.txtTag3);
		initialText = findViewById(R.id.txtTag);
		TextView txQuizQuote = findViewById(R.id.txQuizQuote);
		// Reads the quote from the private preferences file "STEPUPKUTCH"; with no saved
		// "QuizQuote" the view shows an empty string.
		txQuizQuote.setText("" + getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("QuizQuote", ""));


		// Same id as quizScore above, so both variables refer to the one score view.
		TextView txtScore = findViewById(R.id.txtScore);
		TextView txtScore1 = findViewById(R.id.txtScore1);
		TextView txtScore2 = findViewById(R.id.txtScore2);
		TextView txtScore3 = findViewById(R.id.txtScore3);
		RelativeLayout relProfile1 = findViewById(R.id.profile1);
		RelativeLayout relProfile2 = findViewById(R.id.profile2);
		RelativeLayout relProfile3 = findViewById(R.id.profile3);
		// Same lookup as the earlier assignment; the field still refers to the same container.
		profileMainContainer = findViewById(R.id.imgProfileMain);
		RelativeLayout relMain = findViewById(R.id.relMain);

		TextView txtTitleOut = findViewById(R.id.txtTitleOut);
		// Total question count with default 0, shown after a slash: 10 questions gives " / 10",
		// and a missing extra gives " / 0".
		int title = getIntent().getIntExtra("TOTALQUE", 0);
		txtTitleOut.setText(" / " + title);
		titleText.setText("Quiz / Game");



		shareButton.setOnClickListener(new ClickActions(17, this));

		// entry 34 of the banner ad list decides whether an ad is loaded before the result is shown
		if (((BannerAd) app.callbacks.PreferenceStore.getFbList(self).get(34)).getIsDisplay().equalsIgnoreCase("1")) {
			// Content stays hidden behind the progress bar until the ad callback acts; this branch
			// does not call populateUserInfo.
			scrollView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			// The test device is registered before MobileAds.initialize and the ad request, so
			// that request is built after registration.
			MediaUtils.registerTestDevice(self);
			MobileAds.initialize(self, new ActivityStaticResetTask(1));
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			AdRequest adRequest = adRequestBuilder.build();

			// The ad unit id comes from the same list entry that enabled the ad, so both always
			// describe one configuration.
			InterstitialAd.load(
					OfflineCompleteActivity.this,
					((BannerAd) app.callbacks.PreferenceStore.getFbList(self).get(34)).getBannerAdId(),
					adRequest,
					new OfflineCompleteCallback(this)
			);
		} else {
			scrollView.setVisibility(View.VISIBLE);
			// The user info is filled before the timer starts, so the visible result is complete
			// when the timer begins.
			populateUserInfo();
			new OfflineCompleteStarTimer(this).start();
        }
	}

	@SuppressLint("SetTextI18n")
	public final void populateUserInfo() {
		yourNameText.setText(prefs.getOtpPostedBy(getApplicationContext()));
		TextView txtTitle = findViewById(R.id.txtTitleOut1);
		// Correct-answer count from the intent, 0 if absent; it is shown as plain digits, e.g. 7
		// becomes "7".
		int mainScore = getIntent().getIntExtra("CORRECT_ANS",0);
		txtTitle.setText(""+mainScore);
		// An empty stored image path switches to the initial-letter badge. The poster name "xyz"
		// shows "X", but an empty name makes charAt(0) throw StringIndexOutOfBoundsException.
		if (prefs.getQuizProfileImage(getApplicationContext()).equalsIgnoreCase("")) {
			mainProfileImage.setVisibility(View.GONE);
			profileMainContainer.setVisibility(View.VISIBLE);
			initialText.setText(""+Character.toUpperCase(prefs.getOtpPostedBy(getApplicationContext()).charAt(0)));
		}else{
			mainProfileImage.setVisibility(View.VISIBLE);
			profileMainContainer.setVisibility(View.GONE);
			// Picasso loads the image asynchronously with no callback, so failures are not
			// reported here and the view keeps its current drawable.
			Picasso.get().load(
					prefs.getQuizProfileImage(getApplicationContext())
			).into(mainProfileImage, null);
		}
	}
}
