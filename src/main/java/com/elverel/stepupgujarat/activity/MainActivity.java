/*
 * Runs the app's home screen. It shows cached date text, checks the launch flags in the
 * STEPUPKUTCH preferences, builds the drawer and the home fragment, and sends push notification
 * taps and deep links on to other screens. onCreate either opens the splash screen and finishes,
 * or calls setupViews. setupViews calls init to bind the drawer views, attach click listeners and
 * place a HomeFragment, then applies the chosen language's labels and handles any deep link. Views
 * and the activity itself live in public static fields. The shared PreferenceStore singleton and
 * the STEPUPKUTCH preferences carry login, language, district and notification state between this
 * class and other screens. onRestart and onStart share the refresh-required preference and a
 * private flag, so one return to the screen rebuilds the views at most once.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;
import com.elverel.stepupgujarat.binder.NotificationListActivity;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;
import com.elverel.stepupgujarat.quiz.GettingLevelActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;
import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;

import me.leolin.shortcutbadger.ShortcutBadger;
import callbacks.SimpleCallback;
import app.feed.HomeFragment;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ActionClickListener3;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.ClickListener;
import app.callbacks2.MainDateCallback;
import app.callbacks2.MainFlagResetRunnable;
import app.callbacks2.MultiClickListener;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.UserInfoCallback;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ViewClickListener2;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import text.Utils;
import net.NetworkChecker;
import app.callbacks.MediaUtils;

import java.util.Objects;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MainActivity extends AppCompatActivity {
	/**
	 * Drawer rows and dividers are public static, so code that holds no reference to this activity
	 * can reach them. setupViews and init reassign them every time the views are rebuilt, so they
	 * point at the views of the most recently built activity.
	 */
	@SuppressLint("StaticFieldLeak")
    public static RelativeLayout relAboutUs, relEvent, relJobCorner, relTour, relNews, relSignIn;
	@SuppressLint("StaticFieldLeak")
    public static RelativeLayout relDashboard, relBoooks, relSettings, relLogout, relSponsor, relQuiz;
	@SuppressLint("StaticFieldLeak")
    public static View viewCat;
	@SuppressLint("StaticFieldLeak")
    public static View viewTaluka;
	@SuppressLint("StaticFieldLeak")
    public static View viewPDF;
	@SuppressLint("StaticFieldLeak")
    public static View viewSignin;
	@SuppressLint("StaticFieldLeak")
    public static View viewDash;
	/**
	 * districtName always takes the value of getDistrictName, whatever the language.
	 * selectedDistrictName holds the name for the current language. updateDistrictText sets both.
	 */
	public static String districtName;
	public static String selectedDistrictName;
	@SuppressLint("StaticFieldLeak")
    public static TextView txtDistrict, txtDistrictDrawer;
	@SuppressLint("StaticFieldLeak")
    public static TextView txtSignIn;
	/**
	 * Assigned right after setContentView in onCreate. The push, deep-link and quiz branches use
	 * it as the Context for new intents, so it refers to the most recently created MainActivity.
	 */
	@SuppressLint("StaticFieldLeak")
    public static MainActivity instance;
	@SuppressLint("StaticFieldLeak")
    public static RelativeLayout relProfile, lineSpinner, relProfileImgMain;
	@SuppressLint("StaticFieldLeak")
    public static TextView txtProfile;
	public static CircularImageView profileImgCircularImgView;
	@SuppressLint("StaticFieldLeak")
    public static ImageView imgNotificationDot, imgPostNotificationDot;
	/**
	 * Singleton preference helper shared across the app. Its editor field is also assigned
	 * directly in onCreate before raw keys are written and applied.
	 */
	public static final PreferenceStore prefStore = PreferenceStore.getInstance();
	public static final int fixedCode = 143;
	public static final int REQ_CODE_SPEECH_INPUT = 100;

	public TextView txtEventDr, txtJob, txtTour, txtNews, txtBooks, txtSettings;
	/**
	 * Created in onCreate and read again in onStart. onStart therefore depends on onCreate having
	 * run first.
	 */
	public NetworkChecker obj_ConnectionDetector;
	public TextView txtCat, txtContactName, txtdashboard, txtPostNotification;
	public LinearLayout relNotif;
	public CardView txtDate, txtWed, txtDayCard;
	public TextView txtdate, txtday, txtguj, txtEventName;
	public HomeFragment fragobj;
	public TextView txtName;
	public Button btncLick;
	public DrawerLayout drawer;
	public RelativeLayout lineHeader;
	/**
	 * Set by a back press that does not exit. onBackPressed leaves the screen only when this is
	 * already true and the home fragment's top separator is on screen.
	 */
	public boolean doubleBackToExitPressedOnce = false;
	/**
	 * Remembered so init attaches a listener to the drawer only once, even though init runs on
	 * every setupViews call.
	 */
	private DrawerLayout.DrawerListener drawerStateListener;
	/**
	 * Set when onRestart has just rebuilt the views, so the onStart that follows skips a second
	 * setupViews. onStart clears it at its end, whatever path it took.
	 */
	private boolean viewsRebuiltOnRestart = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// permitAll lifts every StrictMode thread check, so blocking disk or network work done on
		// the main thread during startup triggers no StrictMode penalty.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		setContentView(R.layout.activity_main);
		instance = this;
		obj_ConnectionDetector = new NetworkChecker(this);
		MediaUtils.loadJSONFromAsset(this);
		MediaUtils.registerTestDevice(instance);
		txtWed = findViewById(R.id.txtWed);
		txtDate = findViewById(R.id.txtDate);
		txtDayCard = findViewById(R.id.txtDayCard);
		txtdate = findViewById(R.id.txtdate);
		txtday = findViewById(R.id.txtday);
		txtguj = findViewById(R.id.txtgujdate);
		txtEventName = findViewById(R.id.txtEvent);
		// Calling setSelected(true) is what lets a TextView set up for marquee scrolling actually
		// scroll a long event name.
		txtEventName.setSelected(true);
		int wid = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

		// The account request is queued asynchronously and its response goes to SimpleCallback.
		// Nothing in onCreate waits for it.
		ApiClient.getApi().getAccountInfo().enqueue(new SimpleCallback());
		// Cached date strings from STEPUPKUTCH show at once. A key that was never written shows as
		// empty text.
		txtdate.setText(instance.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("EngDate", ""));
		txtday.setText(instance.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("guj_year", ""));
		txtguj.setText(instance.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("guj_date", ""));
		txtEventName.setText(prefStore.getGujToday(instance));
		// An empty event text for today means there is no event card to show. adjustCardLayout
		// hides that card and spreads the three date cards across the row.
		if (prefStore.getGujToday(instance).equalsIgnoreCase(""))
			adjustCardLayout();
		// When connected, MainDateCallback receives today's data from the server while the cached
		// values stay on screen. When offline, the cached values are applied again.
		if (obj_ConnectionDetector.isConnected()) {
			ApiClient.getApi().getTodayDays().enqueue(new MainDateCallback(this));
		} else {
			txtdate.setText(instance.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("EngDate", ""));
			txtday.setText(instance.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("guj_year", ""));
			txtguj.setText(instance.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("guj_date", ""));
			txtEventName.setText(prefStore.getGujToday(instance));
			if (prefStore.getGujToday(instance).equalsIgnoreCase(""))
				adjustCardLayout();
		}
		profileImgCircularImgView = findViewById(R.id.imgPPP);
		relProfileImgMain = findViewById(R.id.relProfile);
		ProgressBar progressBar = findViewById(R.id.progress_bar);
		txtPostNotification = findViewById(R.id.txtPostNoti);
		txtProfile = findViewById(R.id.txtProfile);
		TextView txtNotificationTV = findViewById(R.id.txtNotification);
		imgNotificationDot = findViewById(R.id.imgNotiDot);
		imgPostNotificationDot = findViewById(R.id.imgPostNotiDot);
		relNotif = findViewById(R.id.relNotif);
		relProfile = findViewById(R.id.rl_profile);
		lineSpinner = findViewById(R.id.lineSpinner1);

		// Both profile listeners are attached before the launch gate, so they are in place even on
		// a launch that ends at the splash screen.
		relProfile.setOnClickListener(new ViewClickDispatcher2(10, this));

		findViewById(R.id.lineUserProfile).setOnClickListener(new ClickActionListener3(11, this));
		txtPostNotification.setOnClickListener(new ClickListener(12, this));

		// Launch gate. When ClearStack is false, user data is wiped, ClearStack is set and the
		// splash opens. When ClearStack is true but FIRSTTIME is false, the splash opens too. Only
		// when both are true are the views built; otherwise onCreate stops once the splash is
		// opened, so no push screen opens on top of it.
		if (getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("ClearStack", false)) {

			if (getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("FIRSTTIME", false)) {
				// Only this path builds the drawer, the fragment and the labels. The rest of
				// onCreate then reads the push extras and sets the profile header.
				setupViews();
			} else {
				prefStore.setFirstTime(getApplicationContext(), false);
				goToSplash();
				finish();
				return;
			}

		} else {
			// Clears the stored poster name and phone. Later checks in this class treat an empty
			// phone as not logged in.
			prefStore.setOtpPostedBy(getApplicationContext(), "");
			prefStore.setOtpPhone(getApplicationContext(), "");
			prefStore.setOtpPhone(getApplicationContext(), "");
			prefStore.setFirstTime(getApplicationContext(), false);
			SharedPreferences preferences = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
			// editor is a shared field on the store. It is assigned here and committed with apply,
			// which writes to disk asynchronously.
			prefStore.editor = preferences.edit();
			prefStore.editor.putBoolean("ClearStack", true);
			prefStore.editor.apply();
			goToSplash();
			finish();
			return;
		}

		// A notification tap arrives with ISPUSH true and its payload in string extras. ISPUSH
		// false means an ordinary launch.
		boolean ispush = false;
		String link, video_link, brand_id, type_id, dist_id, text_line, eve_id, name_title, quiz_id, img, flagpush;
		ispush = getIntent().getBooleanExtra("ISPUSH", false);
		if (ispush) {
			// One notification has been opened, so the stored count drops by one and the launcher
			// badge shows the new value; a stored 3 becomes 2.
			int count = prefStore.getNotiCount(getApplicationContext()) - 1;
			prefStore.setNotiCount(getApplicationContext(), count);
			ShortcutBadger.applyCount(this, count);
			link = getIntent().getStringExtra("LINK");
			video_link = getIntent().getStringExtra("video_link");
			brand_id = getIntent().getStringExtra("brand_id");
			type_id = getIntent().getStringExtra("TYPE");
			dist_id = getIntent().getStringExtra("dist_id");
			text_line = getIntent().getStringExtra("text");
			eve_id = getIntent().getStringExtra("eve_id");
			name_title = getIntent().getStringExtra("name");
			quiz_id = getIntent().getStringExtra("quiz_id");
			img = getIntent().getStringExtra("IMG");
			flagpush = getIntent().getStringExtra("flag");
			// Dispatch on TYPE, compared without regard to case. TYPE must be present whenever
			// ISPUSH is true, because equalsIgnoreCase is called on it directly. Most branches
			// clear one feature flag in the store, may store the push's district id, and start one
			// screen.
			if (type_id.equalsIgnoreCase("71")) {
				// Type 71 has three outcomes. Flag "1" with a non-empty LINK opens that link in
				// the web screen. Flag "1" with an empty LINK opens ZoomFestivalActivity with IMG
				// as the PDF name. Any other flag opens video_link in the web screen.
				if (flagpush.equalsIgnoreCase("1")) {
					if (!link.equalsIgnoreCase("")) {
						Intent intent = new Intent(instance, NotificationWebActivity.class);
						intent.putExtra("NEWSITE", link);
						intent.putExtra("NEWSITETITLE", "");
						instance.startActivity(intent);
					} else {
						Intent intent = new Intent(instance, ZoomFestivalActivity.class);
						intent.putExtra("PDF_NAME", img);
						intent.putExtra("FROMONETYPE", false);
						instance.startActivity(intent);
					}
				} else {
					Intent intent = new Intent(instance, NotificationWebActivity.class);
					intent.putExtra("NEWSITE", video_link);
					intent.putExtra("NEWSITETITLE", "");
					instance.startActivity(intent);
				}
			} else if (type_id.equalsIgnoreCase("32")) {
				prefStore.setNotiTit(getApplicationContext(), false);
				Intent intent = new Intent(instance, NotificationListActivity.class);
				startActivity(intent);
				imgNotificationDot.setVisibility(View.GONE);
			} else if (type_id.equalsIgnoreCase("56")) {
				prefStore.setNotiTit(getApplicationContext(), false);
				Intent intent = new Intent(instance, UserSponsorListActivity.class);
				startActivity(intent);
				imgNotificationDot.setVisibility(View.VISIBLE);
			} else if (type_id.equalsIgnoreCase("0")) {
				prefStore.setNotiTit(getApplicationContext(), false);
				Intent intent = new Intent(instance, NotificationListActivity.class);
				startActivity(intent);
				imgNotificationDot.setVisibility(View.VISIBLE);
			} else if (type_id.equalsIgnoreCase("1")) {
				prefStore.setNotiTit(getApplicationContext(), false);
				Intent intent = new Intent(instance, NotificationListActivity.class);
				startActivity(intent);
				imgNotificationDot.setVisibility(View.VISIBLE);
			} else if (type_id.equalsIgnoreCase("3")) {
				prefStore.setNotiTit(getApplicationContext(), false);
				prefStore.setNotiEvent(getApplicationContext(), false);
				Intent intent;
				if (video_link.equalsIgnoreCase("")) {
					intent = new Intent(instance, EventActivity.class);
					intent.putExtra("FROMPROFILE", false);
					intent.putExtra("eve_id", eve_id);
					prefStore.setDistPostFrom(getApplicationContext(), false);
				} else {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video_link));
					intent.putExtra("force_fullscreen", true);
				}
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("4")) {
				prefStore.setNotiTit(getApplicationContext(), false);
				Intent intent = new Intent(instance, DetailPageActivity.class);
				intent.putExtra("brand_id", brand_id);
				intent.putExtra("DIST_ID", dist_id);
				intent.putExtra("FROMSTATUS", false);
				intent.putExtra("FROMDEEP", false);
				intent.putExtra("isLoginWithNo", true);
				intent.putExtra("fromFire", true);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("6")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				Intent intent = new Intent(instance, BookMainActivity.class);
				intent.putExtra("FROMPROFILE", false);
				intent.putExtra("FROMNOTI", false);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("14")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				Intent intent = new Intent(instance, EmergencyContactActivity.class);
				prefStore.setDistPost(getApplicationContext(), dist_id);
				prefStore.setDistPostFrom(getApplicationContext(), true);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("9")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				Intent intent = new Intent(instance, NewsActivity.class);
				prefStore.setDistPost(getApplicationContext(), dist_id);
				prefStore.setDistPostFrom(getApplicationContext(), true);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("24")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				prefStore.setDistPostFrom(getApplicationContext(), false);
				Intent intent = new Intent(instance, NewsActivity.class);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("7")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				Intent intent = new Intent(instance, TourismListActivity.class);
				intent.putExtra("FROMPROFILE", false);
				prefStore.setDistPost(getApplicationContext(), dist_id);
				prefStore.setDistPostFrom(getApplicationContext(), true);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("19")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				prefStore.setNotiTour(getApplicationContext(), false);
				prefStore.setDistPostFrom(getApplicationContext(), false);
				Intent intent = new Intent(instance, TourismListActivity.class);
				intent.putExtra("FROMPROFILE", false);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("17")) {
				prefStore.setPushFlag(getApplicationContext(), false);
			} else if (type_id.equalsIgnoreCase("11")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				Intent intent = new Intent(instance, EventActivity.class);
				prefStore.setDistPost(getApplicationContext(), dist_id);
				intent.putExtra("FROMPROFILE", false);
				prefStore.setDistPostFrom(getApplicationContext(), true);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("29")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				Intent intent = new Intent(instance, GettingLevelActivity.class);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("15")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				prefStore.setDistPost(getApplicationContext(), dist_id);
				prefStore.setDistPostFrom(getApplicationContext(), true);
				String txt = Utils.removeText(text_line, "Reg. No. : ");
				Intent intent = new Intent(instance, VisitingCardActivity.class);
				intent.putExtra("FROMWEB", true);
				intent.putExtra("PHONE", txt);
				intent.putExtra("FROMOTP", false);
				intent.putExtra("FROMMAIN", false);
				intent.putExtra("FROMNOTI", false);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("28")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				prefStore.setDistPost(getApplicationContext(), dist_id);
				prefStore.setDistPostFrom(getApplicationContext(), true);
				Intent intent = new Intent(instance, DetailPageActivity.class);
				intent.putExtra("FROMSTATUS", false);
				intent.putExtra("brand_id", Utils.removeText(text_line, "BRAND ID : "));
				intent.putExtra("FROMDEEP", false);
				intent.putExtra("isLoginWithNo", true);
				intent.putExtra("fromFire", false);
				startActivity(intent);
			} else if (
					type_id.equalsIgnoreCase("31") | type_id.equalsIgnoreCase("47") | type_id.equalsIgnoreCase("53")
							| type_id.equalsIgnoreCase("35") | type_id.equalsIgnoreCase("51") | type_id.equalsIgnoreCase("47")
							| type_id.equalsIgnoreCase("35") | type_id.equalsIgnoreCase("49") | type_id.equalsIgnoreCase("58")
							| type_id.equalsIgnoreCase("37") | type_id.equalsIgnoreCase("38") | type_id.equalsIgnoreCase("39")
							| type_id.equalsIgnoreCase("33") | type_id.equalsIgnoreCase("34") | type_id.equalsIgnoreCase("36")

			) {
				// The grouped types above all land here. The non-short-circuit | still evaluates
				// every comparison, which gives the same result as ||. Type 5 opens the same
				// screen but clears the push flag rather than DistPostFrom.
				Intent intent = new Intent(instance, KanoNotificationActivity.class);
				prefStore.setDistPostFrom(getApplicationContext(), false);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("5")) {
				prefStore.setPushFlag(getApplicationContext(), false);
				Intent intent = new Intent(instance, KanoNotificationActivity.class);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("27")) {
				// Type 27 clears the government flag and opens EmergencyContactActivity without a
				// stored district. Type 14 opens the same screen with one.
				prefStore.setNotiGovt(getApplicationContext(), false);
				Intent intent = new Intent(instance, EmergencyContactActivity.class);
				prefStore.setDistPostFrom(getApplicationContext(), false);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("26")) {
				// Type 26 copies the stored CATPOSITIVFIRE value into the positive-category
				// preference and passes the push's name extra as CATNAME.
				prefStore.setNotiPositive(getApplicationContext(), false);
				Intent intent = new Intent(instance, DailyFeedActivity.class);
				intent.putExtra("FROMPROFILE", false);
				intent.putExtra("FROMKANO", false);
				prefStore.setCatPositive(getApplicationContext(), getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("CATPOSITIVFIRE", ""));
				intent.putExtra("CATNAME", name_title);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("18")) {
				// Type 18 sends the book id cached under CATPOSITIVBOOK, or empty text if none was
				// stored.
				prefStore.setNotiBook(getApplicationContext(), false);
				Intent intent = new Intent(instance, BookMainActivity.class);
				intent.putExtra("FROMPROFILE", false);
				intent.putExtra("FROMNOTI", true);
				intent.putExtra(
						"book_id",
						getApplicationContext()
								.getSharedPreferences(
										"STEPUPKUTCH", Context.MODE_PRIVATE)
								.getString("CATPOSITIVBOOK", ""));

				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("20")) {
				prefStore.setNotiJob(getApplicationContext(), false);
				Intent intent = new Intent(instance, JobListingActivity.class);
				intent.putExtra("FROMPROFILE", false);
				prefStore.setDistPostFrom(getApplicationContext(), false);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("72") | type_id.equalsIgnoreCase("46") | type_id.equalsIgnoreCase("52")
					| type_id.equalsIgnoreCase("42") | type_id.equalsIgnoreCase("50") | type_id.equalsIgnoreCase("46")
					| type_id.equalsIgnoreCase("42") | type_id.equalsIgnoreCase("48") | type_id.equalsIgnoreCase("59")
					| type_id.equalsIgnoreCase("44") | type_id.equalsIgnoreCase("45") | type_id.equalsIgnoreCase("70")
					| type_id.equalsIgnoreCase("40") | type_id.equalsIgnoreCase("41") | type_id.equalsIgnoreCase("43")
					| type_id.equalsIgnoreCase("69")) {
				// Every type in this group opens the notification list without storing a district.
				Intent intent = new Intent(instance, NotificationListActivity.class);
				prefStore.setDistPostFrom(getApplicationContext(), false);
				startActivity(intent);
			} else if (type_id.equalsIgnoreCase("55")) {
				// The quiz id is saved before any check, so it is stored even when only
				// fetchListData runs. With no phone, fetchListData gets "3". With no profile
				// image, MediaUtils.targetClass is set to the quiz screen before the image screen
				// opens. Otherwise the quiz opens directly.
				prefStore.setQuizId(getApplicationContext(), quiz_id);
				if (prefStore.getOtpPhone(getApplicationContext())
						.equalsIgnoreCase("")) {
					MediaUtils.fetchListData(MainActivity.instance, "3");
				} else {
					Intent intent;
					if (prefStore.getQuizProfileImage(getApplicationContext())
							.equalsIgnoreCase("")) {
						intent = new Intent(
								MainActivity.instance,
								GetOnlyProfileImgActivity.class);
						intent.putExtra("FROMSTATYS", false);
						intent.putExtra("ISUPDATE", true);
						MediaUtils.targetClass = OnllineQuizActivity.class;
						startActivity(intent);
					} else {
						intent = new Intent(instance,
								OnllineQuizActivity.class);
						intent.putExtra("QUIZ_FROM_APP", true);
						startActivity(intent);
					}

				}
			} else if (type_id.equalsIgnoreCase("60") |
					type_id.equalsIgnoreCase("61") |
					type_id.equalsIgnoreCase("62") |
					type_id.equalsIgnoreCase("63") |
					type_id.equalsIgnoreCase("64") |
					type_id.equalsIgnoreCase("65") |
					type_id.equalsIgnoreCase("54") |
					type_id.equalsIgnoreCase("57") |
					type_id.equalsIgnoreCase("66") |
					type_id.equalsIgnoreCase("67")

			) {
				// these notification types open nothing from here
			} else {
				// Any TYPE not matched above falls through to here: the unread dot is hidden and
				// video_link is handed to any app able to view it, in full screen.
				prefStore.setNotiTit(getApplicationContext(), false);
				imgNotificationDot.setVisibility(View.GONE);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video_link));
				intent.putExtra("force_fullscreen", true);
				startActivity(intent);
			}
		} else {
			// Ordinary launch: IsNotify is reset to false in the preferences.
			SharedPreferences pre = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
			prefStore.editor = pre.edit();
			prefStore.editor.putBoolean("IsNotify", false);
			prefStore.editor.apply();
		}
		// The header depends only on the stored phone. Empty shows the spinner area; otherwise the
		// greeting shows, for example "Hello, " followed by the stored poster name.
		if (prefStore.getOtpPhone(getApplicationContext())
				.equalsIgnoreCase("")) {
			lineSpinner.setVisibility(View.VISIBLE);
			txtProfile.setVisibility(View.GONE);
			profileImgCircularImgView.setVisibility(View.GONE);
			relProfileImgMain.setVisibility(View.VISIBLE);

		} else {
			lineSpinner.setVisibility(View.GONE);
			txtProfile.setVisibility(View.VISIBLE);
			String txtProf = "Hello, " + prefStore.getOtpPostedBy(getApplicationContext());
			txtProfile.setText(txtProf);
		}

	}

	@SuppressLint("SetTextI18n")
	public final void setupViews() {

		// With no OTP phone, only MediaUtils.fetchListData(instance, "4") runs. No drawer view is
		// bound or refreshed, so the static fields keep their earlier values.
		if (prefStore.getOtpPhone(getApplicationContext())
				.equalsIgnoreCase("")) {
			MediaUtils.fetchListData(MainActivity.instance, "4");
		} else {
			txtDistrict = findViewById(R.id.txtDistrixt);
			txtDistrictDrawer = findViewById(R.id.txtDistrixtDr);
			// Must follow the two findViewById calls above, because updateDistrictText writes to
			// txtDistrict.
			updateDistrictText();
			LinearLayout lineLogo = findViewById(R.id.lineLogo);
			lineHeader = findViewById(R.id.relHeader);
			RelativeLayout linePopularPDF = findViewById(R.id.relCat);
			relSignIn = findViewById(R.id.relSignIn);
			relDashboard = findViewById(R.id.relDashboard);
			relBoooks = findViewById(R.id.relBoooks);
			relSettings = findViewById(R.id.relSettings);
			ImageView imgLogout = findViewById(R.id.imgLogout);
			viewCat = findViewById(R.id.viewCat);
			viewPDF = findViewById(R.id.viewPDF);
			viewDash = findViewById(R.id.viewDash);
			viewSignin = findViewById(R.id.viewSignin);
			viewTaluka = findViewById(R.id.viewTaluka);
			txtContactName = findViewById(R.id.contact_name);
			txtdashboard = findViewById(R.id.txtDashboard);
			txtSignIn = findViewById(R.id.sign_in);
			txtCat = findViewById(R.id.cat_name);

			SharedPreferences sh = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
			String userId = sh.getString("USERID", "");
			// The sign-in row and its divider end up hidden in both branches. Only the dashboard
			// row's visibility depends on the stored USERID.
			if (userId.equalsIgnoreCase("")) {
				relSignIn.setVisibility(View.GONE);
				viewSignin.setVisibility(View.GONE);
				relDashboard.setVisibility(View.GONE);
				viewDash.setVisibility(View.GONE);
				txtSignIn.setText("Sign In");
				relSignIn.setClickable(true);
			} else {
				relSignIn.setVisibility(View.GONE);
				viewSignin.setVisibility(View.GONE);
				relDashboard.setVisibility(View.VISIBLE);
				viewDash.setVisibility(View.VISIBLE);
				String logFalg = sh.getString("LoginDistrictId", "");
				// The dashboard stays visible only when the district used at login equals the
				// current district. Logging in under id "5" and then viewing "7" hides it.
				if (!logFalg.equalsIgnoreCase(prefStore.getDistrictId(getApplicationContext()))) {
					relSignIn.setVisibility(View.GONE);
					viewSignin.setVisibility(View.GONE);
					relDashboard.setVisibility(View.GONE);
					viewDash.setVisibility(View.GONE);
				}
				txtSignIn.setText("Already Logged in");
			}
			// init binds txtTour, txtJob and the other drawer labels. It has to run before the
			// language methods below, which write to them.
			init();
			// The drawer shows districtName, which comes from getDistrictName whatever the
			// language. The header gets the language-specific name from updateDistrictText.
			String listAns1 = "" + districtName;
			txtDistrictDrawer.setText(listAns1);

			// Deep links are handled only after the views exist, and only on this logged-in path.
			handleDeepLink(getIntent());

			relNotif.setOnClickListener(new MultiClickListener(9, MainActivity.this));

			lineLogo.setOnClickListener(new ClickActionListener(10, MainActivity.this));
			relDashboard.setOnClickListener(new ViewClickHandler(MainActivity.this, 12));
			relBoooks.setOnClickListener(new ActionClickListener(7, MainActivity.this));
			relSettings.setOnClickListener(new ClickDispatcher2(10, MainActivity.this));

			linePopularPDF.setOnClickListener(
					new ActivityClickListener(
							11, MainActivity.this));

			// Language code 3 applies English labels, 2 applies Hindi and 1 applies Gujarati. Any
			// other value leaves the labels as the layout defines them.
			if (prefStore.getLanguage(getApplicationContext()) == 3)
				applyEnglishText();
			else if (prefStore.getLanguage(getApplicationContext()) == 2)
				applyHindiText();
			else if (prefStore.getLanguage(getApplicationContext()) == 1)
				applyGujaratiText();

			// Clearing refresh-required here means the onStart that follows does not call
			// setupViews again before the profile screen opens.
			if (getIntent().getBooleanExtra("FROMMOBILACT", false)) {
				prefStore.setRefreshRequired(getApplicationContext(), false);
				startActivity(new Intent(instance, VisitingCardProfileActivity.class));
			}
		}

	}

	@SuppressLint({"SetTextI18n", "RtlHardcoded"})
	public final void init() {
		// The logout row changes label and icon by login state: empty phone shows Login, otherwise
		// Logout.
		if (prefStore.getOtpPhone(getApplicationContext())
				.equalsIgnoreCase("")) {
			((ImageView) findViewById(R.id.imgLogout)).setBackgroundResource(R.drawable.ic_login);
			((TextView) findViewById(R.id.logout)).setText("Login");
		} else {
			((TextView) findViewById(R.id.logout)).setText("Logout");
			((ImageView) findViewById(R.id.imgLogout)).setBackgroundResource(R.drawable.ic_logout);
		}


		TextView txtLanguage = findViewById(R.id.txtLanguage);
		relAboutUs = findViewById(R.id.relAboutUs2);
		relLogout = findViewById(R.id.relLogout);
		relEvent = findViewById(R.id.relEvent);
		relJobCorner = findViewById(R.id.relJobCorner);
		relTour = findViewById(R.id.relTour);
		relNews = findViewById(R.id.relNews);
		relQuiz = findViewById(R.id.relQuiz);
		relSponsor = findViewById(R.id.relSponsor);
		txtEventDr = findViewById(R.id.txtEventDr);
		txtNews = findViewById(R.id.txtNews);
		txtJob = findViewById(R.id.txtJob);
		txtTour = findViewById(R.id.txtTour);
		txtBooks = findViewById(R.id.txtBooks);
		txtSettings = findViewById(R.id.txtSettings);
		txtName = findViewById(R.id.tv_name);
		btncLick = findViewById(R.id.imgClick);
		btncLick.setClickable(true);

		drawer = findViewById(R.id.drawer_layout);
		// The null check keeps one listener on the drawer across repeated init calls, instead of
		// adding a new one on every rebuild.
		if (drawerStateListener == null) {
			drawerStateListener = new DrawerStateListener();
			drawer.addDrawerListener(drawerStateListener);
		}
		// Each call creates a new HomeFragment and replaces whatever is in content_frame under the
		// tag "tag". commit schedules the change, and it runs after this method returns.
		fragobj = new HomeFragment();
		Bundle bundle = new Bundle();
		fragobj.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction moveN = fragmentManager.beginTransaction();
		moveN.replace(R.id.content_frame, fragobj, "tag");
		moveN.commit();
		// Listeners are recreated on every init call. setOnClickListener replaces any earlier
		// listener, so clicks are never handled twice.
		txtLanguage.setOnClickListener(new app.callbacks2.ActionClickListener5(10, this));

		lineHeader.setOnClickListener(new app.callbacks2.ActionClickListener6(8, MainActivity.this));

		relAboutUs.setOnClickListener(new ViewClickListener2(9, this));
		relLogout.setOnClickListener(new ClickDispatcher4(9, this));


		btncLick.setOnClickListener(new NavigationClickListener(9, this));
		relQuiz.setOnClickListener(new ClickDispatcher5(11, this));

		relSponsor.setOnClickListener(new SwitchClickListener2(8, this));
		relTour.setOnClickListener(new ActionClickListener8(9, this));
		relNews.setOnClickListener(new SwitchClickListener(7, this));
		relEvent.setOnClickListener(new ActionClickListener3(8, this));

		relJobCorner.setOnClickListener(new ViewClickDispatcher3(9, this));
	}


	@SuppressLint("SetTextI18n")
	public final void applyEnglishText() {
		TextView txtQuiz = findViewById(R.id.txtQuiz);
		txtQuiz.setText(getResources().getString(R.string.eng_quiz));
		txtdashboard.setText(getResources().getString(R.string.eng_view_dashboard));

		txtContactName.setText(getResources().getString(R.string.eng_about));

		txtSettings.setText(getResources().getString(R.string.lbl_state_eng));
		txtTour.setText(getResources().getString(R.string.my_kutch_eng));
		txtJob.setText(getResources().getString(R.string.job_corner_eng));
		txtNews.setText(getResources().getString(R.string.news_corner));
		txtBooks.setText(getResources().getString(R.string.book_corner_eng));
		txtEventDr.setText(getResources().getString(R.string.event_week_corner));
		txtName.setText(getResources().getString(R.string.lbl_search));
		txtCat.setText(getResources().getString(R.string.lbl_category_eng));
	}

	@SuppressLint("SetTextI18n")
	public final void applyHindiText() {
		TextView txtQuiz = findViewById(R.id.txtQuiz);
		txtQuiz.setText(getResources().getString(R.string.hindi_quiz));
		txtdashboard.setText(getResources().getString(R.string.hindi_view_dashboard));
		txtContactName.setText(getResources().getString(R.string.hindi_about));
		txtSettings.setText(getResources().getString(R.string.lbl_state_hindi));
		txtTour.setText(getResources().getString(R.string.my_kutch_hindi));
		txtJob.setText(getResources().getString(R.string.job_corner_hindi));
		txtNews.setText(getResources().getString(R.string.hindi_news_corner));
		txtBooks.setText(getResources().getString(R.string.book_corner_hindi));
		txtEventDr.setText(getResources().getString(R.string.hindi_event));
		txtName.setText(getResources().getString(R.string.lbl_search_hindi2));
		txtCat.setText(getResources().getString(R.string.lbl_category_hindi));
	}

	@SuppressLint("SetTextI18n")
	public final void applyGujaratiText() {
		txtdashboard.setText(getResources().getString(R.string.guj_view_dashboard));
		txtSettings.setText(getResources().getString(R.string.lbl_state_guj));
		txtTour.setText(getResources().getString(R.string.my_kutch_guj));
		txtJob.setText(getResources().getString(R.string.job_corner_guj));
		txtNews.setText(getResources().getString(R.string.gujj_news_corner));
		txtBooks.setText(getResources().getString(R.string.book_corner_gujju));
		txtEventDr.setText(getResources().getString(R.string.gujju_event));
		txtName.setText(getResources().getString(R.string.lbl_search_gujju));
		txtCat.setText("" + getResources().getString(R.string.lbl_category_guj));
		TextView txtQuiz = findViewById(R.id.txtQuiz);
		txtQuiz.setText(getResources().getString(R.string.guj_quiz));
		txtContactName.setText(getResources().getString(R.string.guj_about));
	}

	@SuppressLint("SetTextI18n")
	public final void updateDistrictText() {
		// Language 1 uses the plain district name, 3 the English one and 2 the Hindi one. For any
		// other value, selectedDistrictName keeps whatever it held before this call.
		districtName = prefStore.getDistrictName(getApplicationContext());
		String strDstName;
		if (prefStore.getLanguage(getApplicationContext()) == 1) {
			strDstName = prefStore.getDistrictName(getApplicationContext());
			selectedDistrictName = strDstName;
		} else if (prefStore.getLanguage(getApplicationContext()) == 3) {
			strDstName = prefStore.getDistrictNameEng(getApplicationContext());
			selectedDistrictName = strDstName;
		} else if (prefStore.getLanguage(getApplicationContext()) == 2) {
			strDstName = prefStore.getDistrictNameHindi(getApplicationContext());
			selectedDistrictName = strDstName;
		}
		String listAns1 = "" + selectedDistrictName;
		txtDistrict.setText(listAns1);
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// handleDeepLink reads the URI through getIntent(). setIntent must come first, or the old
		// launch intent's data would be handled instead of the new link.
		setIntent(intent);
		handleDeepLink(intent);
	}

	public final void handleDeepLink(Intent intent) {
		// Runs only when the intent carries data. The data is read from getIntent(), which
		// onNewIntent and setupViews keep equal to the argument.
		if (intent != null && intent.getData() != null) {

			Uri deepLinkUri = getIntent().getData();
			String shareUri = Objects.requireNonNull(deepLinkUri).toString() + "";

			// Quiz share links open the shared question screen and quiz app links open the online
			// quiz. Both need a phone and a profile image before going straight to their screen.
			if (shareUri.contains("quiz_share?quiz=")) {
				// The quiz id is everything after the last "quiz=". For a link ending in
				// "quiz_share?quiz=42", lastIndexOf + 5 lands just past the "=", giving "42".
				String restof = shareUri.substring(shareUri.lastIndexOf("quiz=") + 5);
				prefStore.setQuizId(getApplicationContext(), restof);
				if (prefStore.getOtpPhone(getApplicationContext())
						.equalsIgnoreCase("")) {
					// The logged-out cases pass different codes to fetchListData: "2" for a shared
					// question here, and "3" for the quiz app link below and the quiz push.
					MediaUtils.fetchListData(MainActivity.instance, "2");
				} else {
					Intent intent1;
					if (prefStore.getQuizProfileImage(getApplicationContext())
							.equalsIgnoreCase("")) {
						intent1 = new Intent(
								MainActivity.instance,
								GetOnlyProfileImgActivity.class);
						intent1.putExtra("FROMSTATYS", false);
						intent1.putExtra("ISUPDATE", true);
						MediaUtils.targetClass = QuestionForSharingActivity.class;
						startActivity(intent1);
					} else {
						intent1 = new Intent(
								instance,
								QuestionForSharingActivity.class);
						startActivity(intent1);
					}

				}
			} else if (shareUri.contains("quiz_app?quiz=")) {
				String restof = shareUri.substring(shareUri.lastIndexOf("quiz=") + 5);
				prefStore.setQuizId(getApplicationContext(), restof);
				if (prefStore.getOtpPhone(getApplicationContext())
						.equalsIgnoreCase("")) {
					MediaUtils.fetchListData(MainActivity.instance, "3");
				} else {
					Intent intent1;
					if (prefStore.getQuizProfileImage(getApplicationContext())
							.equalsIgnoreCase("")) {
						intent1 = new Intent(
								MainActivity.instance,
								GetOnlyProfileImgActivity.class);
						intent1.putExtra("FROMSTATYS", false);
						intent1.putExtra("ISUPDATE", true);
						MediaUtils.targetClass = OnllineQuizActivity.class;
						startActivity(intent1);
					} else {
						intent1 = new Intent(instance,
								OnllineQuizActivity.class);
						intent1.putExtra("QUIZ_FROM_APP", true);
						startActivity(intent1);
					}

				}
			} else {

				// Any other link is treated as a detail page. The title is the text after the last
				// "&name=", so "...?distric=A&name=B" gives "B". If "&name=" is absent,
				// lastIndexOf returns -1 and the substring starts at index 5.
				String title = shareUri.substring(shareUri.lastIndexOf("&name=") + 6);
				Intent intent1 = new Intent(instance, DetailPageActivity.class);
				intent1.putExtra("FROMSTATUS", false);
				// The district is taken from between "?distric=" and "&name=", and the page opens
				// with FROMDEEP true and ISVERIFIED "0".
				String distName = Utils.getStringBetween(shareUri, "?distric=", "&name=");
				intent1.putExtra("FROMDEEP", true);
				intent1.putExtra("DEEPSTR", title);
				intent1.putExtra("DISTRICT", distName);
				intent1.putExtra("ISVERIFIED", "0");
				startActivity(intent1);
			}

		}


	}

	public final void closeDrawer() {
		// Closes the start-edge drawer. It needs init to have assigned drawer first.
		this.drawer.closeDrawer(GravityCompat.START);
	}

	@Override
	public final void onBackPressed() {
		Rect scrollBounds = new Rect();
		// getLocalVisibleRect is true when any part of the fragment's top separator is on screen.
		// Exit happens only when it is visible and an earlier press already set the flag. With the
		// separator scrolled away, every press only shows the toast again.
		if (HomeFragment.topSeparatorView.getLocalVisibleRect(scrollBounds) && doubleBackToExitPressedOnce) {
			// IsBacked is set true just before leaving. onStop, onRestart and onDestroy all set it
			// back to false.
			prefStore.setIsBacked(getApplicationContext(), true);
			super.onBackPressed();
		} else {
			doubleBackToExitPressedOnce = true;
			Toast.makeText(instance, "Please Back again to exit", Toast.LENGTH_SHORT).show();

			// MainFlagResetRunnable is posted to the main thread to run 2000 ms after this press.
			new Handler(Looper.getMainLooper()).postDelayed(new MainFlagResetRunnable(this), 2000);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		Context context = getApplicationContext();
		// The stored IsBacked flag is reset whenever the activity is destroyed.
		prefStore.setIsBacked(context, false);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public final void onStart() {
		super.onStart();
		// Online, the user info for the stored phone is fetched and handled by UserInfoCallback.
		// Offline, the avatar is drawn from cached data instead.
		boolean isNetAvailable = obj_ConnectionDetector.isConnected();
		if (isNetAvailable) {
			ApiClient.getApi().getUserInfo(prefStore.getOtpPhone(getApplicationContext())).enqueue(new UserInfoCallback(this));

		} else if (!prefStore.getQuizProfileImage(getApplicationContext()).equalsIgnoreCase("")) {

			// Offline with a cached profile image, Picasso loads it scaled to fill the circular
			// view and cropped at the centre, and the initial-letter badge is hidden.
			findViewById(R.id.imgPPP).setVisibility(View.VISIBLE);
			findViewById(R.id.relProfile).setVisibility(View.GONE);
			RequestCreator request = Picasso.get().load(prefStore.getQuizProfileImage(getApplicationContext()));
			request.fit();
			request.centerCrop();
			request.into((CircularImageView) findViewById(R.id.imgPPP), null);
		} else {
			// Offline without an image but with a stored name, the badge shows the name's first
			// letter in upper case: a name starting with k shows K.
			if (!prefStore.getOtpPostedBy(getApplicationContext()).equalsIgnoreCase("")) {
				((TextView) findViewById(R.id.txtTagTT)).setText("" + Character.toUpperCase(prefStore.getOtpPostedBy(getApplicationContext()).charAt(0)));
				findViewById(R.id.imgPPP).setVisibility(View.GONE);
				findViewById(R.id.relProfile).setVisibility(View.VISIBLE);
			}
		}
		// The post notification button shows only when the stored phone equals this one fixed
		// value; an empty or different phone hides it.
		if (prefStore.getOtpPhone(getApplicationContext())
				.equalsIgnoreCase("") ||
				!prefStore.getOtpPhone(getApplicationContext())
						.equalsIgnoreCase("5550100000"))
			txtPostNotification.setVisibility(View.GONE);
		else
			txtPostNotification.setVisibility(View.VISIBLE);
		// The unread dots follow the NOTITIT and POSTNOTITIT preferences on every start, so
		// changes made on other screens show up on return.
		boolean hasNotify = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("NOTITIT", false);
		if (hasNotify)
			imgNotificationDot.setVisibility(View.VISIBLE);
		else
			imgNotificationDot.setVisibility(View.GONE);

		boolean hasPostNotify = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("POSTNOTITIT", false);
		if (hasPostNotify)
			imgPostNotificationDot.setVisibility(View.VISIBLE);
		else
			imgPostNotificationDot.setVisibility(View.GONE);

		// When a refresh is pending and fromPositive is set, that flag is cleared and nothing is
		// rebuilt. Otherwise setupViews runs unless onRestart already ran it. Either way,
		// refresh-required is cleared afterwards.
		boolean isRefreshing = prefStore.isRefreshRequired(getApplicationContext());
		if (isRefreshing) {
			boolean istrue = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("fromPositive", false);
			if (istrue)
				prefStore.setFromPositive(getApplicationContext(), false);
			else if (!viewsRebuiltOnRestart)
				setupViews();
			prefStore.setRefreshRequired(getApplicationContext(), false);
		}
		viewsRebuiltOnRestart = false;
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		Context context = getApplicationContext();
		prefStore.setIsBacked(context, false);
		// onRestart runs before onStart on a return. It rebuilds the views and sets
		// viewsRebuiltOnRestart, leaving refresh-required set for onStart to see and clear.
		boolean isRefreshing = prefStore.isRefreshRequired(getApplicationContext());
		if (isRefreshing) {
			setupViews();
			viewsRebuiltOnRestart = true;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();


	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onStop() {
		super.onStop();
		Context context = getApplicationContext();
		// IsBacked is also reset whenever the screen stops being visible.
		prefStore.setIsBacked(context, false);
	}

	public final void adjustCardLayout() {
		((CardView) findViewById(R.id.txtEventName)).setVisibility(View.GONE);

		// Widths are WRAP_CONTENT, so the weights share out the row's spare width. The date and
		// weekday cards get 2 parts each and the day card 3. With 700 px to spare, that is 200,
		// 200 and 300 px, plus 10 px side margins on each card.
		LinearLayout.LayoutParams weightTwo = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				2f);
		weightTwo.gravity = (Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams weightThree = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				3f);
		weightThree.gravity = (Gravity.CENTER_VERTICAL);
		weightTwo.setMargins(10, 0, 10, 0);
		weightThree.setMargins(10, 0, 10, 0);
		txtDate.setLayoutParams(weightTwo);
		txtWed.setLayoutParams(weightTwo);
		txtDayCard.setLayoutParams(weightThree);
	}

	public final void goToSplash() {
		// FirstTime ends up false whether or not the intent had extras, because the call after the
		// null check runs unconditionally. ShowSplash is set false before the splash screen starts
		// and this activity finishes.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			prefStore.setFirstTime(getApplicationContext(), false);
		}
		prefStore.setFirstTime(getApplicationContext(), false);
		Intent intent = new Intent(instance, ActivitySplashScreen.class);
		prefStore.setShowSplash(getApplicationContext(), false);
		startActivity(intent);
		finish();
	}

	/**
	 * Inherits SimpleDrawerListener's empty callbacks, so opening or closing the drawer triggers
	 * no action here. init attaches one instance.
	 */
	public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
	}

	/** The logout dialog's "no": the dialog closes and nothing else changes. */
	public static final class LogoutCancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
}
