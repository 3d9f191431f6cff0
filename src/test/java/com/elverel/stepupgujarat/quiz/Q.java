/*
 * Helpers for the quiz tests. They sign a user in, build quizzes on the server with plain form
 * posts, step the main looper's clock, and read screens, notifications and the live-quiz database.
 * login must run first: it calls Host.server, grants storage, picks the first district on the
 * state screen and stores the ad settings and slider banners the home screen keeps. quiz, question
 * and schedule create and time a quiz under QS. quizPush then sends a type 55 push through the
 * messaging service and follows its notification into the app. Since login pauses the
 * Choreographer, screens move on only when idle, press or open advance the looper.
 */
package com.elverel.stepupgujarat.quiz;

import static android.view.View.MeasureSpec.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.BuildConfig;
import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.firebase.MyFirebaseMessagingService;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.*;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.function.IntPredicate;

import app.callbacks.FbListCallback;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import okhttp3.*;

/** Shared setup of the quiz tests. */
final class Q {
    /**
     * QS is a path under BASE. ADMIN is the phone that owns the quizzes quizPush makes.
     */
    static final String ADMIN = "5550100100", QS = "quizmzster/services/", BASE = BuildConfig.API_BASE_URL;
    static final PreferenceStore PREFS = PreferenceStore.getInstance();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as the app leaves a user: OTP phone, name, district picked, ad settings and sponsors kept by home. */
    static void login(String phone) throws Exception {
        Host.server();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage, granted to the app
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowChoreographer.setPaused(true); // animation frames follow the looper's clock, not push it on
        PREFS.setOtpPhone(app(), phone);
        PREFS.setOtpPostedBy(app(), "Asha");
        PREFS.setLanguage(app(), 3);
        // Tapping the first district row is what stores the district id read back below.
        StateActivity state = Robolectric.buildActivity(StateActivity.class).setup().get();
        RecyclerView list = state.findViewById(R.id.list_item);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, i -> i == 0).itemView.performClick();
        retrofit2.Call<String> fb = ApiClient.getService().getFacebookAdvertisement();
        // The ads answer is fetched synchronously and handed to the callback, as in the app's own
        // asynchronous path.
        new FbListCallback(state, new RelativeLayout(state), new AdView(state)).onResponse(fb, fb.execute());
        String district = PREFS.getDistrictId(app()), slider = "services/get_slider_img";
        // Slider images of the chosen district: the slider_image array of the answer's first
        // element, kept as JSON text.
        String slides = new JSONArray(post(slider, "distric", district)).getJSONObject(0).getJSONArray("slider_image").toString();
        // The TypeToken subclass keeps the list's element type, so Gson builds Banner objects and
        // not maps.
        app.callbacks.PreferenceStore.saveBannerList(state, new Gson().fromJson(slides, new TypeToken<ArrayList<Banner>>() { }.getType())); // as home keeps them
        // Drops the screens login itself started, so started() and next() see only what the test
        // causes.
        shadowOf(app()).clearNextStartedActivities();
    }

    static String post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs of field name and value. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url(BASE + path).post(form.build()).build();
        // try-with-resources closes the response. An I/O failure becomes an AssertionError, so the
        // test fails without a checked exception.
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return res.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static JSONArray array(String path, String... kv) throws Exception {
        return new JSONArray(post(QS + path, kv));
    }

    /** A quiz with the question "Pick b" (right answer b), as the add screens make them; returns its id. */
    static String quiz(String title, String owner, String a, String b) throws Exception {
        // live "0" creates the quiz not yet live. schedule makes it live later.
        String id = new JSONObject(post(QS + "add_level_quiz", "quiz_topic", title, "description", "About " + title,
                "otp_number", owner, "live", "0", "image", BASE + "static/q.png")).getJSONObject("add_question").getString("quiz_info_id");
        // The question offers a and b with b right. For example, quiz("Rivers", ADMIN, "Tapi",
        // "Narmada") asks "Pick Narmada".
        question(id, "Pick " + b, a, b, "2");
        return id;
    }

    static void question(String quiz, String text, String a, String b, String openOrSpecific) {
        question(quiz, text, a, b, openOrSpecific, "");
    }

    static void question(String quiz, String text, String a, String b, String openOrSpecific, String image) {
        // b is always posted as the right answer, with an answer time of 5.
        post(QS + "add_qustion_user", "image", image, "explanation", "", "question", text, "option_a", a, "option_b", b,
                "rightans", b, "anser_time", "5", "quiz_info_id", quiz, "is_open_spec", openOrSpecific);
    }

    /** Schedules the quiz live this many seconds from now, as the quiz information screen does; returns the start. */
    static Date schedule(String id, int seconds) throws Exception {
        // Whole seconds only: for example, now at 1000500 ms and 3 seconds gives (1000 + 3) * 1000
        // = 1003000 ms, so :SSS formats as 000.
        Date at = new Date((System.currentTimeMillis() / 1000 + seconds) * 1000);
        // The formats use the default locale and time zone.
        post(QS + "edit_user_level", "quiz_info_id", id, "year", new SimpleDateFormat("yyyy").format(at),
                "date", new SimpleDateFormat("EE MMM dd").format(at), "start_time", new SimpleDateFormat("HH:mm:ss:SSS").format(at));
        return at;
    }

    /** Lays the list out for every row; returns the holder of the first matching position. */
    static RecyclerView.ViewHolder row(RecyclerView list, IntPredicate pick) {
        // Exact specs give a 1080 by 60000 box. Rows inside it get holders, and those beyond come
        // back null.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(60000, EXACTLY));
        list.layout(0, 0, 1080, 60000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (pick.test(i)) return list.findViewHolderForAdapterPosition(i);
        throw new AssertionError("no such row");
    }

    /** Moves the looper's clock on in tenths of a second (timers tick, frames are drawn). */
    static void idle(int seconds) {
        // For example, idle(2) runs 20 steps of 100 ms.
        for (int i = 0; i < seconds * 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void tap(String answer, TextView[] texts, View... cards) {
        // texts and cards are paired by index, and every matching card is clicked. cards must be
        // at least as long as texts.
        for (int i = 0; i < texts.length; i++) if (texts[i].getText().toString().equals(answer)) cards[i].performClick();
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the dialog hands the click on through the looper
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static void is(Class<?> screen, Intent started) {
        org.junit.Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** Runs the clock until the app starts another screen. */
    static Intent next() {
        Intent[] next = {null};
        // started() removes each intent it returns, so the one it finds is held in the array for
        // the return.
        Host.await(() -> (next[0] = started()) != null);
        return next[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The class is set on the given intent, so an intent caught from started() can be replayed
        // as the screen it named.
        T screen = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its first frame
        return screen;
    }

    /** A live quiz with this title and its push (type 55) tapped by a user with no quiz picture: the picture screen it opens first. */
    static GetOnlyProfileImgActivity quizPush(String title) throws Exception {
        String id = quiz(title, ADMIN, "Tapi", "Narmada");
        schedule(id, 3600);
        app().getSharedPreferences("STEPUPKUTCH", 0).edit().putBoolean("ClearStack", true).putBoolean("FIRSTTIME", true).apply(); // as the splash leaves them
        // The data map carries the quiz id and message the service turns into a notification.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(Map.of("type", "55", "quiz_id", id,
                "mess", title + " is live", "imagepath", BASE + "static/q.png")));
        // Takes the first notification posted, which is only this push's if nothing else notified
        // before in the test.
        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The intent saved in the notification's PendingIntent starts MainActivity, as a tap
        // would.
        Robolectric.buildActivity(MainActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        return Host.follow(GetOnlyProfileImgActivity.class);
    }

    /** The live quiz the app opened next, shown with its title. */
    static void quizOpens(String title) {
        Intent started = next();
        is(OnllineQuizActivity.class, started);
        OnllineQuizActivity quiz = open(OnllineQuizActivity.class, started);
        Host.await(() -> text(quiz, R.id.txtTitle).equals(title));
    }

    /** A picture file, as the crop screen hands one back. */
    static android.net.Uri picture() throws Exception {
        java.io.File f = new java.io.File(app().getFilesDir(), "pick.png");
        // A 30 by 30 PNG written to app storage, with no pixels set.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(30, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return android.net.Uri.fromFile(f);
    }

    /** Picks the second avatar of the picture screen's grid and saves it. */
    static void avatar(GetOnlyProfileImgActivity profile) {
        RecyclerView grid = profile.findViewById(R.id.recycler_view);
        Host.await(() -> grid.getAdapter().getItemCount() > 1);
        // The grid's second cell, index 1, is picked before the save button is pressed.
        row(grid, i -> i == 1).itemView.findViewById(R.id.imgAvtar).performClick();
        profile.findViewById(R.id.button).performClick();
    }

    /** The value at a path of the live-quiz database. */
    static Object db(String path) {
        Object[] v = {null, null};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) {
                // Both slots get the same value, so a path with no value leaves both null and the
                // wait never sees a result.
                v[1] = v[0] = s.getValue();
            }

            // A cancelled read stores nothing, so the wait likewise sees no result.
            public void onCancelled(DatabaseError e) {
            }
        });
        Host.await(() -> v[1] != null);
        return v[0];
    }
}
