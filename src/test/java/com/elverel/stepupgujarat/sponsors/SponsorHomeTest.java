package com.elverel.stepupgujarat.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.QuizSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.ZoomSponsorActivity;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.callbacks.PreferenceStore;
import app.feed.HomeFragment;
import app.network.ApiClient;

/** Where adverts are reached and shown: home, profile, quiz sponsors (SPON-1, SPON-2, SPON-15 to SPON-17). */
@RunWith(RobolectricTestRunner.class)
public class SponsorHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    private static Intent menuSponsor(HomeFragment home) {
        home.getView().findViewById(R.id.floating_action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lineAdv).performClick();
        return Spon.started();
    }

    @Test
    public void homeMenuOpensAddFirstThenEdit() throws Exception {
        String me = Spon.phone();
        Spon.user(me);
        HomeFragment home = Spon.home();
        assertEquals(AddSponserAdvActivity.class.getName(), menuSponsor(home).getComponent().getClassName());
        Spon.advert(me, "Mine");
        Intent edit = menuSponsor(home);
        assertEquals(EditSponsorActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("FROMUSER", false));
    }

    @Test
    public void homeCardShowsTheAdvert() throws Exception {
        String me = Spon.phone(), title = Spon.unique("Card");
        Spon.advert(me, title, "2");
        Spon.user(me);
        HomeFragment home = Spon.home();
        HomeFragment.fetchAdvertisements();
        TextView name = home.getView().findViewById(R.id.txtBrandNameSpon);
        Host.await(() -> name.getText().toString().equals(title));
        assertEquals("About " + title, ((TextView) home.getView().findViewById(R.id.txtDescSpon)).getText().toString());
    }

    @Test
    public void galleryImageOpensTheZoomOfShownImages() throws Exception {
        String me = Spon.phone(), id = Spon.advert(me, "Zoom", "3");
        Spon.galleryImage(id);
        Spon.galleryImage(id);
        ApiClient.getService().setSponMultiImgYesNo(Spon.galleryImage(id), "0").execute();
        Spon.user(me);
        HomeFragment home = Spon.home();
        HomeFragment.fetchAdvertisements();
        ViewGroup products = home.getView().findViewById(R.id.linearProduct);
        Host.await(() -> products.getChildCount() == 2);
        products.getChildAt(0).findViewById(R.id.imgProduct).performClick();
        ZoomSponsorActivity zoom = Robolectric.buildActivity(ZoomSponsorActivity.class, Spon.started()).setup().get();
        assertEquals(2, ((ViewPager) zoom.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void profileOpensTheEditFormOfTheOwnAdvert() throws Exception {
        String me = Spon.phone();
        Spon.advert(me, "Profile");
        Spon.user(me);
        UserProfileActvity profile = Robolectric.buildActivity(UserProfileActvity.class).setup().get();
        profile.findViewById(R.id.clickSponsoner).performClick();
        Intent edit = Spon.started();
        assertEquals(EditSponsorActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("FROMUSER", false));
    }

    @Test
    public void quizSponsorsShowTheDistrictBanners() throws Exception {
        Spon.user(Spon.phone());
        ApiClient.getService().addHomeSliderMultipart(Spon.text("1"), Spon.picture("image"), Spon.text("1"), Spon.text(Spon.phone()),
                Spon.text("https://example.org"), Spon.text("1")).execute();
        int banners = new JSONArray(ApiClient.getService().getSliderImageService("1", "3").execute().body()).getJSONObject(0)
                .getJSONArray("slider_image").length();
        PreferenceStore.saveBannerList(Robolectric.buildActivity(FragmentActivity.class).get(), new ArrayList<>());
        QuizSponsorActivity a = Robolectric.buildActivity(QuizSponsorActivity.class).setup().get();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals(banners, ((ViewPager) a.slider.getChildAt(0)).getAdapter().getCount());
    }
}
