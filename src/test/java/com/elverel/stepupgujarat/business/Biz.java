/*
 * Builds the state that the business tests start from: logged-in preferences, cards and adverts
 * posted straight to the stub server through the app's ApiService, and activities started as
 * Android would start them, with their extras. Callers usually run login or owner first, open a
 * screen with start or fromDashboard, and read results back through cards, field, posts and shown.
 * seq is shared by unique and phone, so every name and number made in one run differs.
 */
package com.elverel.stepupgujarat.business;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.callbacks.FbListCallback;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import okhttp3.*;

/** Setup of the business tests: a user logged in to Kutch, cards and files made the app's way. */
final class Biz {
    /**
     * The app's shared preference store; login sets its editor field directly.
     */
    static final PreferenceStore P = PreferenceStore.getInstance();
    /**
     * Starts from the clock so numbers differ between runs; each unique or phone call increments
     * it first.
     */
    static int seq = (int) (System.nanoTime() % 90000);

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the start, login and home screens store before these screens open. */
    static void login(String phone) {
        P.setOtpPhone(app(), phone);
        P.setLanguage(app(), 3);
        P.setDistrictHome(app(), "1");
        P.setFirstTime(app(), true);
        P.editor = app().getSharedPreferences("STEPUPKUTCH", 0).edit();
        // Both district keys are set to 1, Kutch, as the login and home screens store them.
        P.editor.putString("DISTRICTID", "1").putString("LoginDistrictId", "1").putBoolean("ClearStack", true).apply();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage (getExternalMediaDirs)
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity hosts the advert callback; the views handed to it are throwaway.
        api().getFacebookAdvertisement().enqueue(new FbListCallback(a, new RelativeLayout(a), new AdView(a)));
        // Login returns only once the default preferences hold FBARRAY, or it fails after 15
        // seconds.
        Host.await(() -> PreferenceManager.getDefaultSharedPreferences(app()).contains("FBARRAY"));
    }

    /** A logged-in owner of a card (Kutch, category 2) whose dashboard is open; the brand id. */
    static String owner(String owner, String brand) throws Exception {
        login(owner);
        // Subcategory 2 matches the CAT_ID that fromDashboard later opens the dashboard with.
        String id = card(owner, brand, "2");
        P.setBrandId(app(), id);
        return id;
    }

    /** The home screen under the card screens, with the owner's sponsor advert that it refreshes. */
    static void home(String owner) throws Exception {
        // Posted before the home screen opens, so its first load already finds the owner's advert.
        api().addSponAdverType1(text("a@b.in"), text("1"), text("Sale"), text(""), text("Sale"), text(""), png("image"), text(owner),
                text(owner), text("2"), text("Day"), text("1"), text("2025-01-01")).execute();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragobj and its view exist once the home fragment is attached.
        Host.await(() -> main.fragobj != null && main.fragobj.getView() != null);
        // Forgets what the home screen started, so later started() and follow calls see only what
        // comes after.
        Shadows.shadowOf(app()).clearNextStartedActivities();
    }

    /** Waits until the home screen holds the owner's advert again after its refresh. */
    static void homeSettled() {
        // productCategories is static, so it holds whatever the last load put there.
        Host.await(() -> !HomeFragment.productCategories.isEmpty());
    }

    /** The screen that the owner's loaded dashboard opens from the view, as Android starts it. */
    static <T extends Activity> T fromDashboard(String id, String brand, int view, Class<T> type) {
        DashBoardActivity d = start(DashBoardActivity.class, "DISS", "1", "brand_id", id, "CAT_ID", "2");
        // The brand name on screen marks the dashboard as loaded before the view is clicked.
        Host.await(() -> brand.equals(shown(d, com.elverel.stepupgujarat.R.id.txtBrandName)));
        d.findViewById(view).performClick();
        // Fails unless the click started exactly the requested class.
        return Host.follow(type);
    }

    static ApiService api() {
        return ApiClient.getService();
    }

