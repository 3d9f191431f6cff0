/*
 * Robolectric tests for the notices list, the notice, PDF and web viewers, the admin's notice
 * tools, the pop-up ad editor and the user profile, each run against the test back end. Every test
 * first runs login, which keeps the number N.login returns in phone. Tests post data through
 * N.api(), open or follow a screen, act on its views and then check the screen, the toasts or what
 * the server returns afterwards. postNotice and newest work as a pair: the address postNotice
 * returns is read back from the head of the server's notice list.
 */
package com.elverel.stepupgujarat.notices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.application.MainApplication;
import com.elverel.stepupgujarat.binder.NotificationListActivity;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.PositiveWorldFragment;
import app.sync.BookmarkStore;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The notices page, the admin's notice tools, the viewers and the profile. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * The current test's number; later steps use it as regi_no, as the post's number and inside
     * the expected token "tok" + phone.
     */
    private String phone;

    /**
     * Runs before each test, so phone is always set before any test body reads it.
     */
    @Before
    public void login() throws Exception {
        phone = N.login(N.phone());
    }

    /** The notices page as a push of type 32 opens it from the home screen. */
    private static NotificationListActivity notices() {
        // The list is reached through the home screen's push handling instead of being opened
        // directly, so the test covers that route as well.
        N.open(MainActivity.class, "ISPUSH", true, "TYPE", "32");
        return Host.follow(NotificationListActivity.class);
    }

    /**
     * Reads page "1" of the notices and returns the "image" of the first entry in "notify", so
     * this relies on the server listing the newest notice first.
     */
    private static String newest() throws Exception {
        return N.json(N.api().getAllNotifications("1")).getJSONArray("notify").getJSONObject(0).getString("image");
    }

    /** A notice image posted as the admin's create screen posts it; returns its address. */
    private static String postNotice() throws Exception {
        RequestBody png = RequestBody.create(MediaType.parse("image/*"), new byte[]{1});
        // The unique file name makes the returned address distinct from earlier posts, and
        // execute() completes before newest() reads the list back.
        N.api().addQuoteBackImage(MultipartBody.Part.createFormData("image", N.unique("n") + ".png", png), N.text("0")).execute();
        return newest();
    }

    @Test
    public void pushOpensTheNoticesWithTheLatestMessage() throws Exception {
        // The notice is posted before the push so that it is already on the server when the list
        // screen loads.
        String image = postNotice();
        N.push("type", "44", "text", "Your news is approved");
        NotificationListActivity list = notices();
        N.row(list.findViewById(R.id.recyclerView), 0);
        // The fragment tagged "tag" holds the loaded items, and its first item must be the notice
        // that was just posted.
        assertEquals(image, ((PositiveWorldFragment) list.getSupportFragmentManager().findFragmentByTag("tag")).notifyItems.get(0).getImage());
        // The push's text has to appear in the message line above the list.
        assertEquals("Your news is approved", ((TextView) list.findViewById(R.id.txtMsgStepup)).getText().toString());
    }

    @Test
    public void imageNoticeOpensZoomableAndPdfGoesToAViewer() throws Exception {
        postNotice();
        // Tapping the picture in the first row must open the detail screen, and for an image that
        // screen stays open.
        N.row(notices().findViewById(R.id.recyclerView), 0).itemView.findViewById(R.id.imgToday).performClick();
        assertFalse(Host.follow(NotificationDetailActivity.class).isFinishing());
        // With ISIMAGE false, the detail screen passes the PDF on as an ACTION_VIEW intent of type
        // application/pdf and then finishes itself.
        Activity pdf = N.open(NotificationDetailActivity.class, "PDF_NAME", "https://example.org/a.pdf", "ISIMAGE", false);
        Intent viewer = N.started();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void aNoticeRowShowsItsPictureAndNoButtonsThatDoNothing() throws Exception {
        postNotice();
        View row = N.row(notices().findViewById(R.id.recyclerView), 0).itemView;
        // Each of these views must be hidden on a plain notice row.
        for (int id : new int[]{R.id.imgZoom, R.id.imgShare, R.id.imgShare1, R.id.imgShare2, R.id.imgEdit1, R.id.imgEdit11, R.id.imgEdit12,
                R.id.imgNoti1, R.id.imgNoti11, R.id.imgNoti12, R.id.lineDelete, R.id.lineDelete1, R.id.lineDelete2, R.id.lineDeleteDel}) {
            // The resource entry name is used as the failure message, so a failure names the view
            // that is showing.
            assertFalse(row.getResources().getResourceEntryName(id), row.findViewById(id).isShown());
        }
        assertTrue(row.findViewById(R.id.imgToday).isShown()); // the picture, which opens the notice
    }

    @Test
    public void httpsLinksLoadInsideOthersGoToTheBrowser() {
        // An https address is loaded inside webView1 and shown under the given title.
        Activity web = N.open(NotificationWebActivity.class, "NEWSITE", "https://example.org/q", "NEWSITETITLE", "Quiz");
        assertEquals("https://example.org/q", shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("Quiz", ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
        // An http address is not loaded; the screen sends it out as an intent with that Uri.
        N.open(NotificationWebActivity.class, "NEWSITE", "http://example.org/p", "NEWSITETITLE", "");
        assertEquals(Uri.parse("http://example.org/p"), N.started().getData());
    }

    @Test
    public void adminSendsTheVisitingCardPushToEveryBrand() throws Exception {
        // The visiting card for phone gives the send a brand whose token can be checked
        // afterwards.
        N.card(phone);
        DetailNotiListActivity a = N.open(DetailNotiListActivity.class);
        Host.await(() -> a.progressBar.getVisibility() == View.GONE); // every district's brands are in
        // Counting the calls before the click means only the calls made by this click are
        // measured.
        long before = N.count("services/send_all_visitingcrd_notifiction");
        a.sendButton.performClick();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        // The header has to show exactly the number of send calls the click made, one for each
        // brand loaded.
        assertEquals(a.headerText.getText().toString(), "" + (N.count("services/send_all_visitingcrd_notifiction") - before));
        // The call for this phone's regi_no must carry the token "tok" + phone.
        assertEquals("tok" + phone, N.sent("services/send_all_visitingcrd_notifiction", "regi_no", phone).get("token"));
    }

    @Test
    public void adminAddsTheNoticeDrawnOnScreenWhenNoImageIsPicked() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage, where the drawing goes
        NotificationImageCreationActivity a = N.open(NotificationImageCreationActivity.class);
        // The gallery pick is cancelled, so no image is chosen and Add falls back to the drawing
        // on screen.
        a.findViewById(R.id.relClickGallery).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        a.findViewById(R.id.relAdd).performClick();
        // Add asks for confirmation first; the positive button lets the upload go ahead.
        N.press(DialogInterface.BUTTON_POSITIVE);
        Host.await(() -> "Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The posted notice is the drawn image, and the screen returns to its initial layout.
        assertTrue(newest().endsWith("steup_oo.png"));
        assertEquals(View.VISIBLE, a.initialLayout.getVisibility());
    }

    @Test
    public void websiteViewerShowsThePageAndOpensTheStorePage() {
        // FROMUSEFULINK and APPSITE make relSubmit open the store page for the package named in
        // APPSITE.
        Activity w = N.open(WebsiteViewActivity.class, "NEWSITE", "https://example.org/l", "NEWSITETITLE", "L",
                "FROMUSEFULINK", true, "APPSITE", "org.example.app");
        assertEquals("https://example.org/l", shadowOf((WebView) w.findViewById(R.id.webView1)).getLastLoadedUrl());
        w.findViewById(R.id.relSubmit).performClick();
        assertEquals(Uri.parse("market://details?id=org.example.app"), N.started().getData());
    }

    @Test
    public void pdfShowsThroughTheViewerAndIsBookmarked() {
        String id = N.unique("b");
        // The address contains a space so that its encoding can be checked.
        PdfActivity a = N.open(PdfActivity.class, "PDFFILE", "https://example.org/b 1.pdf", "PDFNAME", "B", "PDFID", id, "isbookmark", true);
        // The file address is form-encoded and appended to the gview URL: ":" becomes %3A, "/"
        // becomes %2F and the space becomes "+".
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fexample.org%2Fb+1.pdf", shadowOf(a.pdfWebView).getLastLoadedUrl());
        // The icon toggles the bookmark: the first click stores the id and shows the toast, and
        // the second click removes it.
        a.bookmarkIcon.performClick();
        assertTrue(new BookmarkStore(a).isBookBookmarked(id));
        assertEquals("Successfully added in your favourite list.", ShadowToast.getTextOfLatestToast());
        a.bookmarkIcon.performClick();
        assertFalse(new BookmarkStore(a).isBookBookmarked(id));
    }

    /**
     * Opens a text pop-up (ADTYPE "3") with no image or link, switched on (ADFLAG "1"), for
     * district "1".
     */
    private static PopUpDetailActivity popUp(String id, String text) {
        return N.open(PopUpDetailActivity.class, "ADIMGE", "", "ADID", id, "ADFLAG", "1", "ADTEXT", text, "ADLINK", "", "ADTYPE", "3", "dis_id", "1");
    }

    /**
     * Returns the first ad of the brand's first ads_img group on the dashboard for district "1",
     * so each test reads back the ad it made.
     */
    private static JSONObject ad(String brand) throws Exception {
        return new JSONArray(N.api().getNewHomeDashboard("1", brand, "", "").execute().body())
                .getJSONObject(0).getJSONArray("ads_img").getJSONArray(0).getJSONObject(0);
    }

    @Test
    public void ownerEditsThePopUpTextAndSwitchesItOff() throws Exception {
        String brand = N.card(phone);
        // Creates a type "3" pop-up with the text "Old"; the server answers with the new ad's id.
        String id = N.json(N.api().addAdsImageFields("1", brand, "3", "", "Old", "")).getString("id");
        PopUpDetailActivity a = popUp(id, "Old");
        a.infoInput.setText("New");
        a.updateButton.performClick();
        // The update finishes the screen with RESULT_OK only after the server has answered, so the
        // test waits for it before reading the ad back.
        Host.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("New", ad(brand).getString("text"));
        // The screen is reopened with the saved text, as the list would open it, before the switch
        // is turned off.
        a = popUp(id, "New");
        // The switch is marked pressed before the click, as a finger's touch would leave it;
        // afterwards the ad's flag must read "0".
        a.yesNoSwitch.setPressed(true);
        a.yesNoSwitch.performClick();
        Host.await(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", ad(brand).getString("flag"));
    }

    @Test
    public void anImagePopUpShowsItsPictureWithoutThePlaceholder() throws Exception {
        // An image pop-up (ADTYPE "1") whose picture is served by the test server.
        PopUpDetailActivity a = N.open(PopUpDetailActivity.class, "ADIMGE", Host.server().baseUrl() + "static/ad.png", "ADID", "1",
                "ADFLAG", "1", "ADTEXT", "", "ADLINK", "", "ADTYPE", "1", "dis_id", "1");
        // Once the picture is loaded, imageSection shows it and the placeholder adsImageView is
        // hidden.
        assertEquals(View.VISIBLE, a.imageSection.getVisibility());
        assertEquals(View.GONE, a.adsImageView.getVisibility());
    }

    @Test
    public void profileCountsTheUsersPosts() throws Exception {
        // A single newspaper post made with this phone, so the profile's count must read "1".
        N.api().addNewsRead(N.text("1"), N.text("p" + phone), N.text("u"), N.text("a"), N.text(phone), null).execute();
        UserProfileActvity p = N.open(UserProfileActvity.class);
        Host.await(() -> p.findViewById(R.id.progress_event).getVisibility() == View.GONE);
        assertEquals(phone, p.phoneText.getText().toString());
        assertEquals("1", ((TextView) p.findViewById(R.id.txtCntNewspaper)).getText().toString());
        // With one post, the newspaper entry is shown and the verify list stays hidden.
        assertEquals(View.VISIBLE, p.findViewById(R.id.clickNewspaper).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.lineVerifyList).getVisibility());
    }

    @Test
    public void festivalNoticeNeedsADate() {
        NotificationImageCreationActivity a = N.open(NotificationImageCreationActivity.class);
        // Choosing a festival notice brings up the date field.
        a.findViewById(R.id.relClickFestival).performClick();
        assertTrue(a.dateEditText.isShown()); // the date it asks for is on screen
        a.findViewById(R.id.relAdd).performClick();
        // Add with no date is refused with the toast (which has a trailing space) and with
        // "Required" on the field.
        assertEquals("Select Date ", ShadowToast.getTextOfLatestToast());
        assertEquals("Required", a.dateEditText.getError().toString());
    }

    /** The notice with no section request is in first, so the feed, reversed once when all are in, shows it last. */
    @Test
    public void noticesFeedIsReversedOnceAllSectionsAreIn() throws Exception {
        // The stored feed is emptied, so only this test's three pushes are in it.
        MainApplication.getDatabaseHelper(N.app()).getWritableDatabase().execSQL("delete from KANO_NOTI_TAB");
        // The type-31 push is sent first, followed by two type-37 pushes.
        for (String type : new String[]{"31", "37", "37"}) {
            // Each push refers to a post of its own; the unique address keeps the news ids apart.
            String id = N.json(N.api().addNewsRead(N.text("1"), N.text("p"), N.text(N.unique("https://n")), N.text("a"), N.text(phone), null)).getJSONArray("add_news").getJSONObject(0).getString("news_id");
            N.push("type", type, "id", id, "number", phone, "text", "New post", "message", "1", "district_name", "Kutch");
        }
        KanoNotificationActivity k = N.open(KanoNotificationActivity.class);
        N.row(k.recyclerView, 2);
        // With three items and the feed reversed, the first one in sits at index 2, and its date
        // field holds the push type "31".
        assertEquals("31", k.feedItems.get(2).date);
    }

    /** The profile's business row opens the user's own business page (it crashed for want of ISVERIFIED). */
    @Test
    public void businessRowOpensTheOwnBusinessPage() throws Exception {
        String brand = N.card(phone);
        // The profile's business row has to open the page for the card made above.
        N.open(UserProfileActvity.class).findViewById(R.id.lineDetail).performClick();
        DetailPageActivity page = Host.follow(DetailPageActivity.class);
        // The page's services and gallery are drawn before the test ends: an answer still on its way
        // would reach this page during the next test, whose context no longer serves it.
        Host.await(() -> brand.equals(page.brandId) && page.productLayout != null && page.productLayout.getChildCount() > 0 && !page.galleryItems.isEmpty());
    }
}
