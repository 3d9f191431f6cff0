/*
 * Drives a new user from the splash screen through district choice and OTP login to the home
 * screen, then checks the home screen's user count, district name and greeting against the stub
 * server and the typed name.
 */
package com.elverel.stepupgujarat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.StateActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.MediaUtils;
import app.network.ApiClient;

/** The start of issue 15: a new user from the launcher through district choice and OTP login to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The stand-in server, and the stand-in database's seed that the home screen reads. */
    public static void server() throws Exception {
        // The seed path is relative to the working directory.
        System.setProperty("firebase.database.seed", "../stubs/android/firebase-seed.json");
        Host.server();
    }

    /**
     * Peeks without consuming, so Host.follow can take the intent after the wait.
     */
    static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The last code the sign-in stand-in wrote to the log for this number (it is "sent" when the app asks). */
    public static String code(String phone) {
        // Runs pending main-thread work first, so a code logged by that work is in the log.
        shadowOf(Looper.getMainLooper()).idle();
        Matcher m = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhoneAuthProvider")) {
            // Matches the number, a colon and a space, then six digits: "+919600012345: 123456"
            // gives 123456.
            Matcher found = Pattern.compile(Pattern.quote(phone) + ": (\\d{6})").matcher(item.msg);
            // The last matching entry wins, so an earlier code for the same number is passed over;
            // with no match, m stays null and group throws NullPointerException.
            if (found.find()) m = found;
        }
        return m.group(1);
    }

    @Test
    public void newUserReachesTheHomeScreenThroughDistrictChoiceAndLogin() throws Exception {
        server();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        Host.await(StartTest::started);
        StateActivity state = Host.follow(StateActivity.class);
        RecyclerView list = state.findViewById(R.id.list_item);
        // More than one row is needed because row 1 is clicked.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Laid out so that the row's view holder exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.await(StartTest::started);
        GetMobileNumberOnlyActivity login = Host.follow(GetMobileNumberOnlyActivity.class);
        // 96 plus the last eight digits of nanoTime, which gives a fresh number in most runs.
        String phone = String.format("96%08d", System.nanoTime() % 100000000L);
        ((EditText) login.findViewById(R.id.txtPostedBy)).setText("Asha");
        ((EditText) login.findViewById(R.id.userPhone)).setText(phone);
        // Asking for a code is what puts one in the PhoneAuthProvider log for code() to find.
        login.findViewById(R.id.button).performClick();
        ((EditText) login.findViewById(R.id.pinView)).setText(code("+91" + phone));
        Host.await(StartTest::started);
        MainActivity main = Host.follow(MainActivity.class);
        TextView users = main.findViewById(R.id.txtDisView);
        // Waits until the count label is filled, which shows that the home data has arrived.
        Host.await(() -> users.getText().length() > 0);
        // The expected count is asked of the server directly, from the first object's
        // dis_app_count array, and then formatted as the app formats it.
        String served = new JSONArray(ApiClient.getService().getHomeService("2", "1").execute().body()).getJSONObject(0)
                .getJSONArray("dis_app_count").getJSONObject(0).getString("dis_app_count");
        assertEquals(MediaUtils.formatCompactNumber(Integer.valueOf(served)), users.getText().toString());
        assertEquals("અમદાવાદ", ((TextView) main.findViewById(R.id.txtDistrixt)).getText().toString());
        assertEquals("Hello, Asha", ((TextView) main.findViewById(R.id.txtProfile)).getText().toString());
    }
}
