package com.elverel.stepupgujarat.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiClient;

/** Promoting a brand (SPON-18 to SPON-20): plans, home image, verification request. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {
    private static final String VERIFY_ADMIN = "5550100001";

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** A card of phone's in district 1, as the add-card screen posts it; its brand_id. */
    private static String card(String phone) throws Exception {
        String body = ApiClient.getService().addVisitingCard("1", phone, phone, "", phone, "", "Tea Stall", "", "", "Main Rd", "", "", "", "1", "1", "0", "")
                .execute().body();
        return new JSONObject(body).getJSONArray("add_visiting").getJSONObject(0).getString("brand_id");
    }

    /** The card as the server holds it. */
    private static JSONObject stored(PromoteDetailPageActivity a) throws Exception {
        JSONArray cards = new JSONObject(ApiClient.getService().getVisitingCardNumber("1", a.getIntent().getStringExtra("regi_no")).execute().body())
                .getJSONArray("visitingcard");
        for (int i = 0; ; i++) {
            if (cards.getJSONObject(i).getString("brand_id").equals(a.getIntent().getStringExtra("brand_id"))) {
                return cards.getJSONObject(i);
            }
        }
    }

    /** The promote screen as the brand dashboard opens it, once its plans are in. */
    private static PromoteDetailPageActivity promote(String phone, String image) throws Exception {
        Spon.user(phone);
        Intent i = new Intent(Spon.app(), PromoteDetailPageActivity.class).putExtra("dis_name", "Kutch").putExtra("brand_image", image)
                .putExtra("prm_img_id", "").putExtra("dist_id_brand", "1").putExtra("brand_id", card(phone)).putExtra("brand_name", "Tea Stall")
                .putExtra("brand_cate_name", "Food").putExtra("brand_cate", "1").putExtra("regi_no", phone).putExtra("city_village_id", "")
                .putExtra("bran_add", "Main Rd").putExtra("fromWhere", 1);
        PromoteDetailPageActivity a = Robolectric.buildActivity(PromoteDetailPageActivity.class, i).setup().get();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void screenShowsTheBrandAndThePlans() throws Exception {
        PromoteDetailPageActivity a = promote(Spon.phone(), "");
        assertEquals("Tea Stall", a.brandNameText.getText().toString());
        assertEquals(2, a.planSpinner.getCount());
        Host.await(() -> ((TextView) a.findViewById(R.id.txtBrand)).getText().toString().equals("Tea Stall"));
    }

    @Test
    public void pickedHomeImageWaitsUnshownForPayment() throws Exception {
        String me = Spon.phone();
        PromoteDetailPageActivity a = promote(me, "");
        shadowOf(Spon.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.imageLine.performClick();
        shadowOf(a).receiveResult(Spon.started(), Activity.RESULT_OK, new Intent().putExtra("path", Spon.pictureFile()));
        a.getCheck.performClick();
        assertTrue(a.getCheck.isChecked() && !a.categoryCheck.isChecked());
        a.okButton.performClick();
        Intent pay = Spon.started();
        assertTrue(pay.getDataString(), pay.getDataString().startsWith("http://api.whatsapp.com/send"));
        assertEquals("0", stored(a).getString("verified"));
        JSONObject home = new JSONArray(ApiClient.getService().getNewDetailsPage("1", a.getIntent().getStringExtra("brand_id"), "0").execute().body())
                .getJSONObject(0).getJSONArray("homslider").getJSONObject(0);
        assertTrue(home.getString("image").contains("/uploads/"));
        String shown = ApiClient.getService().getSliderImageService("1", "3").execute().body();
        assertTrue(!shown.contains(home.getString("image")));
    }

    @Test
    public void adminVerifiesTheBrand() throws Exception {
        PromoteDetailPageActivity a = promote(VERIFY_ADMIN, "https://example.org/home.png");
        a.okButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(VisitingCardProfileActivity.class.getName(), Spon.started().getComponent().getClassName());
        assertEquals("1", stored(a).getString("verified"));
    }

    @Test
    public void submitWithoutAHomeImageSendsNothing() throws Exception {
        String me = Spon.phone();
        PromoteDetailPageActivity a = promote(me, "");
        a.categoryCheck.performClick();
        a.okButton.performClick();
        assertEquals("Please Select Home Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }
}
