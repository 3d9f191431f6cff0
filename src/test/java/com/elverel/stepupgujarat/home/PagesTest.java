/*
 * Robolectric tests for the notification list, a brand's video list, the feedback screens, the
 * owner's gallery list and a post's image list, against the stub server set up once per class.
 * Most screens are built directly with Robolectric.buildActivity and their intent extras; the
 * notification list is reached through MainActivity's bell. Switch tests go through tap and then
 * poll the server until the row's flag reads "0". count gives -1 while a list has no adapter, so
 * waits on it keep polling and don't fail early.
 */
package com.elverel.stepupgujarat.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddFeedbackActivity;
import com.elverel.stepupgujarat.activity.FeedbackActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.MultiplePostActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.binder.NotificationListActivity;
import com.elverel.stepupgujarat.binder.VideoListDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.network.ApiClient;
import app.prefs.PreferenceStore;

/** Notifications, a brand's videos, testimonials, the owner's gallery and post images. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @After
    public void settle() throws Exception {
        Host.settle();
    }

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** The owner's touch on a row's switch (the app ignores changes made while it is not pressed). */
    private static void tap(Activity page, int id, int row) {
        // Finds the yes/no switch in the given row of the given RecyclerView.
        View v = Home.row(page.findViewById(id), row).findViewById(R.id.swchYesNo);
        // Marks the switch as pressed before toggling, since the app only acts on changes made
        // while it is pressed.
        v.setPressed(true);
        ((CompoundButton) v).toggle();
    }

    private static int count(Activity page, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) page.findViewById(id)).getAdapter();
        // -1 never equals an expected count, so an await keeps polling until the adapter is set.
        return a == null ? -1 : a.getItemCount();
    }

    @Test
    public void notificationPageListsTheNotices() throws Exception {
        Home.user(Home.phone());
        // Adds a quote background image for today before the notice count is read.
        ApiClient.getService().addQuoteBackImage(Home.picture("images"), Home.text(LocalDate.now().toString())).execute();
        // The expected count is the length of the notify array the server returns for the district
        // before the screen opens.
        int notices = new JSONObject(ApiClient.getService().getAllNotifications(Home.DIST).execute().body()).getJSONArray("notify").length();
        // The bell on MainActivity opens the notification list.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.relNotif).performClick();
        NotificationListActivity page = Host.follow(NotificationListActivity.class);
        Host.await(() -> count(page, R.id.recyclerView) == notices);
    }

    @Test
    public void ownerSwitchesOffABrandVideo() throws Exception {
        String phone = Home.phone(), brand = Home.card(phone);
        Home.user(phone);
        ApiClient.getService().addRecentPostVideo(Home.DIST, brand, "Opening", "https://www.youtube.com/watch?v=abcdefghijk").execute();
        // Built without FROMDB, as a visitor sees the list.
        Activity visitor = Robolectric.buildActivity(VideoListDetailActivity.class, new Intent().putExtra("BRAND_ID", brand).putExtra("dis_id", Home.DIST)).setup().get();
        Host.touch(Home.row(visitor.findViewById(R.id.recyclerView), 0).findViewById(R.id.imgZoom)); // a visitor's Zoom plays the video
        assertEquals("abcdefghijk", Home.started().getStringExtra("VIDEOID"));
        // The same list with FROMDB set to true is the one whose first row's switch is toggled.
        tap(Robolectric.buildActivity(VideoListDetailActivity.class, new Intent().putExtra("BRAND_ID", brand).putExtra("dis_id", Home.DIST)
                .putExtra("FROMDB", true)).setup().get(), R.id.recyclerView, 0);
        // Polls the server until the brand's first recent video reads flag "0".
        Host.await(() -> "0".equals(Home.first(ApiClient.getService().getDetailsRecentVideo(Home.DIST, brand, "0"), "recent_video").optString("flag")));
    }

    @Test
    public void testimonialsListTheBrandsFeedback() throws Exception {
        String brand = Home.card(Home.phone());
        Home.user(Home.phone());
        // Adds one feedback with rating 5 for the brand.
        ApiClient.getService().addDetailsFeedback(Home.DIST, brand, Home.phone(), "Good service", 5, "Teacher", "Asha").execute();
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtra("BRAND_ID", brand).putExtra("dis_id", Home.DIST)).setup().get();
        Host.await(() -> count(page, R.id.list_item) == 2); // the one and the footer
        // The list's add button opens the add-feedback screen.
        page.findViewById(R.id.relFab).performClick();
        assertEquals(AddFeedbackActivity.class.getName(), Home.startedClass());
    }

    @Test
    public void giveFeedbackButNotAnEmptyOne() throws Exception {
        String brand = Home.card(Home.phone());
        Home.user(Home.phone());
        AddFeedbackActivity add = Robolectric.buildActivity(AddFeedbackActivity.class, new Intent().putExtra("BRAND_ID", brand).putExtra("dis_", Home.DIST)).setup().get();
        // The first Ok press comes with the field still empty.
        add.findViewById(R.id.btnOk).performClick();
        ((EditText) add.findViewById(R.id.edtFeedback)).setText("Quick and kind");
        add.findViewById(R.id.btnOk).performClick();
        Host.await(() -> Home.first(ApiClient.getService().getDetailsPageFeedback(Home.DIST, Integer.parseInt(brand)), "details_feedback").length() > 0);
        // Exactly one feedback is stored, so the press with the empty field sent nothing.
        assertEquals(1, new JSONObject(ApiClient.getService().getDetailsPageFeedback(Home.DIST, Integer.parseInt(brand)).execute().body())
                .getJSONArray("details_feedback").length());
    }

    @Test
    public void ownerHidesGalleryImagesButNotTheLastShown() throws Exception {
        String phone = Home.phone(), brand = Home.card(phone);
        Home.user(phone);
        // The page's intent carries no brand id, so the brand is put in the preference store
        // beforehand.
        PreferenceStore.getInstance().setBrandId(Home.app(), brand);
        // Two gallery images, so one can be hidden while the other stays shown.
        for (int i = 0; i < 2; i++) {
            ApiClient.getService().addGalleryImage(Home.text(Home.DIST), Home.picture("image"), Home.text(brand)).execute();
        }
        SliderListActivity page = Robolectric.buildActivity(SliderListActivity.class, new Intent()
                .putExtra("IMAGETYPE", 3).putExtra("dis_id", Home.DIST).putExtra("CAT_ID", "1")).setup().get();
        tap(page, R.id.recyclerView, 0);
        // Polls until the first gallery image the server lists reads is_display "0".
        Host.await(() -> "0".equals(Home.first(ApiClient.getService().getDashGalleryImage(Home.DIST, brand, "1"), null).optString("is_display")));
        tap(page, R.id.recyclerView, 1);
        // Hiding the second, now the only one shown, is refused with this toast.
        assertEquals("One Image must be selected...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerSwitchesOffAPostImage() throws Exception {
        // A unique id keeps this post's images apart from those of other tests.
        String phone = Home.phone(), brand = Home.card(phone), post = Home.unique("");
        Home.user(phone);
        ApiClient.getService().addRecentPostMultiImage(Home.text(Home.DIST), Home.picture("image"), Home.text(brand), Home.text(post)).execute();
        tap(Robolectric.buildActivity(MultiplePostActivity.class, new Intent().putExtra("dis_id", Home.DIST).putExtra("ID", post)).setup().get(), R.id.recyclerView, 0);
        // Polls until the post's first image reads is_display "0".
        Host.await(() -> "0".equals(Home.first(ApiClient.getService().getDetailsRecentMultiImage(Home.DIST, post, "0"), "multiyphoto").optString("is_display")));
    }
}
