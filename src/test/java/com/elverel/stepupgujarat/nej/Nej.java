package com.elverel.stepupgujarat.nej;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.*;
import java.util.function.*;

import app.callbacks.FbListCallback;
import app.callbacks.PreferenceStore;
import app.network.*;
import okhttp3.*;
import retrofit2.Call;
import stubs.server.StubServer;

/** Shared setup of the news, events and jobs tests: a logged-in user, what home caches, the server's data. */
@RunWith(RobolectricTestRunner.class)
abstract class Nej {
    static final String NEWS_ADMIN = "5550100000", EVENT_ADMIN = "5550100199", JOB_ADMIN = "5550000000", LOG = "services/send_all_notifiction";
    static final ApiService API = ApiClient.getService();
    private static int serial = (int) (System.nanoTime() % 100000);

    static String unique(String prefix) {
        return prefix + ++serial;
    }

    static String phone() {
        return "97" + (10000000 + ++serial);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen as a logged-in user of district dist (English) opens it, or as "my posts" opens it. */
    static <T extends Activity> T open(Class<T> type, String phone, String dist, boolean mine) throws Exception {
        user(phone, dist);
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtra("FROMPROFILE", mine)).setup().get();
    }

    /** A logged-in user with what home caches: the ad settings and the district's sponsor banners (seeded). */
    static void user(String phone, String dist) throws Exception {
        Host.server();
        if (!Fresco.hasBeenInitialized()) { // the layouts' SimpleDraweeViews need it; MainApplication does not set it up yet
            Fresco.initialize(app());
        }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // as Android does from Picasso's manifest
        Robolectric.setupContentProvider(androidx.core.content.FileProvider.class); // as Android does from the app's manifest: it finds this test's storage
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.prefs.PreferenceStore p = app.prefs.PreferenceStore.getInstance();
        p.setOtpPhone(app(), phone);
        p.setOtpPostedBy(app(), "Tester");
        p.setLanguage(app(), 3);
        p.editor = app().getSharedPreferences("STEPUPKUTCH", 0).edit().putString("DISTRICTID", dist); // as the district list stores it
        p.editor.apply();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).get();
        Call<String> ads = API.getFacebookAdvertisement();
        new FbListCallback(home, new RelativeLayout(home), new AdView(home)).onResponse(ads, ads.execute());
        String rows = new JSONArray(API.getSliderImageService(dist, "1").execute().body()).getJSONObject(0).getString("slider_image");
        PreferenceStore.saveBannerList(home, new Gson().fromJson(rows, new TypeToken<ArrayList<Banner>>() { }.getType()));
    }

    /** What the add screens post (a newspaper without logo, a video event, a text job); each returns the new id. */
    static String news(String dist, String name, String phone) throws Exception {
        return answer(API.addNewsRead(text(dist), text(name), text("https://" + name + ".example.org"), text("app." + name), text(phone), null))
                .getJSONArray("add_news").getJSONObject(0).getString("news_id");
    }

    static String event(String dist, String name, String phone) throws Exception {
        return answer(API.addEvent(dist, day(3), name, "9800000001", "https://youtu.be/abcdefghijk", phone))
                .getJSONArray("add_event").getJSONObject(0).getString("event_id");
    }

    static String job(String dist, String post, String phone) throws Exception {
        return answer(API.addJobCorner(dist, post, "Fresher", "Bhuj", "Typing", "B.Com", "9000", "", phone, "Acme", "", "", phone, phone, day(5), "2"))
                .getJSONArray("add_job").getJSONObject(0).getString("job_id");
    }

    /** The user's own post, as the server lists it under key, whose field equals value. */
    static JSONObject mine(Call<String> call, String key, String field, String value) throws Exception {
        JSONArray a = answer(call).optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.getJSONObject(i).getString(field).equals(value)) {
                return a.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject answer(Call<String> call) throws Exception {
        Host.server();
        return new JSONObject(call.execute().body());
    }

    static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    static String day(int ahead) {
        return LocalDate.now().plusDays(ahead).toString();
    }

    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(50, 11, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The row of the list whose item matches, once the list holds it. */
    @SuppressWarnings("unchecked")
    static <H extends RecyclerView.ViewHolder> H card(RecyclerView list, Supplier<List<?>> items, Predicate<Object> match) {
        int[] at = {-1};
        Host.await(() -> {
            List<?> l = list.getAdapter() == null ? List.of() : items.get();
            for (int i = 0; i < l.size() && at[0] < 0; i++) {
                at[0] = l.get(i) != null && match.test(l.get(i)) ? i : -1;
            }
            return at[0] >= 0;
        });
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return (H) list.findViewHolderForAdapterPosition(at[0]);
    }

    /** Presses Yes (or Ok) on the dialog shown last. */
    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The first push or log the server recorded for path whose field key is value, once there is one. */
    static Map<String, String> sent(String path, String key, String value) {
        List<Map<String, String>> hit = new ArrayList<>();
        Host.await(() -> {
            synchronized (StubServer.sent()) {
                StubServer.sent().stream().filter(m -> path.equals(m.get("kind")) && value.equals(m.get(key))).forEach(hit::add);
            }
            return !hit.isEmpty();
        });
        return hit.get(0);
    }

    /** The next activity of this class the app starts; others started meanwhile are passed over. */
    static Intent awaitStart(Class<? extends Activity> type) {
        Intent[] hit = new Intent[1];
        Host.await(() -> {
            for (Intent i; hit[0] == null && (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                hit[0] = type.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()) ? i : null;
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** The page of a pager whose view id shows text. */
    static View page(ViewPager pager, int id, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text.equals(((TextView) pager.getChildAt(i).findViewById(id)).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the screen out at a phone's size; the header's title must keep a width beside the header's buttons. */
    static void titled(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(a.findViewById(R.id.txtTitle).getWidth() > 0);
    }

    static <T extends Activity> T follow(Class<T> type) {
        return Robolectric.buildActivity(type, awaitStart(type)).setup().get();
    }
}
