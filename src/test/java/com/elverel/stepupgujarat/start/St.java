/*
 * Shared helpers for the start tests. firstStart starts the server and writes the preferences a
 * first run leaves, and login adds a user registered on that server. open builds activities with
 * extras. next, click and opens take started intents off the shadow application's queue; each
 * intent is consumed once, so tests must read them in the order the app started them. user looks
 * up a field of the server's user record.
 */
package com.elverel.stepupgujarat.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.StartTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.feed.HomeFragment;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

/** Shared setup of the start tests: a first start, a logged-in user, and small screen helpers. */
final class St {
    static final PreferenceStore P = PreferenceStore.getInstance();
    /**
     * Seeded from the clock so that separate runs don't reuse numbers. phone() adds "97" in front
     * of eight digits: with seq 4211 the next number is "9700004212".
     */
    private static int seq = (int) (System.nanoTime() % 100000);

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static String phone() {
        return String.format("97%08d", ++seq);
    }

    /** What a first start leaves: the splash's flags, district 1 (Kutch) picked, English chosen. */
    static void firstStart() throws Exception {
        StartTest.server();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        P.setLanguage(app(), 3);
        // The editor is kept in the store's editor field and applied; the district keys are
        // written straight into the STEPUPKUTCH preferences.
        P.editor = app().getSharedPreferences("STEPUPKUTCH", 0).edit().putString("DISTRICTID", "1").putString("LoginDistrictId", "1")
                .putString("DISTRICTNAME", "કચ્છ").putString("DISTRICTNAMEENG", "Kutch").putBoolean("ClearStack", true).putBoolean("FROMFIRST", true);
        P.editor.apply();
        P.setFirstTime(app(), true);
        HomeFragment.postList.clear(); // a new process's home has no posts yet (tests of a class share the statics)
    }

    /** A user who logged in by OTP: registered as the login registers, with what the login stores. */
    static String login(String name) throws Exception {
        firstStart();
        String phone = phone();
        // Registers the user on the server as the login would, then stores the OTP phone and name,
        // which is how the app sees someone logged in.
        ApiClient.getService().registerUserBasic(phone, name, "1", "", "3").execute();
        P.setOtpPhone(app(), phone);
        P.setOtpPostedBy(app(), name);
        return phone;
    }

    /** A field of the user as the server holds it ("" for an unknown user). */
    static String user(String phone, String field) {
        try {
            JSONArray a = new JSONObject(ApiClient.getService().getUserInfo(phone).execute().body()).getJSONArray("user_info");
            // An unknown number yields an empty user_info array and so ""; any other failure
            // becomes an AssertionError, which fails the test instead of returning a value.
            return a.length() == 0 ? "" : a.getJSONObject(0).getString(field);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static View row(RecyclerView list, int pos) {
        // Waits until the adapter has a row at pos. No frame is ever drawn here, so measure and
        // layout at 1080 by 1920 bind the visible rows; without that,
        // findViewHolderForAdapterPosition returns null.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The screen started with extras given as name, value pairs (String or Boolean). */
    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent i = new Intent(app(), type);
        // Extras come as name, value pairs: an odd count throws an index error, and a value that
        // is neither Boolean nor String fails the String cast.
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Boolean) i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The activity the app started last (waiting for the server if need be), taken off the list. */
    static Intent next() {
        // Waiting with peek leaves the intent in the queue; getNextStartedActivity then removes
        // it.
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent click(View v) {
        v.performClick();
        return next();
    }

    /** Clicks the view; the name of the screen the app opened. */
    static String opens(View v) {
        return name(click(v));
    }

    static String name(Intent i) {
        // Keeps the part after the last dot: ".activity.MainActivity" gives "MainActivity".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static boolean nothingStarted() {
        // Takes one intent off the queue when there is one, so call it only where nothing is
        // expected.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    private St() {
    }
}
