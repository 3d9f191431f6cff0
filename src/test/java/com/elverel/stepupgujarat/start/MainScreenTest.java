/*
 * Robolectric tests cover MainActivity's launch redirect through the splash screen, the header and
 * drawer, the About Us rows, the language popup, logout, double back, the admin-only moderation
 * link, push messages and deep links. Most tests log in through St.login, open the home through
 * main(), and then click views and compare the name of the next started activity or the stored
 * preferences. main() waits until the home fragment has a view. One test drops a server endpoint
 * through reflection on the private route map and puts it back in a finally block. Host.settle
 * runs after each test.
 */
package com.elverel.stepupgujarat.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.firebase.MyFirebaseMessagingService;
import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

import java.lang.reflect.Field;
import java.util.Map;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.network.ApiClient;

/** The launch gate, the home screen's header and drawer, pushes and links. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void settle() throws Exception {
        Host.settle();
    }

    private static MainActivity main() {
        MainActivity main = St.open(MainActivity.class);
        // The fragment's view is built asynchronously; waiting for it keeps tests from reading the
        // home's views too early.
        Host.await(() -> main.fragobj.getView() != null);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeSendsAnUnflaggedStartToTheSplashWhichReturnsToHome() throws Exception {
        St.firstStart();
        St.P.setFirstTime(St.app(), false);
        // With the first-time flag cleared, the home finishes at once and hands over to the
        // splash, which Host.follow then builds.
        assertTrue(St.open(MainActivity.class).isFinishing());
        ActivitySplashScreen splash = Host.follow(ActivitySplashScreen.class);
        assertEquals("MainActivity", St.name(St.next()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void headerShowsTheServersDateAndTheUsersInitial() throws Exception {
        St.login("meera");
        MainActivity main = main();
        // The expected date comes straight from the server: the eng_date of the first today_days
        // entry.
        String date = new JSONObject(ApiClient.getService().getTodayDays().execute().body()).getJSONArray("today_days").getJSONObject(0).getString("eng_date");
        Host.await(() -> text(main, R.id.txtTagTT).equals("M")); // the layout holds a sample "A" until the user info is in
        assertEquals(date, text(main, R.id.txtdate));
        assertEquals("Hello, meera", text(main, R.id.txtProfile));
        // The initial is the name's first letter in upper case, so "meera" gives "M".
        assertEquals("M", text(main, R.id.txtTagTT));
        assertEquals(View.GONE, main.findViewById(R.id.txtPostNoti).getVisibility());
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        St.login("Ravi");
        MainActivity main = main();
        main.findViewById(R.id.imgClick).performClick();
        Host.await(() -> {
            main.drawer.computeScroll(); // what drawing a frame does: the drawer slides on
            return main.drawer.isDrawerOpen(GravityCompat.START);
        });
        // rows and screens are parallel arrays: row k must open screens[k], so edit both together.
        // Both relSettings and lineLogo lead to StateActivity, and both lineUserProfile and
        // rl_profile lead to UserProfileActvity.
        int[] rows = {R.id.relBoooks, R.id.relCat, R.id.relSettings, R.id.lineLogo, R.id.relQuiz, R.id.relSponsor, R.id.relTour,
                R.id.relNews, R.id.relEvent, R.id.relJobCorner, R.id.relHeader, R.id.relAboutUs2, R.id.lineUserProfile, R.id.rl_profile};
        String[] screens = {"BookMainActivity", "CategoryActivity", "StateActivity", "StateActivity", "QuizListActivity",
                "UserSponsorListActivity", "TourismListActivity", "NewsActivity", "EventActivity", "JobListingActivity",
                "SearchbyTalukaActivity", "AboutUsActivity", "UserProfileActvity", "UserProfileActvity"};
        for (int k = 0; k < rows.length; k++) assertEquals(screens[k], St.opens(main.findViewById(rows[k])));
    }

    @Test
    public void aboutUsRowsOpenTheirScreens() throws Exception {
        St.firstStart();
        AboutUsActivity about = St.open(AboutUsActivity.class);
        // Parallel arrays again, where the row at index k must open the screen at the same index.
        int[] rows = {R.id.relJob, R.id.relTourism, R.id.lineBook, R.id.relNewspaper, R.id.relUpcomingEvent, R.id.lineQuiz, R.id.imgZoom};
        String[] screens = {"JobListingActivity", "TourismListActivity", "BookMainActivity", "NewsActivity", "EventActivity",
                "QuizListActivity", "YouTubeAPIActivity"};
        for (int k = 0; k < rows.length; k++) assertEquals(screens[k], St.opens(about.findViewById(rows[k])));
    }

    @Test
    public void languageMenuSwitchesTheTexts() throws Exception {
        St.login("Ravi");
        MainActivity main = main();
        Host.touch(main.findViewById(R.id.txtLanguage)); // a finger's tap: the word needs a width beside the profile block
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item's listener is called directly in place of a tap on the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_item_guj));
        // Gujarati is stored as language 1, and the drawer's labels switch without reopening the
        // home.
        assertEquals(1, St.P.getLanguage(St.app()));
        assertEquals(main.getString(R.string.lbl_state_guj), text(main, R.id.txtSettings));
        assertEquals("કચ્છ", text(main, R.id.txtDistrixt));
    }

    /** The stand-in's endpoint table: a route taken out answers 404, as a lost answer fails. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> routes() throws Exception {
        // Reflection reads StubServer's private routes field from the running server instance.
        Field f = StubServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        return (Map<String, Object>) f.get(Host.server());
    }

    /** On a first start the posts wait for the home's ad settings (their answer failed here); the next start shows them. */
    @Test
    public void aFirstStartWithoutAdSettingsReachesThePosts() throws Exception {
        String phone = St.login("Ravi"), title = "Post of " + phone, settings = "admindata/services/get_fecbook_adv";
        ApiClient.getService().addDailyFeedData("1", "", "1", title, phone, "Ravi", "A good day").execute();
        // remove hands back the stored answer, so the finally block can put the same one back for
        // later tests.
        Object answer = routes().remove(settings);
        try {
            main();
            long until = System.currentTimeMillis() + 3000; // the home's answers, the posts' one too
            // The test waits on the clock rather than on a condition, because the check is that
            // nothing arrives.
            Host.await(() -> System.currentTimeMillis() > until);
            // postList is static, so the list is shared across home instances within this test.
            assertTrue(HomeFragment.postList.isEmpty());
        } finally {
            routes().put(settings, answer);
        }
        main(); // the next start, whose settings come in
        // The post is matched by its title, which holds this test's phone, so posts from other
        // tests cannot satisfy the wait.
        Host.await(() -> HomeFragment.postList.stream().anyMatch(p -> title.equals(p.getPostTitle())));
    }

    @Test
    public void logoutForgetsTheUserAndAsksForALogin() throws Exception {
        St.login("Ravi");
        MainActivity main = main();
        main.findViewById(R.id.relLogout).performClick();
        // Confirming the dialog starts the login screen, which the next line checks for LOGTYPE
        // "6".
        Intent login = St.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("6", login.getStringExtra("LOGTYPE"));
        assertEquals("", St.P.getOtpPhone(St.app()));
        // With the phone cleared, the drawer row's label reads Login.
        assertEquals("Login", text(main, R.id.logout));
    }

    @Test
    public void backExitsOnlyWhenPressedTwice() throws Exception {
        St.login("Ravi");
        MainActivity main = main();
        // The first press only shows a toast; a second press finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Please Back again to exit", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void onlyTheAdminOpensTheModerationFeed() throws Exception {
        St.login("Admin");
        // The stored OTP phone is set to the number the home checks for its moderation link,
        // replacing the number St.login stored.
        St.P.setOtpPhone(St.app(), "5550100000");
        St.P.setPostNotiTit(St.app(), true);
        MainActivity main = main();
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtPostNoti).getVisibility());
        assertEquals("KanoNotificationActivity", St.opens(main.findViewById(R.id.txtPostNoti)));
        // Opening the feed clears POSTNOTITIT in the STEPUPKUTCH preferences; the default of true
        // makes a missing key fail the check.
        assertFalse(St.app().getSharedPreferences("STEPUPKUTCH", 0).getBoolean("POSTNOTITIT", true));
    }

    @Test
    public void bellOpensTheNoticesAndLowersTheBadge() throws Exception {
        St.login("Ravi");
        St.P.setNotiCount(St.app(), 3);
        assertEquals("NotificationListActivity", St.opens(main().findViewById(R.id.relNotif)));
        // Opening the notices lowers the badge by one: 3 becomes 2.
        assertEquals(2, St.P.getNotiCount(St.app()));
    }

    @Test
    public void aPushShowsANotificationWhoseTapOpensItsScreen() throws Exception {
        St.login("Ravi");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-2");
        // The new token is written to preferences as soon as it arrives.
        assertEquals("token-2", St.P.getFirebaseToken(St.app()));
        // The message's value "2" later shows up as the stored district post once the notification
        // is tapped.
        service.onMessageReceived(new RemoteMessage(Map.of("type", "9", "message", "2", "text", "Fair at the lake", "video_link", "")));
        Notification shown = shadowOf((NotificationManager) St.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Fair at the lake", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, St.P.getNotiCount(St.app()));
        // The notification's content intent is replayed into a fresh MainActivity, as a tap would
        // deliver it.
        Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        assertEquals("NewsActivity", St.name(St.next()));
        assertEquals("2", St.P.getDistPost(St.app()));
        assertTrue(St.P.isDistPostFrom(St.app()));
        // Handling the tapped push resets the badge from 1 to 0.
        assertEquals(0, St.P.getNotiCount(St.app()));
    }

    @Test
    public void linksOpenTheSharedQuestionOrTheBusinessPage() throws Exception {
        St.login("Ravi");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent delivers the link to the running home instead of building a new instance.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://stepup.example/quiz_share?quiz=12")));
        assertEquals("GetOnlyProfileImgActivity", St.name(St.next())); // a picture first: the user has none
        // MediaUtils.targetClass records the screen to open after the picture step.
        assertEquals(QuestionForSharingActivity.class, MediaUtils.targetClass);
        assertEquals("12", St.P.getQuizId(St.app()));
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://stepup.example/brand?distric=Kutch&name=Tea")));
        Intent page = St.next();
        assertEquals("DetailPageActivity", St.name(page));
        // The link's name and distric query parameters come through as the DEEPSTR and DISTRICT
        // extras.
        assertEquals("Tea", page.getStringExtra("DEEPSTR"));
        assertEquals("Kutch", page.getStringExtra("DISTRICT"));
    }

    private static Intent tap(String link) {
        // Android only matches web-link intent filters when the intent carries CATEGORY_BROWSABLE,
        // the category a browser adds to a tapped link.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** As Android joins it: a tapped link of a host the app shares resolves to MainActivity, which opens its screen. */
    @Test
    public void sharedLinksResolveToTheAppAndOpenTheirScreens() throws Exception {
        String phone = St.login("Ravi");
        ApiClient.getService().editUserRegistration("", "1", "Ravi", phone).execute(); // an avatar: the quiz links need no picture step
        St.P.setQuizProfileImage(St.app(), St.user(phone, "imageurl"));
        // links and screens are parallel: each link must resolve to MainActivity and then start
        // the screen at the same index.
        String[] links = {"https://app.example/quiz_share?quiz=2", "https://www.quizportal.example/quiz_app?quiz=2",
                "https://www.cityguide.example/card-detail?distric=Kutch&name=Tea", "https://www.cards.example/card-detail?distric=Kutch&name=Tea",
                "https://www.portal.example/card-detail?distric=Kutch&name=Tea"};
        String[] screens = {"QuestionForSharingActivity", "OnllineQuizActivity", "DetailPageActivity", "DetailPageActivity", "DetailPageActivity"};
        for (int k = 0; k < links.length; k++) {
            ResolveInfo to = St.app().getPackageManager().resolveActivity(tap(links[k]), 0);
            // The link is passed as the assertion message, so a failure names the link that broke.
            assertEquals(links[k], MainActivity.class.getName(), to.activityInfo.name);
            // The resolved component is set on the intent, so the activity receives the intent
            // Android would deliver.
            Robolectric.buildActivity(MainActivity.class, tap(links[k]).setClassName(to.activityInfo.packageName, to.activityInfo.name)).setup();
            assertEquals(links[k], screens[k], St.name(St.next()));
        }
        assertNull(St.app().getPackageManager().resolveActivity(tap("https://www.cityguide.example/about"), 0)); // no screen for it: the browser keeps it
    }
}
