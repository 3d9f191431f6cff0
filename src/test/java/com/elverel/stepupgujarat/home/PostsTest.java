/*
 * Drives the posts screens under Robolectric against the stub server. Each test logs a user in
 * through Home, seeds posts on the server with Home.post, and opens the home fragment, the daily
 * feed or the add/edit screen. It then acts on a row or a form and checks the screen, the intent
 * the app started, or what the server now holds. The server is started once for the class and
 * Host.settle runs after each test, so tests share server data and keep their titles apart with
 * Home.unique. firstRow and title read a row's title so that tests can wait on what a list shows.
 */
package com.elverel.stepupgujarat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;
import com.elverel.stepupgujarat.activity.ZoomPositiveActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import ads.CategoryListFragment;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import stubs.server.StubServer;

/** Posts: the daily feed and its row actions, the add/edit screen, the zoomed photos. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /**
     * The logged-in phone in adminNotifiesAboutAPost, whose feed row has the notify control
     * imgNoti1 that dailyFeedListsTheCategorysNewestPost finds hidden for an ordinary user.
     */
    private static final String ADMIN = "5550123456";

    @After
    public void settle() throws Exception {
        // Called after every test, before the next one sets up its user.
        Host.settle();
    }

    @BeforeClass
    public static void server() throws Exception {
        // Called once before any test in the class runs; the tests then post to this server
        // through Home and ApiClient.
        Host.server();
    }

    /** The feed's first row once it shows this post (the fragment's list is static: an older one may show first). */
    private static View firstRow(String cat, boolean own, String title) {
        // Set before the activity is built, so the feed opens on category cat.
        PreferenceStore.getInstance().setCatPositive(Home.app(), cat);
        // FROMPROFILE true opens the user's own posts, as in ownerHidesTheirPost and
        // ownerEditsTheirPost; CATNAME is fixed at Thoughts.
        Robolectric.buildActivity(DailyFeedActivity.class, new Intent().putExtra("CATNAME", "Thoughts").putExtra("FROMPROFILE", own)).setup();
        // Row 0 is read again on each check, so a stale first row is passed over until its title
        // equals title.
        Host.await(() -> title.equals(((TextView) Home.row(CategoryListFragment.recyclerView, 0).findViewById(R.id.txtPostTitle)).getText().toString()));
        // The row is looked up again here because the wait keeps no reference to it.
        return Home.row(CategoryListFragment.recyclerView, 0);
    }

    /**
     * Text of titleText in the home list's row at pos; the tests pass it to Host.await to wait for
     * the list's order to change.
     */
    private static String title(RecyclerView list, int pos) {
        return ((TextView) Home.row(list, pos).findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void homeListsThePostsAndRefillsThemAfterAHide() throws Exception {
        Home.user("5550100100"); // the admin phone, with the posts' status buttons
        String kept = Home.unique("Kept "), hidden = Home.unique("Hidden ");
        // Posted first, so it sits below the other two; once hidden is gone it is row 1 and kept
        // is row 0.
        Home.post(Home.phone(), "1", "1", Home.unique("Older "), "");
        // Category 3 with a YouTube link: the video post that the loop shares last, from row 0.
        Home.post(Home.phone(), "1", "3", kept, "https://www.youtube.com/watch?v=abcdefghijk");
        Home.post(Home.phone(), "1", "1", hidden, "");
        RecyclerView list = Home.open().getView().findViewById(R.id.recycler_view);
        // The last post made, hidden, shows first, so the list is newest first.
        Host.await(() -> title(list, 0).equals(hidden));
        assertEquals("Good thoughts", ((TextView) Home.row(list, 0).findViewById(R.id.categoryText)).getText().toString()); // category 1's name
        Host.touch(Home.row(list, 0).findViewById(R.id.statusButton)); // a post's controls take a finger's tap
        // Confirms the hide; the wait below shows that the list was loaded again with kept on top.
        Home.press(DialogInterface.BUTTON_POSITIVE);
        Host.await(() -> title(list, 0).equals(kept));
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage, where a shared row's picture goes
        for (int row = 1; row >= 0; row--) { // "Status" on the text post, then on the video post: each lands in the user's own list
            // The title is captured before the tap, so the wait compares against the row that was
            // shared and not whatever that position holds later.
            String shared = title(list, row);
            Host.touch(Home.row(list, row).findViewById(R.id.deleteButton));
            Home.press(DialogInterface.BUTTON_POSITIVE);
            // Waits until the newest post of 5550100100 on the server has the shared title as its
            // text.
            Host.await(() -> shared.equals(Home.newest("5550100100", "text")));
        }
    }

    @Test
    public void postsComeBackAfterARefreshAndAnAdvertSave() throws Exception {
        Home.user(Home.phone());
        Home.post(Home.phone(), "1", "1", Home.unique("Back "), "");
        View home = Home.open().getView();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Waits for both the post list and the category strip to be filled before the refresh is
        // triggered.
        Host.await(() -> list.getAdapter().getItemCount() > 0 && ((RecyclerView) home.findViewById(R.id.scrollerTopCategory)).getAdapter() != null);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener"); // what a swipe calls
        // Needed because mListener is private; the cast and onRefresh below depend on the fragment
        // having set a listener.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.pullToRefresh))).onRefresh();
        Host.await(() -> list.getAdapter().getItemCount() > 0);
        HomeFragment.fetchAdvertisements(); // as the sponsor screens do after a save
        // The list is already empty right after the call, and it fills again only later, as the
        // wait below shows.
        assertEquals(0, list.getAdapter().getItemCount());
        Host.await(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void dailyFeedListsTheCategorysNewestPost() throws Exception {
        String phone = Home.phone(), title = Home.unique("Thought ");
        Home.user(phone);
        // Category 2 with no link: a text post by the logged-in user.
        Home.post(phone, "2", "1", title, "");
        // own false opens the public feed, where this ordinary user gets no notify control.
        View row = firstRow("2", false, title);
        assertEquals(title, ((TextView) row.findViewById(R.id.txtPostTitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.imgNoti1).getVisibility()); // the admin's control
    }

    @Test
    public void ownerHidesTheirPost() throws Exception {
        String phone = Home.phone(), title = Home.unique("Mine ");
        Home.user(phone);
        Home.post(phone, "2", "1", title, "");
        // The own feed's rows carry lineDeleteDel, and a click on it asks before hiding.
        firstRow("2", true, title).findViewById(R.id.lineDeleteDel).performClick();
        Home.press(DialogInterface.BUTTON_POSITIVE);
        // A hidden post shows on the server as is_display 0.
        Host.await(() -> "0".equals(Home.newest(phone, "is_display")));
    }

    @Test
    public void adminNotifiesAboutAPost() throws Exception {
        Home.user(ADMIN);
        // The post belongs to a fresh phone while ADMIN is logged in, so the admin acts on someone
        // else's post; id is what the push must carry.
        String title = Home.unique("News "), id = Home.post(Home.phone(), "3", "1", title, "");
        firstRow("3", false, title).findViewById(R.id.imgNoti1).performClick();
        Home.press(DialogInterface.BUTTON_POSITIVE);
        // Matched by path suffix and the post's id, so pushes left in the shared server by other
        // tests are not counted.
        Host.await(() -> StubServer.sent().stream().anyMatch(m -> m.get("kind").endsWith("send_positivword_notification") && id.equals(m.get("social_id"))));
        Host.await(() -> CategoryListFragment.progressBar.getVisibility() == View.GONE); // the spinner goes once the server answers
    }

    @Test
    public void adminNotifiesAboutAPostFromHome() throws Exception {
        Home.user("5550100100"); // the admin phone, with the posts' notify button
        String title = Home.unique("Told ");
        Home.post(Home.phone(), "1", "1", title, "");
        RecyclerView list = Home.open().getView().findViewById(R.id.recycler_view);
        Host.await(() -> title(list, 0).equals(title));
        // The row's downloadButton is the control tapped here; the positive dialog button confirms
        // the notify.
        Host.touch(Home.row(list, 0).findViewById(R.id.downloadButton));
        Home.press(DialogInterface.BUTTON_POSITIVE);
        Host.await(() -> "Success".equals(ShadowToast.getTextOfLatestToast())); // the reply's callback, which also hides the spinner
    }

    @Test
    public void aVideoPostPlays() throws Exception {
        Home.user(Home.phone());
        String title = Home.unique("Clip ");
        // Category 3, type 3, with a watch link whose v parameter is abcdefghijk.
        Home.post(Home.phone(), "3", "3", title, "https://www.youtube.com/watch?v=abcdefghijk");
        firstRow("3", false, title).findViewById(R.id.imgZoom).performClick();
        Intent play = Home.started();
        // VIDEOID carries only the 11-character id taken from the link, not the whole URL.
        assertEquals("abcdefghijk", play.getStringExtra("VIDEOID"));
        // Building the player from that intent checks that it starts with the extracted id.
        Robolectric.buildActivity(YouTubeAPIActivity.class, play).setup();
    }

    @Test
    public void ownerEditsTheirPost() throws Exception {
        String phone = Home.phone(), title = Home.unique("Edited "), old = Home.unique("Old ");
        Home.user(phone);
        Home.post(phone, "1", "1", old, "");
        // imgEdit1 on the own feed starts the editor, whose intent is built into
        // AddPositiveWorldActivity below.
        firstRow("1", true, old).findViewById(R.id.imgEdit1).performClick();
        AddPositiveWorldActivity edit = Robolectric.buildActivity(AddPositiveWorldActivity.class, Home.started()).setup().get();
        EditText titleInput = edit.findViewById(R.id.edtPostTitle);
        // Waits for the editor to load the old post, with its title filled and a category past
        // position 0, before the title is replaced.
        Host.await(() -> titleInput.getText().length() > 0 && ((Spinner) edit.findViewById(R.id.spnPositiveCategory)).getSelectedItemPosition() > 0);
        titleInput.setText(title);
        edit.findViewById(R.id.btnSubmit).performClick();
        // The edit is saved when the user's newest post on the server has the new title.
        Host.await(() -> title.equals(Home.newest(phone, "post_title")));
    }

    @Test
    public void addAPostThenSeeItsCategory() throws Exception {
        String phone = Home.phone(), title = Home.unique("New ");
        Home.user(phone);
        AddPositiveWorldActivity add = Robolectric.buildActivity(AddPositiveWorldActivity.class, new Intent().putExtra("isFromHome", true)).setup().get();
        Spinner category = add.findViewById(R.id.spnPositiveCategory);
        // Position 0 is not a category, so the test waits for a loaded entry and selects position
        // 1.
        Host.await(() -> category.getCount() > 1);
        category.setSelection(1);
        ((EditText) add.findViewById(R.id.edtPostTitle)).setText(title);
        ((EditText) add.findViewById(R.id.edtPostText)).setText("A good day");
        add.findViewById(R.id.btnSubmit).performClick();
        // Saving starts DailyFeedActivity, and by then the server already holds the new title.
        assertEquals(DailyFeedActivity.class.getName(), Home.awaitStarted().getComponent().getClassName());
        assertEquals(title, Home.newest(phone, "post_title"));
    }

    @Test
    public void twentyPostsAreTheLimit() throws Exception {
        String phone = Home.phone();
        Home.user(phone);
        // Twenty posts for one phone: the count at which the add screen refuses another.
        for (int i = 0; i < 20; i++) {
            Home.post(phone, "1", "1", "Post " + i, "");
        }
        // Opening the add screen then redirects instead of showing the form.
        Robolectric.buildActivity(AddPositiveWorldActivity.class, new Intent()).setup();
        assertTrue(Home.awaitStarted().getBooleanExtra("HIDEADDBUTTON", false)); // the user's own feed, no add button
    }

    @Test
    public void aPhotoOfAPostOpensZoomed() throws Exception {
        Home.user(Home.phone());
        // A type 4 post whose id receives the two images uploaded below.
        String title = Home.unique("Photos "), id = Home.post(Home.phone(), "3", "4", title, "");
        for (int i = 0; i < 2; i++) {
            // Uploaded straight through ApiClient; two pictures give the zoom pager two pages.
            ApiClient.getService().addDailyFeedMultiImage(Home.picture("images"), Home.text(id)).execute();
        }
        ViewPager photos = firstRow("3", false, title).findViewById(R.id.view_pager);
        // Clicks the image on the first page of the row's photo pager.
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        ZoomPositiveActivity zoom = Robolectric.buildActivity(ZoomPositiveActivity.class, Home.started()).setup().get();
        assertEquals(2, ((ViewPager) zoom.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
