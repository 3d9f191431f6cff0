/*
 * Exercises the brand promotion screen against the stub server, and nothing is paid in any test.
 * promote() registers a fresh user and adds a visiting card through the API. It then opens the
 * screen with the extras the dashboard sends and waits for the plans to load. Each test acts on
 * the screen and checks either its widgets or the brand page the server returns through page() and
 * verified(). Those helpers read the brand id back from the activity's own intent, so they always
 * see the brand that the screen shows.
 */
package com.elverel.stepupgujarat.sponsors;

import static com.elverel.stepupgujarat.sponsors.Spon.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceStore;

/** Promoting a brand: plans, home image, verification; nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {

    /** The promote screen of a new card of phone's, as the brand dashboard opens it, once its plans are in. */
    private static PromoteDetailPageActivity promote(String phone, String image) throws Exception {
        // The user must be logged in and registered before the card is added, because the card is
        // posted under this phone.
        user(phone);
        // The response wraps the new card in add_visiting[0], and its brand_id is the key that
        // both the screen and page() use.
        String brand = new JSONObject(api().addVisitingCard("1", phone, phone, "", phone, "", "Tea Stall", "", "", "Main Rd", "", "", "", "1", "1", "0", "")
                .execute().body()).getJSONArray("add_visiting").getJSONObject(0).getString("brand_id");
        // An empty brand_image means the brand has no home image yet.
        // submitWithoutAHomeImageSendsNothing relies on this, while adminVerifiesTheBrand passes a
        // URL to get past that check.
        Intent i = new Intent(app(), PromoteDetailPageActivity.class).putExtra("dis_name", "Kutch").putExtra("brand_image", image)
                .putExtra("prm_img_id", "").putExtra("dist_id_brand", "1").putExtra("brand_id", brand).putExtra("brand_name", "Tea Stall")
                .putExtra("brand_cate_name", "Food").putExtra("brand_cate", "1").putExtra("regi_no", phone).putExtra("city_village_id", "")
                .putExtra("bran_add", "Main Rd").putExtra("fromWhere", 1);
        // setup() takes the activity through create, start and resume, so its plan request is
        // already under way.
        PromoteDetailPageActivity a = Robolectric.buildActivity(PromoteDetailPageActivity.class, i).setup().get();
        // The progress bar goes back to GONE once the plan request has finished, so callers can
        // read planSpinner straight away.
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    /** The brand's page as the server holds it. */
    private static JSONObject page(PromoteDetailPageActivity a) throws Exception {
        // The server answers with an array, and only its first element describes the brand.
        return new JSONArray(api().getNewDetailsPage("1", a.getIntent().getStringExtra("brand_id"), "0").execute().body()).getJSONObject(0);
    }

    /**
     * The flag sits in brand_name[0]. The tests compare it as the strings "0" and "1".
     */
    private static String verified(PromoteDetailPageActivity a) throws Exception {
        return page(a).getJSONArray("brand_name").getJSONObject(0).getString("verified");
    }

    @Test
    public void screenShowsTheBrandAndThePlans() throws Exception {
        PromoteDetailPageActivity a = promote(phone(), "");
        assertEquals("Tea Stall", a.brandNameText.getText().toString());
        // The stub server holds two plans for district 1.
        assertEquals(2, a.planSpinner.getCount());
    }

    /** My cards' Promote names the card's sub-category as the brand's category, not the district. */
    @Test
    public void promoteFromMyCardsNamesTheSubCategory() throws Exception {
        String phone = phone();
        user(phone);
        // The district name is set to Kutch so that the assertion below can tell the sub-category
        // apart from the district.
        PreferenceStore.getInstance().setDistrictHome(app(), "1");
        PreferenceStore.getInstance().setDistrictHomeName(app(), "Kutch");
        api().addVisitingCard("1", phone, phone, "", phone, "", "Volt Shop", "", "", "Main Rd", "", "", "", "3", "2", "0", "").execute();
        VisitingCardProfileActivity mine = Robolectric.buildActivity(VisitingCardProfileActivity.class).setup().get();
        // Tapping only has a card to act on once the profile screen has loaded the pending cards.
        Host.await(() -> !mine.pendingCards.isEmpty());
        Host.touch(mine.findViewById(R.id.imgQuestion));
        // started() checks that the tap launched the promote screen and consumes that intent; the
        // same intent then builds the screen under test.
        PromoteDetailPageActivity a = Robolectric.buildActivity(PromoteDetailPageActivity.class, started(PromoteDetailPageActivity.class)).setup().get();
        assertEquals("Electronics", a.categoryText.getText().toString());
    }

    @Test
    public void pickedHomeImageWaitsUnshownForPayment() throws Exception {
        PromoteDetailPageActivity a = promote(phone(), "");
        // The permission is granted first so that the tap goes straight to the picker, which
        // started(ImagePickerActivity.class) then expects.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.imageLine.performClick();
        // receiveResult hands the picker's answer back to the request it belongs to. The path
        // extra carries the Uri of a real PNG.
        shadowOf(a).receiveResult(started(ImagePickerActivity.class), Activity.RESULT_OK, new Intent().putExtra("path", pictureFile()));
        a.getCheck.performClick();
        // The two boxes exclude each other: ticking getCheck leaves categoryCheck clear.
        assertTrue(a.getCheck.isChecked() && !a.categoryCheck.isChecked());
        a.okButton.performClick();
        assertTrue(started(null).getDataString().startsWith("http://api.whatsapp.com/send")); // the payment is asked for by chat
        // The upload is stored, but the brand stays unverified because no payment was made.
        assertEquals("0", verified(a));
        String image = page(a).getJSONArray("homslider").getJSONObject(0).getString("image");
        // The uploaded image is kept on the brand's page under an /uploads/ path.
        assertTrue(image, image.contains("/uploads/"));
        // The image is missing from the district 1 slider for language 3, which matches what
        // user() sets, so the home screen does not show it.
        assertFalse(api().getSliderImageService("1", "3").execute().body().contains(image));
    }

    @Test
    public void adminVerifiesTheBrand() throws Exception {
        // This uses a fixed number, not a generated phone(), together with a home image URL, so
        // the submit passes the image check and raises a confirmation dialog.
        PromoteDetailPageActivity a = promote("5550100001", "https://example.org/home.png");
        a.okButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog returns to the card profile screen; the call asserts that and
        // consumes the intent.
        started(VisitingCardProfileActivity.class);
        // Unlike the generated phone in pickedHomeImageWaitsUnshownForPayment, this path leaves
        // the brand verified.
        assertEquals("1", verified(a));
    }

    @Test
    public void submitWithoutAHomeImageSendsNothing() throws Exception {
        PromoteDetailPageActivity a = promote(phone(), "");
        a.categoryCheck.performClick();
        a.okButton.performClick();
        // The toast confirms that the image check stopped the submit.
        assertEquals("Please Select Home Image", ShadowToast.getTextOfLatestToast());
        // The progress bar never left GONE, which shows that no request was started.
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }
}
