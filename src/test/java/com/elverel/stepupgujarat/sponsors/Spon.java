/*
 * Holds the static helpers that the sponsor tests share. Loading the class once sets the Firebase
 * seed path and starts the stub server, and every helper then calls that server through
 * ApiClient's service. user() logs in, registers and caches ad settings; advert(), galleryImage()
 * and stored() create and read adverts. A single serial counter feeds both unique() and phone(),
 * so no two names or phones made in one run can collide.
 */
package com.elverel.stepupgujarat.sponsors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;

import app.callbacks.FbListCallback;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/** Shared setup of the sponsor tests: a logged-in user, what home caches, adverts on the server. */
final class Spon {
    /**
     * These numbers never start with 95, so phone() can never produce them. Tests use them
     * wherever the user has to be one of these fixed accounts rather than a fresh one.
     */
    static final String SWITCH_ADMIN = "5550100199", LIST_ADMIN = "9000012345";
    /**
     * Seeding from the clock keeps separate runs against a long-lived server from reusing values.
     * For example, a clock ending in ...12345 gives 12345, and the next phone() is then
     * 9500012346.
     */
    private static int serial = (int) (System.nanoTime() % 100000);

    static {
        // The property is set before Host.server() runs, so the seed path is already in place when
        // the server starts.
        System.setProperty("firebase.database.seed", "../stubs/android/firebase-seed.json");
        try {
            Host.server();
        } catch (java.io.IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // wrapped.
            throw new java.io.UncheckedIOException(e);
        }
    }

    static ApiService api() {
        return ApiClient.getService();
    }

    static String unique(String prefix) {
        return prefix + (++serial);
    }

    static String phone() {
        // %08d pads the counter to eight digits, giving a ten-digit number such as 9500012346.
        return "95" + String.format("%08d", ++serial);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A logged-in user (English, district 1) with the ad settings the home screen caches. */
    static void user(String phone) throws Exception {
        // Picasso gets its context from this provider, so images can load before any screen uses
        // Picasso.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        PreferenceStore p = PreferenceStore.getInstance();
        p.setOtpPhone(app(), phone);
        p.setOtpPostedBy(app(), "Tester");
        p.setLanguage(app(), 3);
        // The editor is replaced with one for the STEPUPKUTCH file that already carries district
        // 1. apply() on the next line writes those values.
        p.editor = app().getSharedPreferences("STEPUPKUTCH", 0).edit().putString("DISTRICTID", "1").putString("DISTRICTNAME", "Kutch")
                .putBoolean("ClearStack", true);
        p.editor.apply();
        p.setFirstTime(app(), true);
        api().registerUserBasic(phone, "Tester", "1", "", "3").execute();
        // The activity is built but not created. It is only a context for the callback's views.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).get();
        Call<String> ads = api().getFacebookAdvertisement();
        // The ad call runs synchronously and its response is fed straight to FbListCallback, so
        // the ad settings are cached before any screen reads them.
        new FbListCallback(home, new RelativeLayout(home), new AdView(home)).onResponse(ads, ads.execute());
    }

    /** The home screen, from which the app opens the sponsor screens. */
    static HomeFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment and its view only exist after MainActivity has run for a while, so the
        // helper waits for both.
        Host.await(() -> main.fragobj != null && main.fragobj.getView() != null);
        return main.fragobj;
    }

    static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    static MultipartBody.Part picture() {
        // The image part is three bytes, not a decodable picture. It is only for calls that just
        // store the part.
        return MultipartBody.Part.createFormData("image", "p.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
    }

    /** An advert of phone's in district 1 (type 1 YouTube, 2 banner, 3 gallery) posted as the add screen does; its adve_id. */
    static String advert(String phone, String title, String type) throws Exception {
        // The fields go in the order the add screen posts them, with a duration of 7 "Day"
        // starting today. The server returns the new advert's id in its status field.
        return new JSONObject(api().addSponAdverType1(text(""), text("1"), text(title), text("https://example.org"), text("About " + title),
                text("https://www.youtube.com/watch?v=abcdefghijk"), picture(), text(phone), text("Tester"), text(type), text("Day"), text("7"),
                text(LocalDate.now().toString())).execute().body()).getString("status");
    }

    /** A gallery image added to the advert; its img_text_id. */
    static String galleryImage(String adveId) throws Exception {
        return new JSONObject(api().addSponAdverType3ImageText(picture(), text(adveId)).execute().body()).getString("id");
    }

    /** The advert as the server holds it. */
    static JSONObject stored(String adveId) throws Exception {
        // The server answers with an array, and its first element is the advert.
        return new JSONArray(api().getSponAdverById(adveId).execute().body()).getJSONObject(0);
    }

    /** A small picture in the app's files, as the image pickers hand it back. */
    static Uri pictureFile() throws Exception {
        File f = new File(app().getFilesDir(), unique("pick") + ".png");
        // Unlike picture(), this writes a real 30×20 PNG, because the app decodes what a picker
        // returns. unique() gives each call its own file name.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(30, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return Uri.fromFile(f);
    }

    /** The row at pos of a list on screen, once there. */
    static RecyclerView.ViewHolder row(RecyclerView list, int pos) {
        // Waits until the adapter holds row pos, since the list fills from a network reply.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(0, 0);
        // Robolectric does not lay the list out by itself. Without this fixed 1080×5000 layout,
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(pos);
    }

    /** The row of a list on screen whose title is title. */
    static View row(RecyclerView list, String title) {
        // The loop has no end condition. If no title matches, row() waits on Host.await for a
        // position that never fills.
        for (int pos = 0; ; pos++) {
            View v = row(list, pos).itemView;
            if (((TextView) v.findViewById(R.id.txtTitle)).getText().toString().equals(title)) {
                return v;
            }
        }
    }

    /** The activity the app started last, of this class unless null (taken off the list). */
    static Intent started(Class<?> type) {
        // It peeks first so that it can wait without consuming the intent. getNextStartedActivity
        // then takes the intent off the list, so each launch is seen only once.
        Host.await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent i = shadowOf(app()).getNextStartedActivity();
        if (type != null) {
            // When a type is given, the launched component's class name must match it exactly.
            assertEquals(type.getName(), i.getComponent().getClassName());
        }
        return i;
    }
}
