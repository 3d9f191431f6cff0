/*
 * Helpers shared by the Robolectric tests of the tourism and book screens. When the class loads it
 * calls Host.server() once. Its methods then seed server data through the app's own ApiService
 * (places, books, slider brands), put a logged-in user into preferences and drive screens.
 * Activities are opened through start, which records each ActivityController in OPEN; later
 * starts, back and closeAll use that list to move finished or leftover screens through their
 * lifecycle. Row lookups lay a RecyclerView out at a fixed size before reading its holders, and
 * the dialog helpers always act on the latest dialog Robolectric recorded.
 */
package com.elverel.stepupgujarat.tb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import app.callbacks.FbListCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.server.StubServer;

/** Shared setup of the tourism and book tests; users' data is posted as the app posts it. */
final class Tb {
    /**
     * One ApiService shared by every helper and test, fetched once when the class loads.
     */
    static final ApiService API = ApiClient.getService();
    /**
     * Fixed image bytes, uploaded wherever a request or a picker needs an image file.
     */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * Counter shared by unique and phone; each call increments it before use, so successive calls
     * get different numbers within one JVM.
     */
    static int seq;

    static {
        try {
            Host.server();
        } catch (java.io.IOException e) {
            // An IOException from Host.server() fails class initialisation, so every later use of
            // Tb in the same JVM fails with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** What login, the district choice and the home screen (ad settings, slider brands) store before. */
    static void login(String phone) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        PreferenceStore.getInstance().setOtpPhone(c, phone);
        PreferenceStore.getInstance().setLanguage(c, 3);
        // keep writes straight into the STEPUPKUTCH preferences, as the district choice would.
        keep("DISTRICTID", "1");
        keep("DISTRICTNAMEENG", "Kutch");
        // A bare FragmentActivity plays the home screen only to give FbListCallback a context and
        // the views it fills.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        API.getFacebookAdvertisement().enqueue(new FbListCallback(home, new RelativeLayout(home), new AdView(home)));
        // The callback runs asynchronously, so login waits until FBARRAY is in the default
        // preferences before going on.
        Host.await(() -> PreferenceManager.getDefaultSharedPreferences(c).contains("FBARRAY"));
        // The slider brands are fetched and saved as a Banner list, the form in which the home
        // screen keeps them.
        app.callbacks.PreferenceStore.saveBannerList(home, new Gson().fromJson(slides().toString(), new TypeToken<ArrayList<Banner>>() { }.getType()));
    }

    static JSONArray slides() throws Exception { // the home slider's brands; the book screen shows one
        // Takes slider_image from the first element of district 1's response; an empty array or a
        // missing key throws JSONException.
        return new JSONArray(API.getSliderImageService("1", "").execute().body()).getJSONObject(0).getJSONArray("slider_image");
    }

    /**
     * Replaces the singleton's public editor with one on the STEPUPKUTCH file, then applies one
     * string; the singleton keeps that editor afterwards.
     */
    static void keep(String key, String value) {
        PreferenceStore p = PreferenceStore.getInstance();
        p.editor = RuntimeEnvironment.getApplication().getSharedPreferences("STEPUPKUTCH", 0).edit();
        p.editor.putString(key, value).apply();
    }

    static String unique(String what) {
        // With seq at 4, unique("Lake") gives "Lake 5", so names never repeat within a run.
        return what + " " + (++seq);
    }

    static String phone() {
        // Always ten digits: with seq at 41 the suffix is 42 padded to "00042", giving 5557700042;
        // once seq passes 99999, the modulo makes suffixes repeat.
        return "55577" + String.format("%05d", ++seq % 100000); // a prefix of this area's own
    }

    static RequestBody text(String s) {
        // A plain-text multipart field, the form that every text argument of the upload calls
        // takes.
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    static MultipartBody.Part png() {
        return MultipartBody.Part.createFormData("image", "x.png", RequestBody.create(MediaType.parse("image/png"), PNG));
    }

    static File file(String name, byte[] content) throws Exception {
        // Writes into the app's cache dir, overwriting any earlier file of that name, and returns
        // the file for pick.
        return Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), name).toPath(), content).toFile();
    }

    static String tour(String dist, String owner, String name) throws Exception {
        // The name is sent in three fields and "About name" as the text that the place page shows;
        // two fields are empty and the coordinates are fixed.
        String body = API.addTourismList(text(dist), text(name), text(name), text(name), text("About " + name),
                text(""), text(""), text(owner), png(), text("23.2"), text("69.6")).execute().body();
        // Returns tour_id from the first entry of add_tourisam; a body without it throws
        // JSONException.
        return new JSONObject(body).getJSONArray("add_tourisam").getJSONObject(0).getString("tour_id");
    }

    static JSONObject tourData(String id) {
        try {
            // Checked exceptions become AssertionError, so the lambdas passed to Host.await can
            // call this.
            return new JSONArray(API.getTourismAllData(id, "1").execute().body()).getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String book(String owner, String name, String cat) throws Exception {
        String pdf = "http://127.0.0.1/" + name.replace(' ', '_') + ".pdf";
        return new JSONObject(API.addBookPdf(text(owner), text(pdf), png(), text(name), text(cat)).execute().body()).getString("book_id");
    }

    static JSONArray books(String owner) throws Exception {
        return new JSONObject(API.getUserBookList(owner).execute().body()).getJSONArray("book_corner");
    }

    /**
     * True if StubServer recorded a request whose kind equals path and whose fields match every
     * pair in kv, given as key, value, key, value.
     */
    static boolean sent(String path, String... kv) {
        // Iterates under the list's own lock, so code that adds while holding that lock can't
        // change the list mid-walk.
        synchronized (StubServer.sent()) {
            next:
            for (Map<String, String> m : StubServer.sent()) {
                // kv must have even length, or this throws ArrayIndexOutOfBoundsException; a
                // missing key reads as null and never matches, and any mismatch moves on to the
                // next request.
                for (int i = 0; i < kv.length; i += 2) if (!kv[i + 1].equals(m.get(kv[i]))) continue next;
                if (m.get("kind").equals(path)) return true;
            }
        }
        return false;
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so tests can poll count before the screen has
        // loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so that its rows exist. */
    static View row(RecyclerView list, int pos) {
        // Measures 1080 wide and up to 30000 high so that rows get holders; a position that was
        // not laid out has no holder, and reading itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The row showing the name (a place shows "name (district)"). */
    static View row(RecyclerView list, String name) {
        // Each check lays the list out again; "Lake 3" matches "Lake 3" and "Lake 3 (Kutch)" but
        // not "Lake 31".
        for (int i = 0; i < count(list); i++)
            if (name(row(list, i)).equals(name) || name(row(list, i)).startsWith(name + " (")) return row(list, i);
        throw new AssertionError(name + " not listed");
    }

    static String name(View row) {
        return shown(row, R.id.name_widget);
    }

    static View view(Object in, int id) {
        // Anything that is not an Activity is cast to View, so any other type throws
        // ClassCastException.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static void click(Object in, int id) {
        view(in, id).performClick();
    }

    static String shown(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    static void idle(View progress) {
        // Waits until the screen hides its progress view, which ends its load.
        Host.await(() -> progress.getVisibility() == View.GONE);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void yes() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static String message() {
        // Reads the app's txtMsg view inside the latest dialog, not the dialog's own message.
        return ((TextView) dialog().findViewById(R.id.txtMsg)).getText().toString();
    }

    /**
     * Controllers that start created and that have not yet been destroyed; start prunes the
     * finished ones and closeAll empties the list.
     */
    static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts the activity as Android would, which also destroys the screens that finished. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Loops over a copy because it removes from OPEN while iterating; only a controller
        // actually removed is destroyed.
        for (ActivityController<?> c : new ArrayList<>(OPEN)) if (c.get().isFinishing() && OPEN.remove(c)) c.pause().stop().destroy();
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        OPEN.add(c);
        // Robolectric's setup() runs create, start, postCreate, resume and visible before the
        // activity is returned.
        return c.setup().get();
    }

    /** Back to the screen, as from the screen it opened. */
    static void back(Activity a) {
        // Runs onPause, onStop, onRestart and onResume, as on returning to the screen; an activity
        // not in OPEN is left alone.
        for (ActivityController<?> c : OPEN) if (c.get() == a) c.pause().stop().restart().resume();
    }

    /** Starts the activity that the app asked for last, which must be of this class. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If nothing was started, next is null and this throws NullPointerException instead of
        // failing the assertion.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Starts from the app's own intent, so its extras reach the new screen.
        return start(type, next);
    }

    /** The book screen keeps its views in statics, so no screen may outlive its test. */
    static void closeAll() {
        // Destroys even the screens still running, and clearing the list leaves the next test with
        // no leftover controllers.
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
    }

    static Intent asked(Activity a) {
        // Consumes the last startActivityForResult request; if there is none, this throws
        // NullPointerException.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Answers the last picker with the file as the crop screen does, as a plain path: Robolectric's legacy graphics can't decode a file: Uri. */
    static void pick(Activity a, File f) {
        // The result goes to the request that asked consumes, so each pick answers exactly one
        // picker click.
        shadowOf(a).receiveResult(asked(a), Activity.RESULT_OK, new Intent().putExtra("path", Uri.parse(f.getPath())));
    }
}
