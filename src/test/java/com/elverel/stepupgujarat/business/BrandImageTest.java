/*
 * Each test makes a fresh owner and card, opens an image screen from the dashboard, imitates the
 * picker or ticks an option, submits, and then reads the server back to check that the banner,
 * logo or vision image was set, replaced or cleared. open and pick stand in for the user's taps;
 * dashboard, banner and vision read the brand's stored images.
 */
package com.elverel.stepupgujarat.business;

import static com.elverel.stepupgujarat.business.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brand's pictures set from the owner's dashboard: home banner, logo and vision image. */
@RunWith(RobolectricTestRunner.class)
public class BrandImageTest {
    /**
     * Host keeps one server per run, so this only makes sure it is up before any test.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** The screen that the owner's loaded dashboard opens from the view, as Android starts it. */
    static <T extends Activity> T open(String id, String brand, int view, Class<T> type) {
        return fromDashboard(id, brand, view, type);
    }

    /** Taps the view that opens the picker and hands back a picked picture as the picker does. */
    static void pick(Activity a, int view) throws Exception {
        allowStorage();
        a.findViewById(view).performClick();
        // The picker's answer is a file Uri of a new 400 by 300 picture under the path extra, sent
        // to the screen's latest for-result request.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", Uri.fromFile(picture(400, 300))));
    }

    /** The brand as its dashboard reads it from the server. */
    static JSONObject dashboard(String id) throws Exception {
        // The dashboard call returns an array whose first object holds the brand.
        return new JSONArray(api().getNewHomeDashboard("1", id, "2", "1").execute().body()).getJSONObject(0);
    }

    static String banner(String id) throws Exception {
        // home_slider is an array of arrays, and the first banner is at [0][0].
        return dashboard(id).getJSONArray("home_slider").getJSONArray(0).getJSONObject(0).getString("image");
    }

    static JSONObject vision(String id) throws Exception {
        // The key is vison, as the server sends it.
        return dashboard(id).getJSONArray("vison").getJSONArray(0).getJSONObject(0);
    }

    static String uploads() throws Exception {
        // Uploads are served from the stub's base URL under uploads/, so a URL with that prefix
        // marks a stored upload.
        return Host.server().baseUrl() + "uploads/";
    }

    /** The banner screen shows the brand beside its category's image; a picked image submitted becomes the home banner and the profile opens. */
    @Test
    public void pickedBannerIsAdded() throws Exception {
        // A fresh number and name per test keep the tests from seeing each other's cards.
        String owner = phone(), brand = unique("Banner shop"), id = owner(owner, brand);
        HomeImageSetActivity a = open(id, brand, R.id.lineHome, HomeImageSetActivity.class);
        Host.await(() -> brand.equals(shown(a, R.id.txtBrand)));
        assertEquals(owner, shown(a, R.id.txtPhone));
        pick(a, R.id.lineImageGet);
        // getCheckBox selects the picked image before OK submits.
        a.getCheckBox.performClick();
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        // The submit leaves the profile screen as the next started activity.
        assertEquals(VisitingCardProfileActivity.class.getName(), started());
        assertTrue(banner(id).startsWith(uploads()));
    }

    /** With a banner already set, the category's image submitted replaces it. */
    @Test
    public void categoryImageReplacesTheBanner() throws Exception {
        String owner = phone(), brand = unique("Banner shop"), id = owner(owner, brand);
        // A banner is posted directly so there is one to replace.
        api().addHomeSliderMultipartBasic(text("1"), png("image"), text(id), text(owner), text("")).execute();
        String old = banner(id);
        HomeImageSetActivity a = open(id, brand, R.id.lineHome, HomeImageSetActivity.class);
        // categoryCheckBox picks the category's image instead of a picked one.
        a.categoryCheckBox.performClick();
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        // Still one banner, so it was replaced, not added.
        assertEquals(1, dashboard(id).getJSONArray("home_slider").length());
        assertNotEquals(old, banner(id));
        assertTrue(banner(id).startsWith(uploads()));
    }

    /** A picked logo submitted becomes the card's logo. */
    @Test
    public void pickedLogoIsUploaded() throws Exception {
        String owner = phone(), brand = unique("Logo shop");
        // owner() runs inside the call, logging in and making the card before the dashboard opens.
        LogoImgSelectActivity a = open(owner(owner, brand), brand, R.id.relLogo, LogoImgSelectActivity.class);
        pick(a, R.id.lineImageGet);
        a.getCheckBox.performClick();
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        // The logo screen reports back with RESULT_OK rather than starting another screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(field(owner, "logo").startsWith(uploads()));
    }

    /** Remove, submitted, clears the card's logo. */
    @Test
    public void removedLogoIsCleared() throws Exception {
        String owner = phone(), brand = unique("Logo shop"), id = owner(owner, brand);
        // A logo is uploaded first so that removing it has an effect to check.
        api().updateLogoImage(text("1"), png("image"), text(id)).execute();
        LogoImgSelectActivity a = open(id, brand, R.id.relLogo, LogoImgSelectActivity.class);
        // On this screen categoryCheckBox is the remove option.
        a.categoryCheckBox.performClick();
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("", field(owner, "logo"));
    }

    /** A picked vision image is added; picked again later it replaces that one. */
    @Test
    public void visionImageIsAddedThenReplaced() throws Exception {
        String brand = unique("Vision shop"), id = owner(phone(), brand);
        String first = null;
        // Two rounds through the same screen: the first adds an image and the second replaces it.
        for (int n = 0; n < 2; n++) {
            VisionImageSelectActivity a = open(id, brand, R.id.lineVision, VisionImageSelectActivity.class);
            pick(a, R.id.lineImageGet);
            a.getCheckBox.performClick();
            a.findViewById(R.id.btnOk).performClick();
            Host.await(a::isFinishing);
            assertTrue(vision(id).getString("image").startsWith(uploads()));
            // Only the first round's URL is kept for the comparison.
            if (first == null) first = vision(id).getString("image");
        }
        // A single vision entry after two uploads shows that the second replaced the first.
        assertEquals(1, dashboard(id).getJSONArray("vison").getJSONArray(0).length());
        assertNotEquals(first, vision(id).getString("image"));
    }

    /** Remove, submitted, clears the brand's vision image. */
    @Test
    public void removedVisionImageIsCleared() throws Exception {
        String brand = unique("Vision shop"), id = owner(phone(), brand);
        // Posted directly so there is a vision image to remove.
        api().addVisionImage(text("1"), text(id), png("image")).execute();
        VisionImageSelectActivity a = open(id, brand, R.id.lineVision, VisionImageSelectActivity.class);
        // catCheckBox is the remove option here.
        a.catCheckBox.performClick();
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("", vision(id).getString("image"));
    }

    /** The dashboard of a brand with a vision image shows that image, not the create prompt. */
    @Test
    public void dashboardShowsTheVisionImage() throws Exception {
        String brand = unique("Vision shop"), id = owner(phone(), brand);
        api().addVisionImage(text("1"), text(id), png("image")).execute();
        // Started with the extras that fromDashboard uses: DISS 1, the brand id and category 2.
        DashBoardActivity d = start(DashBoardActivity.class, "DISS", "1", "brand_id", id, "CAT_ID", "2");
        // The brand name shown marks the dashboard as loaded before the visibilities are checked.
        Host.await(() -> brand.equals(shown(d, R.id.txtBrandName)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.imgAds).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.relCreateVision).getVisibility());
    }
}
