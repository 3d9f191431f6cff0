/*
 * Robolectric tests drive the brand's public page (DetailPageActivity) and its dashboard
 * (DashBoardActivity) against the stub server that the class sets up once before any test. Each
 * test seeds data through api() calls, opens a screen with its extras, then waits with Host.await
 * until the views show that data. It then clicks views and checks the Intent the app started,
 * taken from the shadow of app(). The helpers build on one another: page waits for the brand name,
 * click returns the next started Intent, send fills the latest dialog's EditText and presses Ok,
 * and pushed searches the requests StubServer recorded.
 */
package com.elverel.stepupgujarat.business;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.elverel.stepupgujarat.business.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.binder.VideoListDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The sections of the brand page and dashboard, the page's actions and the owner's notice to followers. */
@RunWith(RobolectricTestRunner.class)
public class PageActionTest {
    /**
     * Runs once before the first test of the class, so every test and helper below can reach the
     * stub server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** The public page of the brand, once it shows the brand. */
    static DetailPageActivity page(String id, String brand) {
        // The district "1" and category "2" match the values the tests use when they seed cards
        // and images, so the page asks the server for the rows just added.
        DetailPageActivity a = start(DetailPageActivity.class, "brand_id", id, "DIST_ID", "1", "CAT_ID", "2");
        // Returning only once the brand name is shown means the page's first load has reached the
        // views, so later clicks and reads don't find empty fields.
        Host.await(() -> brand.equals(((TextView) a.findViewById(R.id.txtBrandName)).getText().toString()));
        return a;
    }

    /** Clicks the view and returns what the app started. */
    static Intent click(View v) {
        // performClick runs the listener at once, so whatever it starts directly is already
        // recorded on the shadow application.
        v.performClick();
        // getNextStartedActivity removes the Intent it returns from the queue, so each click
        // consumes one Intent; it gives null if nothing was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Types the message into the dialog on screen and presses Ok. */
    static void send(String message) {
        // Searching from the dialog window's decor view finds the EditText however deeply the
        // dialog's layout nests it.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        editText(root).setText(message);
        press(BUTTON_POSITIVE);
    }

    /**
     * Depth-first search in child order: the first EditText found, whether direct or inside a
     * nested group, wins over later siblings; null when the tree has none.
     */
    static EditText editText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof EditText) return (EditText) v;
            EditText inner = v instanceof ViewGroup ? editText((ViewGroup) v) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * A recorded request counts only when its kind, brand_id and text all match, so messages for
     * other brands or with other text don't satisfy the wait.
     */
    static boolean pushed(String brandId, String text) {
        return StubServer.sent().stream().anyMatch(m -> m.get("kind").equals("services/dashbord/send_details_notifiction")
                && brandId.equals(m.get("brand_id")) && text.equals(m.get("text")));
    }

