/*
 * Tests of the home screen that MainActivity hosts, run against the stub server set up once per
 * class; Host.settle runs after each test. home() logs in a fresh user, opens the home and waits
 * until the bottom category list has an adapter, which shows that the first load has reached the
 * views. Many expectations are read from ApiClient.getService() with the same district, so they
 * follow whatever data the server holds instead of fixed numbers. Taps are checked through the
 * Intent or class that Home.started and Home.startedClass report, or through the shadow of
 * HomeFragment.activity when a result has to be fed back.
 */
package com.elverel.stepupgujarat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;
import com.elverel.stepupgujarat.sliderView.SliderLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.feed.SponsorResponseCallback;
import app.network.ApiClient;
import retrofit2.Call;

/** The home screen inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Runs Host.settle after every test, before the next test opens the home again.
     */
    @After
    public void settle() throws Exception {
        Host.settle();
    }

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /**
     * Takes the SliderLayout's first child as its ViewPager; the cast fails if the layout puts any
     * other view first.
     */
    private static ViewPager pages(View v, int slider) {
        return (ViewPager) ((SliderLayout) v.findViewById(slider)).getChildAt(0);
    }

    private static View home() throws Exception {
        // A new phone on each call gives each test a user with no earlier cards or adverts.
        Home.user(Home.phone());
        View v = Home.open().getView();
        Host.await(() -> ((RecyclerView) v.findViewById(R.id.scrollerBottomCategory)).getAdapter() != null);
        return v;
    }

    @Test
    public void bootShowsTheDistrictsUserCount() throws Exception {
        TextView shown = home().findViewById(R.id.txtDisView);
        // The count comes from the dis_app_count field of the first record of the dis_app_count
        // array in the home service reply for the same district.
        String count = Home.first(ApiClient.getService().getHomeService(Home.DIST, "3"), null).getJSONArray("dis_app_count")
                .getJSONObject(0).getString("dis_app_count");
        Host.await(() -> shown.getText().length() > 0);
        // The view shows the compact form of the number, so the expected text is the same
        // formatting applied to the server's count.
        assertEquals(MediaUtils.formatCompactNumber(Integer.valueOf(count)), shown.getText().toString());
    }

    @Test
    public void festivalAndHomeSlidersShowTheirOwnImages() throws Exception {
        View v = home();
        // Waits for the festival pages first; by then the home slider has also been filled, so
        // both counts are read at once.
        Host.await(() -> pages(v, R.id.festiveSlider).getAdapter().getCount() > 0);
        assertEquals(1, pages(v, R.id.festiveSlider).getAdapter().getCount()); // the all-district festival image of seed.json
        assertEquals(1, pages(v, R.id.sliderHome).getAdapter().getCount()); // Rajkot's home image
    }

    @Test
    public void categoriesAndABannerThatOpensItsLink() throws Exception {
        Home.banner("https://example.org/" + Home.unique("offer"));
        View v = home();
        int top = Home.first(ApiClient.getService().getTopCategory(Home.DIST, "3"), null).getJSONArray("top_category").length();
        // The top category list shows one item more than the server's top_category array, for
        // example 5 categories give 6 items.
        assertEquals(top + 1, ((RecyclerView) v.findViewById(R.id.scrollerTopCategory)).getAdapter().getItemCount());
        ViewPager banners = pages(v, R.id.slider);
        ((View) banners.getAdapter().instantiateItem(banners, 0)).performClick(); // the newest banner
        assertEquals(NotificationWebActivity.class.getName(), Home.startedClass());
    }

    @Test
    public void aUserWithoutACardIsAskedToCreateOne() throws Exception {
        View v = home();
        // Only after the card prompt is visible is the create-card image checked as visible too.
        Host.await(() -> v.findViewById(R.id.lineVisit).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, v.findViewById(R.id.imgVisit).getVisibility());
    }

    @Test
    public void aCardOwnerSeesTheirCard() throws Exception {
        String phone = Home.phone();
        Home.card(phone);
        // The expected name is read from the first brand_name entry the server lists for this
        // phone.
        String name = Home.first(ApiClient.getService().getDetailsPageInNumber(Home.DIST, phone, "3"), null)
                .getJSONArray("brand_name").getJSONObject(0).getString("brand_name");
        Home.user(phone);
        View v = Home.open().getView();
        // Waits until the bottom prompt shows this brand's name, which marks the card as loaded.
        Host.await(() -> ((TextView) v.findViewById(R.id.txtBottomPromptBrandName)).getText().toString().equals(name));
        assertEquals(View.GONE, v.findViewById(R.id.lineVisit).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.reee).getVisibility()); // a slider picture: no code fills the words below it
        for (int id : new int[]{R.id.txtBrand, R.id.txtPhone, R.id.txtAddHome}) assertEquals("", ((TextView) v.findViewById(id)).getText().toString());
        for (int id : new int[]{R.id.txtBrand, R.id.txtPhone, R.id.txtAddHome, R.id.imgCall, R.id.imgLocationHome})
            assertFalse(v.findViewById(id).isShown()); // hidden with the details layout, not empty beside the picture
    }

    /** A video advert of the logged-in user, as the sponsor add screen posts it. */
    private static String advert() throws Exception {
        // A unique title lets the waits below tell this advert apart from earlier ones on the
        // shared server.
        String title = Home.unique("Advert ");
        // The session's OTP phone ties the advert to the logged-in user, and the start date is
        // today.
        ApiClient.getService().addSponAdverType1(Home.text(""), Home.text(Home.DIST), Home.text(title), Home.text("https://example.org"),
                Home.text("About"), Home.text("https://www.youtube.com/watch?v=abcdefghijk"), null, Home.text(HomeFragment.session.getOtpPhone(Home.app())),
                Home.text("Tester"), Home.text("1"), Home.text("Day"), Home.text("7"), Home.text(LocalDate.now().toString())).execute();
        return title;
    }

    @Test
    public void theUsersSponsorVideoAdvertShows() throws Exception {
        View v = home();
        // The advert is added after the home opened, so the home only shows it once
        // fetchAdvertisements runs again.
        String title = advert();
        HomeFragment.fetchAdvertisements(); // as the sponsor screens do after a save
        Host.await(() -> ((TextView) v.findViewById(R.id.txtBrandNameSpon)).getText().toString().equals(title));
        // The video area of the sponsor card is visible once the title is shown.
        assertEquals(View.VISIBLE, v.findViewById(R.id.relVideoBottom).getVisibility());
    }

    @Test
    public void pullToRefreshShowsANewBannerAndSearchOpens() throws Exception {
        View v = home();
        ViewPager banners = pages(v, R.id.slider);
        // Counts the banners before adding one, so the wait below expects exactly one more.
        int before = banners.getAdapter().getCount();
        Home.banner("https://example.org/" + Home.unique("new"));
        SwipeRefreshLayout pull = v.findViewById(R.id.pullToRefresh);
        // Setting the spinner on first lets the assertion after the wait show that the refresh
        // turned it off.
        pull.setRefreshing(true);
        // SwipeRefreshLayout gives no getter for its listener, so reflection reads the private
        // mListener field; this depends on that field's name in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener"); // what a swipe calls
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        Host.await(() -> banners.getAdapter().getCount() == before + 1);
        assertFalse(pull.isRefreshing());
        v.findViewById(R.id.cardSearch1).performClick();
        assertEquals(SearchActivity.class.getName(), Home.startedClass());
        Host.touch(v.findViewById(R.id.relShareApp)); // the Share App tile shares the app
        assertEquals(Intent.ACTION_SEND, Home.started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Host.touch(v.findViewById(R.id.txtVoice)); // the search card's Voice: the recognizer's words open the search
        ShadowActivity main = shadowOf(HomeFragment.activity);
        Intent listen = main.getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        // Feeds a RESULT_OK reply with the single word "tea" back to the recognizer Intent the
        // Voice tap started.
        main.receiveResult(listen, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("tea"))));
        Intent search = Home.started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("tea", search.getStringExtra("SearchText"));
    }

    @Test
    public void addButtonOffersTheAddScreens() throws Exception {
        home().findViewById(R.id.floating_action_button).performClick();
        // The latest dialog is the add menu that the floating button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNews).performClick();
        assertEquals(AddNewsPaperActivity.class.getName(), Home.startedClass());
    }

    @Test
    public void quizTileAsksForAQuizPictureBeforeTheQuizList() throws Exception {
        View v = home();
        // Clearing targetClass first makes the last assertion prove that this click set it to
        // QuizListActivity.
        MediaUtils.targetClass = null;
        v.findViewById(R.id.lineQuiz).performClick(); // the user has no quiz picture yet
        Intent next = Home.started();
        assertEquals(GetOnlyProfileImgActivity.class.getName(), next.getComponent().getClassName());
        // ISUPDATE true is sent with the picture screen.
        assertTrue(next.getBooleanExtra("ISUPDATE", false));
        assertEquals(QuizListActivity.class, MediaUtils.targetClass);
    }

    @Test
    public void anAdvertOwnerSeesTheCardWithTheHomeAndSponsorEditsIt() throws Exception {
        Home.user(Home.phone());
        // The advert exists before the home opens, so the first load finds it and no extra fetch
        // is needed.
        String title = advert();
        View v = Home.open().getView();
        TextView name = v.findViewById(R.id.txtBrandNameSpon);
        // A width above zero means the card has been laid out, so the click below reaches a
        // measured button.
        Host.await(() -> name.getText().toString().equals(title) && name.getWidth() > 0); // laid out on the card
        v.findViewById(R.id.btnPromoteSpo).performClick();
        assertEquals(EditSponsorActivity.class.getName(), Home.startedClass());
    }

    @Test
    public void theDistrictsAdvertHeadsThePosts() throws Exception {
        Home.user(Home.phone());
        advert();
        // The advert's id comes from the first advert the server lists for the session's phone.
        String id = Home.first(ApiClient.getService().getUserSponAdve(HomeFragment.session.getOtpPhone(Home.app())), null).getString("adve_id");
        ApiClient.getService().setSponAdverYesNo(id, "1", "").execute(); // the admin shows it
        RecyclerView posts = Home.open().getView().findViewById(R.id.recycler_view);
        // Row 0 of the post list is the one expected to hold the advert.
        View head = Home.row(posts, 0);
        assertEquals(View.VISIBLE, head.findViewById(R.id.sponsorLayout).getVisibility());
        for (int control : new int[]{R.id.statusButton, R.id.editButton, R.id.deleteButton, R.id.downloadButton, R.id.shareButton})
            assertFalse(head.findViewById(control).isShown()); // a post's own controls: the advert has none
        assertTrue(head.findViewById(R.id.whatsAppButton).isShown()); // "Edit ad", the owner's
        Host.touch(head.findViewById(R.id.playButton));
        // The play button passes the video id from the YouTube link, abcdefghijk.
        assertEquals("abcdefghijk", Home.started().getStringExtra("VIDEOID"));
        Host.touch(head.findViewById(R.id.postedByText)); // the advert's link
        // The link the advert was saved with is passed on as NEWSITE.
        assertEquals("https://example.org", Home.started().getStringExtra("NEWSITE"));
    }

    @Test
    public void aUserWithoutAnAdvertKeepsAnEmptyCard() throws Exception {
        View v = home();
        // The fresh user has no advert, so the server's reply for this phone lists none.
        Call<String> mine = ApiClient.getService().getUserSponAdve(HomeFragment.session.getOtpPhone(Home.app()));
        // Calling onResponse directly with the reply of a blocking execute runs the callback at
        // once, with no wait.
        new SponsorResponseCallback().onResponse(mine, mine.execute()); // as the home hears it after a card save
        // With no advert in the reply the sponsor title stays empty.
        assertEquals("", ((TextView) v.findViewById(R.id.txtBrandNameSpon)).getText().toString());
    }

    @Test
    public void aTapOnTheFestivalSlidersFirstPageOpensItsImage() throws Exception {
        ViewPager festival = pages(home(), R.id.festiveSlider);
        // Waits for at least one festival page before building page 0.
        Host.await(() -> festival.getAdapter().getCount() > 0);
        ((View) festival.getAdapter().instantiateItem(festival, 0)).performClick();
        assertEquals(ZoomFestivalActivity.class.getName(), Home.startedClass());
    }

    @Test
    public void addButtonsBookRowOpensTheBookForm() throws Exception {
        home().findViewById(R.id.floating_action_button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.btnBook).performClick();
        // The book row starts AddBookActivity with FROMMAIN set to true.
        Intent next = Home.started();
        assertEquals(AddBookActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FROMMAIN", false));
        // The row's click also closes the add menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void theJobTileShowsTheJobCornersWords() throws Exception {
        View tile = home().findViewById(R.id.btnPlacementCorner);
        tile.performClick();
        assertEquals(JobListingActivity.class.getName(), Home.startedClass());
        // The tile's label is the job_corner_eng string from the app's resources.
        assertEquals(Home.app().getString(R.string.job_corner_eng), ((TextView) tile.findViewById(R.id.lblJobCorner)).getText().toString());
    }

    @Test
    public void aCardSavedFromTheHomeOpensNothingOnReturn() throws Exception {
        home().findViewById(R.id.lineVisit).performClick();
        // The card screen started by the tap is taken from MainActivity's shadow, so its result
        // can be delivered back.
        ShadowActivity main = shadowOf(HomeFragment.activity);
        main.receiveResult(main.getNextStartedActivity(), Activity.RESULT_OK, null); // the card screen saves with no data
        // A RESULT_OK with null data must not lead the home to start any further screen.
        assertNull(Home.started());
    }
}
