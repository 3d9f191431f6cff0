/*
 * Covers the brand's list screens and the photo picker under Robolectric against the stub server.
 * Tests seed posts, links and downloads through the API and open a screen as owner or visitor with
 * open. They then check either the rows shown or, after the owner flips a row's switch, that the
 * public API list no longer has that row. Screens started for a result are driven by hand: the
 * started intent is captured, the child is launched from it, and its result code and data are
 * passed back with receiveResult. Photos is registered as the media provider so the picker lists
 * two known files.
 */
package com.elverel.stepupgujarat.business;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.elverel.stepupgujarat.business.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.androidcustomgallery.GalleryChildActivity;
import com.elverel.stepupgujarat.androidcustomgallery.PreviewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;

import gallery.ParcelablePair;

/** The brand's recent posts, quick links and downloads, and the photo picker. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    /**
     * Starts the stub server once for the whole class.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** A list screen of the brand: the owner's (from the dashboard) or the public one. */
    static <T extends Activity> T open(Class<T> type, String brandId, boolean owner) {
        // Passes the brand under both brand_id and BRAND_ID, with district 1. FROMDB is set when
        // the screen is opened as the owner's.
        return start(type, "dis_id", "1", "brand_id", brandId, "BRAND_ID", brandId, "FROMDB", owner);
    }

    /** Flips the only row's switch off. */
    static void switchOff(RecyclerView list, View busy) {
        // Needs exactly one row. After the flip, waiting for the busy view to hide lets the update
        // finish before callers query the public list.
        Host.await(() -> count(list) == 1);
        flip(row(list, 0));
        Host.await(() -> busy.getVisibility() != View.VISIBLE);
    }

    /** The brand's recent posts are listed; a post opens the pager of its images. */
    @Test
    public void recentPostOpensItsImages() throws Exception {
        String id = owner(phone(), unique("Post shop")), title = unique("Fair");
        api().addRecentPostImage(text("1"), png("image"), text(id), text(title)).execute();
        // The new post's id is read back so the extra images can be attached to it.
        String post = posts(id).getJSONObject(0).getString("rece_post_id");
        // Two extra images are added, and the detail pager must end up with exactly two URLs.
        for (int n = 0; n < 2; n++)
            api().addRecentPostMultiImage(text("1"), png("image"), text(id), text(post)).execute();
        // Opened as a visitor, not from the dashboard.
        RecentPostActivity a = open(RecentPostActivity.class, id, false);
        Host.await(() -> count(a.recyclerView) == 1);
        assertEquals(title, ((TextView) row(a.recyclerView, 0).findViewById(R.id.txtTitle)).getText().toString());
        // Clicks the card inside the row rather than the row itself.
        row(a.recyclerView, 0).findViewById(R.id.cardPost).performClick();
        RecentPostDetailActivity d = Host.follow(RecentPostDetailActivity.class);
        Host.await(() -> d.imageUrls.size() == 2);
    }

    /** A dated post with two picked photos is created, then both photos are added to it. */
    @Test
    public void datedPostUploadsEveryPhoto() throws Exception {
        String id = owner(phone(), unique("Dated shop")), title = unique("Opening");
        AddDashboardRecentActivity a = start(AddDashboardRecentActivity.class, "dis_id", "1");
        a.findViewById(R.id.relSelect).performClick();
        // Two photos are picked after the select area is clicked, so both must reach the server.
        pickPhotos(a, 2);
        a.nameInput.setText(title);
        // The date field opens a dialog, and pressing its positive button accepts the date it
        // shows, which makes the post dated.
        a.dateInput.performClick();
        press(BUTTON_POSITIVE);
        a.findViewById(R.id.btnOk).performClick();
        // The server is read only after the screen finishes.
        Host.await(a::isFinishing);
        JSONObject post = posts(id).getJSONObject(0);
        assertEquals(title, post.getString("name"));
        // Both picked photos must be listed under multiyphoto for the new post.
        assertEquals(2, list(api().getDetailsRecentMultiImage("1", post.getString("rece_post_id"), "1"), "multiyphoto").length());
    }

    /** The owner switches a quick link off; the public list no longer has it. */
    @Test
    public void quickLinkSwitchHidesTheLink() throws Exception {
        String id = owner(phone(), unique("Link shop"));
        api().addRecentPostLink("1", id, "Price list", "https://prices.example.org").execute();
        QuickLinkActivity a = open(QuickLinkActivity.class, id, true);
        // Opened as owner so the row has its switch. Afterwards the public list, read under
        // recent_video, must be empty.
        switchOff(a.recyclerView, a.progressBar);
        assertEquals(0, list(api().getDetailsPageLink("1", id, "1"), "recent_video").length());
    }

    /** With the links' full-screen ad switched on and no ad to show, the links still load. */
    @Test
    public void quickLinksLoadWhenTheAdFails() throws Exception {
        String id = owner(phone(), unique("Ad shop"));
        api().addRecentPostLink("1", id, "Price list", "https://prices.example.org").execute();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        // The ad list stored under FBARRAY is edited in place: entry 36 gets is_display 1. apply
        // puts the change in memory before the screen reads it.
        JSONArray ads = new JSONArray(prefs.getString("FBARRAY", ""));
        ads.getJSONObject(36).put("is_display", "1");
        prefs.edit().putString("FBARRAY", ads.toString()).apply();
        QuickLinkActivity a = open(QuickLinkActivity.class, id, false);
        // The test passes when the links still arrive with the ad switched on.
        Host.await(() -> count(a.recyclerView) == 1);
    }

    /** A link added from the dashboard's links is listed there. */
    @Test
    public void quickLinkAddedOnTheDashboardIsListed() throws Exception {
        String brand = unique("Web shop"), id = owner(phone(), brand);
        QuickLinkActivity a = fromDashboard(id, brand, R.id.btnImpLink, QuickLinkActivity.class);
        // Waits for the adapter so the first load has run before the add.
        Host.await(() -> a.recyclerView.getAdapter() != null);
        a.findViewById(R.id.relAdd).performClick();
        // The add screen is started for a result, so its intent is taken and the screen is
        // launched from it by hand.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        EditAddQuickLinkActivity e = start(EditAddQuickLinkActivity.class, asked);
        e.txtVideoname.setText("Price list");
        e.txtVideoLink.setText("https://prices.example.org");
        e.findViewById(R.id.btnOk).performClick();
        Host.await(e::isFinishing);
        // The add screen's result code is handed back with no data, and the list must then show
        // the new link.
        shadowOf(a).receiveResult(asked, shadowOf(e).getResultCode(), null);
        Host.await(() -> count(a.recyclerView) == 1);
    }

    /** The owner switches a download off; the public list no longer has it. */
    @Test
    public void downloadSwitchHidesTheFile() throws Exception {
        String id = owner(phone(), unique("File shop"));
        api().addDownloadFile(text("1"), png("image"), text(id), text("Menu card")).execute();
        // Follows the same flow as the quick link test, but the public list is read back under
        // downloads.
        DownloadListActivity a = open(DownloadListActivity.class, id, true);
        switchOff(a.recyclerView, a.progressBar);
        assertEquals(0, list(api().getDetailsPageDownloads("1", id, "1"), "downloads").length());
    }

    /** The device's media store: the given photos in one folder. */
    static final class Photos extends ContentProvider {
        /**
         * Paths in the order their rows are returned. The picker's result order is checked against
         * this order.
         */
        final String[] paths;

        Photos(String... paths) {
            this.paths = paths;
        }

        @Override
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            // Answers every query with one row per path, whatever the URI or selection: the path,
            // then its 1-based position as a string, giving ids 1 and 2 for two photos.
            // MatrixCursor.addRow throws unless the projection has exactly two columns.
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < paths.length; i++) c.addRow(new Object[]{paths[i], String.valueOf(i + 1)});
            return c;
        }

        /**
         * The other operations do nothing and report that nothing changed.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Two photos picked (long press, tap), Done in the preview hands both back. */
    @Test
    public void pickerDoneReturnsThePickedPhotos() throws Exception {
        File one = picture(8, 8), two = picture(8, 8);
        // Registered under the media authority, so the gallery's media store queries reach Photos.
        ShadowContentResolver.registerProviderInternal("media", new Photos(one.getPath(), two.getPath()));
        GalleryChildActivity g = start(GalleryChildActivity.class, "args", "Camera", "arguments", "images");
        ViewGroup grid = g.findViewById(R.id.gv_gallery);
        // Fresh views are made from the adapter for positions 0 and 1. The long press on the first
        // starts the selection, and the tap adds the second.
        g.galleryAdapter.getView(0, null, grid).performLongClick();
        g.galleryAdapter.getView(1, null, grid).performClick();
        ShadowActivity child = shadowOf(g);
        // Done in the menu starts the preview for a result, and the preview is launched from that
        // intent by hand.
        child.clickMenuItem(R.id.item_done);
        Intent asked = child.getNextStartedActivityForResult().intent;
        PreviewActivity p = start(PreviewActivity.class, asked);
        p.findViewById(R.id.btn_done).performClick();
        // The preview's result is passed back to the gallery. The gallery must then set its own
        // result to OK, with both pairs in pick order and each pair's first field being the file
        // path.
        child.receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals(Activity.RESULT_OK, child.getResultCode());
        ArrayList<ParcelablePair> back = child.getResultIntent().getParcelableArrayListExtra("result");
        assertEquals(2, back.size());
        assertEquals(one.getPath(), back.get(0).first);
        assertEquals(two.getPath(), back.get(1).first);
    }
}