    /** Starts the screen with extras given as name, value pairs. */
    static <T extends Activity> T start(Class<T> type, Object... extras) {
        Intent i = new Intent(app(), type);
        // Pairs of name then value: ("DISS", "1", "flag", true) gives a string extra and a boolean
        // extra; any other value type throws ClassCastException, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int n = 0; n < extras.length; n += 2) {
            Object v = extras[n + 1];
            if (v instanceof Boolean) i.putExtra((String) extras[n], (boolean) v);
            else if (v instanceof Integer) i.putExtra((String) extras[n], (int) v);
            else i.putExtra((String) extras[n], (String) v);
        }
        return start(type, i);
    }

    static <T extends Activity> T start(Class<T> type, Intent asked) {
        // Set up through create, start and resume, with the intent as the screen's own.
        return Robolectric.buildActivity(type, asked).setup().get();
    }

    static String unique(String what) {
        // unique("Logo shop") gives "Logo shop 1235" when seq was 1234.
        return what + " " + (++seq);
    }

    static String phone() {
        // 55501 and five zero-padded digits: seq becoming 1235 gives 5550101235.
        return String.format("55501%05d", ++seq);
    }

    /** A card posted as the add screen posts it (Kutch, keyword 3); its brand id. */
    static String card(String owner, String name, String subCat) throws Exception {
        String body = api().addVisitingCard("1", owner, owner, "a@b.in", owner, "Bhuj", name, name, name,
                "Main road", "", "", "", "3", subCat, "0", "").execute().body();
        // The brand id is read from the first add_visiting entry of the answer.
        return new JSONObject(body).getJSONArray("add_visiting").getJSONObject(0).getString("brand_id");
    }

    /** The owner's cards as the server holds them. */
    static JSONArray cards(String phone) throws Exception {
        return new JSONObject(api().getVisitingCardNumber("1", phone).execute().body()).getJSONArray("visitingcard");
    }

    static String field(String owner, String key) {
        try {
            // Any failure, from no card to a missing key or a failed call, yields "".
            return cards(owner).getJSONObject(0).getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    static String started() {
        // Consumes the next started intent, so a second call sees the one after it; null when
        // nothing was started.
        Intent i = Shadows.shadowOf(app()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Presses a button of the dialog on screen (which hands the click on through the looper). */
    static void press(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button) : ((android.app.AlertDialog) d).getButton(button)).performClick();
        // Draining the looper lets the dialog's handler run before press returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    /** A PNG picture on the device, as a picker hands it back. */
    static File picture(int w, int h) throws Exception {
        // A blank w by h image in the app's cache directory; each call makes a new file.
        File f = File.createTempFile("pic", ".png", app().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Hands the gallery picker that the screen opened last n picked photos, as the picker answers. */
    static void pickPhotos(Activity a, int n) throws Exception {
        ArrayList<gallery.ParcelablePair> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            gallery.ParcelablePair p = new gallery.ParcelablePair();
            p.first = picture(8, 8).getPath();
            // Each pair holds a file path and its index as text, counting up from 0.
            p.second = String.valueOf(i);
            picked.add(p);
        }
        // Answers the activity's latest for-result request, which this consumes, with the list
        // under the result key.
        Shadows.shadowOf(a).receiveResult(Shadows.shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result", picked));
    }

    static MultipartBody.Part png(String field) throws Exception {
        File f = picture(8, 8);
        // An 8 by 8 PNG sent under the given form field name.
        return MultipartBody.Part.createFormData(field, f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
    }

    static JSONArray list(retrofit2.Call<String> call, String key) throws Exception {
        // Parses the body as an object and returns its array under key.
        return new JSONObject(call.execute().body()).getJSONArray(key);
    }

    /** The brand's recent posts as the server lists them. */
    static JSONArray posts(String brandId) throws Exception {
        return list(api().getDetailsRecentEvent("1", brandId, "0"), "recent_event");
    }

    static String shown(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Storage access, granted as the user does when the picker asks. */
    static void allowStorage() {
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Flips a row's yes/no switch as a finger does (the app heeds only a pressed switch). */
    static void flip(View row) {
        View s = row.findViewById(com.elverel.stepupgujarat.R.id.swchYesNo);
        s.setPressed(true);
        s.performClick();
    }

    static int count(RecyclerView list) {
        // 0 before the list has an adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list's row at the position, once the screen shows it. */
    static View row(RecyclerView list, int pos) {
        // Waits until the row is laid out, since the holder of a row that is off screen or not yet
        // bound is null.
        Host.await(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }
}
