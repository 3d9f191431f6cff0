/*
 * Holds helpers shared by the home tests: counters for unique names and numbers, and user setup
 * that stores what earlier screens would leave. It also makes posts straight through the API and
 * reads server answers, recycler rows, dialogs and started activities. user must run before open,
 * since the home screen reads the stored district, language and ad settings. The static block sets
 * the seed property when the class loads, before any helper runs.
 */
package com.elverel.stepupgujarat.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.callbacks.FbListCallback;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/** Shared setup of the home tests: a logged-in user in DIST, data posted the app's way, the server's answers. */
final class Home {
    static final String DIST = "3";
    /**
     * Seeded from the clock modulo 100000, so names and numbers differ between runs as well as
     * between calls.
     */
    private static int serial = (int) (System.nanoTime() % 100000);

    static {
        System.setProperty("firebase.database.seed", "../stubs/android/firebase-seed.json"); // VERSION_CODE/version, read by home
    }

    static String unique(String prefix) {
        return prefix + (++serial);
    }

    static String phone() {
        // Always ten digits: with serial at 41, the next call gives 93 followed by 00000042, which
        // is 9300000042.
        return "93" + String.format("%08d", ++serial);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What login, the district list and the home screen store before: OTP phone, name, district, ad settings. */
    static void user(String phone) throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        PreferenceStore p = PreferenceStore.getInstance();
        p.setOtpPhone(app(), phone);
        p.setOtpPostedBy(app(), "Tester");
        p.setLanguage(app(), 3);
        // Writes the district keys straight into the STEPUPKUTCH file and keeps the editor on the
        // store so that apply below commits them. District 3 becomes both the chosen district and
        // the login district.
        p.editor = app().getSharedPreferences("STEPUPKUTCH", 0).edit().putString("DISTRICTID", DIST).putString("DISTRICTNAMEENG", "Rajkot")
                .putString("LoginDistrictId", DIST).putBoolean("ClearStack", true);
        p.editor.apply();
        p.setFirstTime(app(), true);
        // Registers the number, the name and district 3 on the server.
        ApiClient.getService().registerUserBasic(phone, "Tester", DIST, "", "3").execute();
        // The activity is only built, never created, and serves as the context for the callback
        // and its views.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).get();
        Call<String> ads = ApiClient.getService().getFacebookAdvertisement();
        // Feeds the real advertisement answer to the app's own callback, so the ad settings are
        // stored the way the app stores them.
        new FbListCallback(a, new RelativeLayout(a), new AdView(a)).onResponse(ads, ads.execute());
    }

    static HomeFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the main activity has its home fragment and that fragment's view, then
        // returns the fragment.
        Host.await(() -> main.fragobj != null && main.fragobj.getView() != null);
        return main.fragobj;
    }

    static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    static MultipartBody.Part picture(String part) {
        return MultipartBody.Part.createFormData(part, "p.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
    }

    static JSONObject first(Call<String> call, String key) {
        try {
            String b = call.execute().body();
            // A null key means the body is a bare array; otherwise the array is read under that
            // key. An empty array yields an empty object, so optString falls back to its default
            // rather than throwing.
            JSONArray l = key == null ? new JSONArray(b) : new JSONObject(b).getJSONArray(key);
            return l.length() == 0 ? new JSONObject() : l.getJSONObject(0);
        } catch (Exception e) {
            // Wraps any failure in an AssertionError, so a bad answer fails the test and callers
            // need not catch checked exceptions.
            throw new AssertionError(e);
        }
    }

    static void banner(String link) throws Exception {
        // Posts a home slider in district 3 under a fresh number, with no image part and with the
        // given link.
        ApiClient.getService().addHomeSliderMultipart(text(DIST), null, text("0"), text(phone()), text(link), text("1")).execute();
    }

    static String card(String owner) throws Exception {
        String name = unique("Shop ");
        // The same unique name fills three name fields, and the brand id comes from the first
        // add_visiting entry.
        return first(ApiClient.getService().addVisitingCard(DIST, owner, owner, "a@b.in", owner, "Rajkot", name, name, name,
                "Main road", "", "", "", "3", "1", "0", ""), "add_visiting").getString("brand_id");
    }

    static String post(String phone, String cat, String type, String title, String video) throws Exception {
        // Returns the social_id of the first add_product entry.
        return first(ApiClient.getService().addDailyFeedData(cat, video, type, title, phone, "Tester", "Text of " + title), "add_product").getString("social_id");
    }

    static String newest(String phone, String key) {
        // Reads the key from the first element of the answer, or gets optString's default when the
        // list is empty.
        return first(ApiClient.getService().getOtpNumberPositiveWord("3", phone), null).optString(key);
    }

    static View row(RecyclerView list, int pos) {
        // Waits until the adapter exists and has more than pos items, then lays the list out at
        // 1080 by 20000 so the row has a bound view holder. Without the layout,
        // findViewHolderForAdapterPosition returns null.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Works only when the newest dialog is an androidx AlertDialog; any other dialog fails the
     * cast.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    static Intent started() {
        // Takes the next started intent off Robolectric's queue, or null if there is none, in
        // which case startedClass throws.
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    static String startedClass() {
        return started().getComponent().getClassName();
    }

    static Intent awaitStarted() {
        // Peeks until an intent appears and then takes it, so later calls see the next one.
        Host.await(() -> shadowOf((Application) app()).peekNextStartedActivity() != null);
        return started();
    }

    private Home() {
    }
}
