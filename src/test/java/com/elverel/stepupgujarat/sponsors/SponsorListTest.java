/*
 * Covers where a user reaches adverts and how they are listed and shown. Every test first posts
 * adverts through Spon's API helpers and logs a user in. It then opens the list, home, profile,
 * zoom or quiz screen and checks the rows, controls, launched intents or pushes that result.
 * Owners only see their own adverts and no admin controls, while the fixed admin phones see every
 * advert, the display switch and the add button.
 */
package com.elverel.stepupgujarat.sponsors;

import static com.elverel.stepupgujarat.sponsors.Spon.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import app.callbacks.PreferenceStore;
import app.feed.HomeFragment;
import stubs.server.StubServer;

/** Where adverts are reached, listed and shown: home menu, profile, list, home card, zoom, quiz sponsors. */
@RunWith(RobolectricTestRunner.class)
public class SponsorListTest {
    private static UserSponsorListActivity list(String phone) throws Exception {
        // The list loads the adverts of whoever is logged in, so the user is set before the screen
        // is built.
        user(phone);
        return Robolectric.buildActivity(UserSponsorListActivity.class).setup().get();
    }

    private static RecyclerView rows(UserSponsorListActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    @Test
    public void userListsOwnAdvertsWithoutAdminControls() throws Exception {
        String me = phone(), title = unique("Mine");
        advert(me, title, "1");
        // An advert from another phone checks that the owner's list leaves it out.
        advert(phone(), unique("Theirs"), "1");
        UserSponsorListActivity a = list(me);
        View row = row(rows(a), 0).itemView;
        assertEquals(1, rows(a).getAdapter().getItemCount());
        assertEquals(title, ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // Without admin rights, each row's display switch and the add button stay hidden.
        assertEquals(View.GONE, row.findViewById(R.id.swDisplay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.relFab).getVisibility());
    }

    @Test
    public void adminListsEveryAdvertAndAddsMore() throws Exception {
        String title = unique("Other");
        advert(phone(), title, "1");
        UserSponsorListActivity a = list(LIST_ADMIN);
        // The admin list includes another user's advert. row() waits until that title has loaded.
        row(rows(a), title);
        a.findViewById(R.id.relFab).performClick();
        started(AddSponserAdvActivity.class);
    }

    @Test
    public void switchShowsAndHidesAnAdvert() throws Exception {
        // The advert belongs to SWITCH_ADMIN, so its row in that user's list has the display
        // switch.
        String title = unique("Shown"), id = advert(SWITCH_ADMIN, title, "1");
        UserSponsorListActivity a = list(SWITCH_ADMIN);
        View sw = row(rows(a), title).findViewById(R.id.swDisplay);
        assertEquals("0", stored(id).getString("is_display"));
        // Each tap flips is_display on the server; waiting for the progress bar ensures the
        // request has ended before the check.
        sw.performClick();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals("1", stored(id).getString("is_display"));
        sw.performClick();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals("0", stored(id).getString("is_display"));
    }

    @Test
    public void notifyIconSendsTheRenewalPush() throws Exception {
        String title = unique("Renew"), id = advert(SWITCH_ADMIN, title, "1");
        UserSponsorListActivity a = list(SWITCH_ADMIN);
        // The push that the tap causes is recorded at index before, which is where the next two
        // lines look for it.
        int before = StubServer.sent().size();
        row(rows(a), title).findViewById(R.id.imgNoti).performClick();
        Host.await(() -> StubServer.sent().size() > before);
        Map<String, String> push = StubServer.sent().get(before);
        // A renewal push has type 56, and its text includes the advert's end date as the server
        // holds it.
        assertEquals("56", push.get("type"));
        assertTrue(push.get("text"), push.get("text").contains(stored(id).getString("end_date")));
    }

    @Test
    public void rowOpensTheEditForm() throws Exception {
        String me = phone(), id = advert(me, "Edit me", "1");
        row(rows(list(me)), 0).itemView.performClick();
        Intent edit = started(EditSponsorActivity.class);
        assertEquals(id, edit.getStringExtra("ADV_ID"));
        // A row opens the edit form for that advert in renewal mode.
        assertTrue(edit.getBooleanExtra("fromRenew", false));
    }

    private static void menuSponsor(HomeFragment home) {
        home.getView().findViewById(R.id.floating_action_button).performClick();
        // The home button opens a menu dialog, and lineAdv is its sponsor entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.lineAdv).performClick();
    }

    @Test
    public void homeMenuOpensAddFirstThenEdit() throws Exception {
        String me = phone();
        user(me);
        HomeFragment home = home();
        menuSponsor(home);
        // With no advert yet, the menu opens the add form.
        started(AddSponserAdvActivity.class);
        advert(me, "Mine", "1");
        menuSponsor(home);
        // Once the user owns an advert, the same menu on the same fragment opens the edit form
        // instead.
        assertTrue(started(EditSponsorActivity.class).getBooleanExtra("FROMUSER", false));
    }

    @Test
    public void profileOpensTheEditFormOfTheOwnAdvert() throws Exception {
        String me = phone();
        advert(me, "Profile", "1");
        user(me);
        Robolectric.buildActivity(UserProfileActvity.class).setup().get().findViewById(R.id.clickSponsoner).performClick();
        assertTrue(started(EditSponsorActivity.class).getBooleanExtra("FROMUSER", false));
    }

    @Test
    public void homeCardShowsTheAdvertAndZoomsItsShownImages() throws Exception {
        // Type "3" is a gallery advert. Three images are added and the third is hidden, so only
        // two are shown.
        String me = phone(), title = unique("Card"), id = advert(me, title, "3");
        galleryImage(id);
        galleryImage(id);
        api().setSponMultiImgYesNo(galleryImage(id), "0").execute();
        user(me);
        View home = home().getView();
        ViewGroup products = home.findViewById(R.id.linearProduct);
        // Forces a fresh fetch after the adverts were posted, so the home card shows the new
        // advert.
        HomeFragment.fetchAdvertisements();
        Host.await(() -> products.getChildCount() == 2);
        assertEquals(title, ((TextView) home.findViewById(R.id.txtBrandNameSpon)).getText().toString());
        assertEquals("About " + title, ((TextView) home.findViewById(R.id.txtDescSpon)).getText().toString());
        products.getChildAt(0).findViewById(R.id.imgProduct).performClick();
        ZoomSponsorActivity zoom = Robolectric.buildActivity(ZoomSponsorActivity.class, started(ZoomSponsorActivity.class)).setup().get();
        // The zoom pager pages through the two shown images only.
        assertEquals(2, ((ViewPager) zoom.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void quizSponsorsShowTheDistrictBanners() throws Exception {
        user(phone());
        api().addHomeSliderMultipart(text("1"), picture(), text("1"), text(phone()), text("https://example.org"), text("1")).execute();
        // The number of banners comes from the server after the upload, so the assertion does not
        // depend on what earlier tests posted.
        int banners = new JSONArray(api().getSliderImageService("1", "3").execute().body()).getJSONObject(0).getJSONArray("slider_image").length();
        // Clearing the cached banner list makes the quiz screen load its banners from the server.
        PreferenceStore.saveBannerList(Robolectric.buildActivity(FragmentActivity.class).get(), new ArrayList<>()); // none cached yet
        QuizSponsorActivity a = Robolectric.buildActivity(QuizSponsorActivity.class).setup().get();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals(banners, ((ViewPager) a.slider.getChildAt(0)).getAdapter().getCount());
    }
}