    /** The page shows the brand's own slider, services and gallery. */
    @Test
    public void pageShowsTheBrandsSections() throws Exception {
        String brand = unique("Photo shop"), id = card(phone(), brand, "2");
        login(phone());
        api().addSliderImage(text("1"), png("image"), text(id)).execute();
        // Reads back the image name the server stored for the first slide, so the assertion
        // compares with the server's value and not with the upload.
        String slide = new JSONArray(api().getSliderImageByCategory("1", id, "2").execute().body()).getJSONObject(0).getString("image");
        api().addOverServices(text("1"), text(id), text("Repairs"), png("image")).execute();
        api().addGalleryImage(text("1"), png("image"), text(id)).execute();
        DetailPageActivity a = page(id, brand);
        // Waits until each section has exactly one entry: one banner, one gallery item and one
        // service row.
        Host.await(() -> a.banners.size() == 1 && a.galleryItems.size() == 1 && a.productLayout.getChildCount() == 1);
        assertEquals(slide, a.banners.get(0).getImage());
        assertEquals("Repairs", ((TextView) a.productLayout.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
    }

    /** A page whose only gallery picture the owner hid still loads, with an empty gallery. */
    @Test
    public void pageWithOnlyAHiddenGalleryPictureLoads() throws Exception {
        String brand = unique("Hidden shop"), id = card(phone(), brand, "2");
        login(phone());
        api().addGalleryImage(text("1"), png("image"), text(id)).execute();
        // Takes the id of the brand's only gallery picture from the dashboard listing, and
        // setGalleryImageYesNo with "0" then turns its display off.
        String picture = new JSONArray(api().getDashGalleryImage("1", id, "2").execute().body()).getJSONObject(0).getString("gallary_img_id");
        api().setGalleryImageYesNo("1", picture, "0").execute();
        DetailPageActivity a = page(id, brand);
        // An empty gallery list also holds before loading starts, so the wait also needs
        // galleryItem set and the progress bar gone, which marks the load as finished.
        Host.await(() -> a.galleryItem != null && a.progressBar.getVisibility() == View.GONE);
        assertTrue(a.galleryItems.isEmpty());
    }

    /** A brand with no pictures of its own whose keyword has default ones (Clinic) shows those on its dashboard. */
    @Test
    public void dashboardFallsBackToTheKeywordsPictures() throws Exception {
        String owner = phone();
        login(owner);
        String body = api().addVisitingCard("1", owner, owner, "a@b.in", owner, "Bhuj", "Care clinic", "", "", "Main road", "", "", "8", "8", "7", "0", "").execute().body();
        // The new brand's id comes from the first entry of the add_visiting array in the reply.
        String id = new JSONObject(body).getJSONArray("add_visiting").getJSONObject(0).getString("brand_id");
        P.setBrandId(app(), id);
        DashBoardActivity a = start(DashBoardActivity.class, "DISS", "1", "brand_id", id, "CAT_ID", "7");
        // Each list must hold two entries; the assertions only check the entry at index 1, which
        // carries the keyword's default picture or title.
        Host.await(() -> a.sliderList.size() == 2 && a.productList.size() == 2 && a.galleryList.size() == 2);
        assertTrue(a.sliderList.get(1).getImage().endsWith("clinic_slide.png"));
        assertEquals("Health check-up", a.productList.get(1).getImageText());
        assertTrue(a.galleryList.get(1).getImage().endsWith("clinic_gallery.png"));
    }

    /** The page's numbers dial, its mail writes, its website and WhatsApp open. */
    @Test
    public void contactsOpenDialerMailWebsiteAndWhatsApp() throws Exception {
        String owner = phone(), brand = unique("Call shop"), id = card(owner, brand, "2");
        // Stores a website, the WhatsApp number 9876500000 and the owner's phone as the page's
        // main info.
        api().addMainInfo("1", id, "https://call.example.org", "9876500000", "", "9-6", owner).execute();
        login(phone());
        DetailPageActivity a = page(id, brand);
        // Both number fields dial the owner's phone, so each data string is "tel:" plus that
        // phone.
        assertEquals("tel:" + owner, click(a.mobileText1).getDataString());
        assertEquals("tel:" + owner, click(a.mobileText2).getDataString());
        Intent mail = click(a.emailText).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("a@b.in", mail.getData().getSchemeSpecificPart());
        assertEquals("https://call.example.org", click(a.websitesButton).getStringExtra("NEWSITE"));
        // The chat link puts 91 in front of the ten-digit number, so 9876500000 becomes
        // phone=919876500000, and the text parameter is left empty.
        assertEquals("http://api.whatsapp.com/send?phone=919876500000&text=", click(a.chatButton).getDataString());
    }

    /** The buttons open the brand's posts, videos, links and downloads; share sends the page's picture. */
    @Test
    public void buttonsOpenTheBrandsListsAndShareSendsThePicture() throws Exception {
        String brand = unique("List shop"), id = card(phone(), brand, "2");
        login(phone());
        DetailPageActivity a = page(id, brand);
        Intent posts = click(a.recentPostsButton);
        assertEquals(RecentPostActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals(id, posts.getStringExtra("BRAND_ID"));
        assertEquals(VideoListDetailActivity.class.getName(), click(a.recentVideosButton).getComponent().getClassName());
        assertEquals(id, click(a.importantLinkButton).getStringExtra("brand_id"));
        Intent files = click(a.downloadButton);
        assertEquals(DownloadListActivity.class.getName(), files.getComponent().getClassName());
        // "1" is the DIST_ID that page() passed, carried on to the downloads screen as dis_id.
        assertEquals("1", files.getStringExtra("dis_id"));
        a.shareButton.performClick();
        // Sharing starts its Intent only after the picture has loaded, so the test polls with
        // peek, which leaves the Intent queued for the read below.
        Host.await(() -> { System.gc(); return shadowOf(app()).peekNextStartedActivity() != null; }); // collections while the picture loads, as on a busy device
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must contain the page's own encodedName after "name=".
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("name=" + a.encodedName));
        assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme()); // Android refuses a file:// Uri to another app
    }

    /** The page's bell and the dashboard's notify each send the typed message to the brand's followers. */
    @Test
    public void notifySendsTheMessageToFollowers() throws Exception {
        // The brand belongs to the logged-in owner, so the page shows the bell the test presses.
        String owner = phone(), brand = unique("Notice shop"), id = owner(owner, brand);
        DetailPageActivity a = page(id, brand);
        a.notificationButton.performClick();
        send("Sale today");
        // Also waits for the progress bar to leave the visible state, so the page has finished
        // handling the send before the dashboard starts.
        Host.await(() -> pushed(id, "Sale today") && a.progressBar.getVisibility() != View.VISIBLE);
        DashBoardActivity d = start(DashBoardActivity.class, "DISS", "1", "brand_id", id, "CAT_ID", "2");
        Host.await(() -> brand.equals(((TextView) d.findViewById(R.id.txtBrandName)).getText().toString()));
        d.imgNotification.performClick();
        send("Open on Sunday");
        Host.await(() -> pushed(id, "Open on Sunday"));
        // Among the requests whose text is "Open on Sunday", the first must carry district "1",
        // the value the dashboard got as DISS.
        assertEquals("1", StubServer.sent().stream().filter(m -> "Open on Sunday".equals(m.get("text"))).findFirst().map(m -> m.get("distric")).get());
    }
}
