/*
 * Helpers shared by the notices tests: they make a logged-in user known to the stub server, start
 * screens with extras, feed pushes to the messaging service and read back what the server
 * recorded. login must run before a test touches a screen, because it fills the preference store
 * the screens read and registers the phone through api(). seq is a single counter behind both
 * unique and phone, so every name and number made within one run differs. row, sent and the tests'
 * own waits go through Host.await, so answers that arrive later are in place before anything is
 * asserted.
 */
package com.elverel.stepupgujarat.notices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.firebase.MyFirebaseMessagingService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

import app.callbacks.FbListCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import stubs.server.StubServer;

/** Setup shared by the notices tests: a user logged in by OTP in Kutch, and small screen helpers. */
final class N {
    /**
     * A single instance, written by login and also given a new editor there.
     */
    static final PreferenceStore P = PreferenceStore.getInstance();
    /**
     * Starting from the clock gives separate runs different numbers. unique and phone both
     * increment it before use, so no value repeats within a run.
     */
    private static int seq = (int) (System.nanoTime() % 100000);

    static {
        // Set when the class loads, so the property is in place before any helper here runs. The
        // path is relative to the working directory.
        System.setProperty("firebase.database.seed", "../stubs/android/firebase-seed.json");
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static ApiService api() throws Exception {
        Host.server();
        return ApiClient.getService();
    }

    /**
     * For example, unique("Shop") with seq at 41 returns "Shop42".
     */
    static String unique(String s) {
        return s + (++seq);
    }

    /**
     * %05d pads the counter to five digits, so seq 41 yields "5660100042", ten digits in all. Once
     * the counter passes 99999 the number grows longer.
     */
    static String phone() {
        return String.format("56601%05d", ++seq);
    }

    /** What login and the home screen store (English, Kutch); the user known to the server with a push token. */
    static String login(String phone) throws Exception {
        // Runs synchronously, so the user exists before any screen asks for it. The token "tok" +
        // phone is what the visiting-card test later finds in the recorded push.
        api().registerUserBasic(phone, "Tester", "1", "tok" + phone, "3").execute();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app()); // the SimpleDraweeViews need it; the app does not set it up
        P.setOtpPhone(app(), phone);
        P.setOtpPostedBy(app(), "Tester");
        P.setLanguage(app(), 3);
        // The editor is kept in P's field and applied on the next line, so these keys sit in the
        // STEPUPKUTCH file next to what the setters above wrote.
        P.editor = app().getSharedPreferences("STEPUPKUTCH", 0).edit().putString("DISTRICTID", "1")
                .putString("DISTRICTNAMEENG", "Kutch").putBoolean("ClearStack", true);
        P.editor.apply();
        P.setFirstTime(app(), true);
        // Built but never set up. It serves only as the context for the views the callback below
        // needs.
        Activity a = Robolectric.buildActivity(Activity.class).get();
        Call<String> ads = api().getFacebookAdvertisement();
        // The ads answer is fetched synchronously and handed straight to the callback, which
        // stores the same result the app's own asynchronous call would.
        new FbListCallback(a, new RelativeLayout(a), new AdView(a)).onResponse(ads, ads.execute());
        return phone;
    }

    /** A visiting card of Kutch posted as the add screen posts it; returns its brand id. */
    static String card(String owner) throws Exception {
        // The answer's add_visiting array holds the new card first. unique gives each card a
        // distinct shop name.
        return json(api().addVisitingCard("1", owner, owner, "a@b.in", owner, "Bhuj", unique("Shop"), "", "", "Road", "", "", "", "3", "1", "0", ""))
                .getJSONArray("add_visiting").getJSONObject(0).getString("brand_id");
    }

    /** The screen started with extras given as name, value pairs (String or Boolean). */
    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent i = new Intent(app(), type);
        // Values come in name/value pairs. An odd count throws ArrayIndexOutOfBoundsException, and
        // a value that is neither Boolean nor String throws ClassCastException. The Boolean test
        // picks the matching putExtra overload.
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Boolean) i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        // setup() takes the activity through create, start and resume, so its first loads have
        // already begun when it is returned.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so every call yields the next one, or
     * null when none is left.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Throws NullPointerException when no screen was started.
     */
    static String startedClass() {
        return started().getComponent().getClassName();
    }

    /** A push as the messaging service receives it. */
    static void push(String... kv) {
        Map<String, String> m = new HashMap<>();
        // A repeated key keeps the later value.
        for (int k = 0; k < kv.length; k += 2) m.put(kv[k], kv[k + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(m));
    }

    /** The row at pos of a list on screen, once there. */
    static RecyclerView.ViewHolder row(RecyclerView list, int pos) {
        // The list must hold more than pos items. For pos 0, one item is enough.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(0, 0);
        // A zero spec measures without limits. The fixed 1080 by 20000 box then decides which rows
        // get holders, and rows beyond it come back null from findViewHolderForAdapterPosition.
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos);
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Running the main looper carries out what the click posted before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static JSONObject json(Call<String> call) throws Exception {
        // A null body makes the JSONObject constructor throw.
        return new JSONObject(call.execute().body());
    }

    static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    static long count(String path) {
        // The same list object must come back from every sent() call for this lock to exclude its
        // other users while the stream reads it.
        synchronized (StubServer.sent()) {
            return StubServer.sent().stream().filter(s -> path.equals(s.get("kind"))).count();
        }
    }

    /** The push the server recorded for path whose field key holds value, once there. */
    static Map<String, String> sent(String path, String key, String value) {
        List<Map<String, String>> m = new ArrayList<>();
        // m is filled only on a pass that finds matches, and that pass also ends the wait, so the
        // entries all come from one pass.
        Host.await(() -> {
            synchronized (StubServer.sent()) {
                StubServer.sent().stream().filter(s -> path.equals(s.get("kind")) && value.equals(s.get(key))).forEach(m::add);
            }
            return !m.isEmpty();
        });
        // The first match in recording order.
        return m.get(0);
    }

    /**
     * No instances: everything here is static.
     */
    private N() {
    }
}
