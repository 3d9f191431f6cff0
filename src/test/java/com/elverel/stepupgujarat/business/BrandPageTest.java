/*
 * Tests the brand page, the owner's dashboard and the contact, service and product editors against
 * the server that Host.server starts. Each test creates its own owner number and a uniquely named
 * brand. It opens the screen with the extras its caller would pass and waits on Host.await,
 * because screens fill their views from asynchronous calls. Where one screen starts another for a
 * result, the test takes the requested intent, starts that activity from it by hand, and later
 * feeds the child's result code back to the same request.
 */
package com.elverel.stepupgujarat.business;

import static com.elverel.stepupgujarat.business.Biz.*;
import static org.junit.Assert.assertEquals;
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

/** The brand page, the owner's dashboard and its editors. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageTest {
    /**
     * Runs once before any test of the class, so every test shares one server and the data earlier
     * tests left there; unique brand names keep the tests apart.
     */
    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** The public brand page shows the card and counts the visit on the server; the owner's own page shows its header too. */
    @Test
    public void brandPageShowsTheCardAndCountsTheView() throws Exception {
        String owner = phone(), brand = unique("Page shop");
        login(phone());
        // The viewer is logged in under a fresh number, not the owner's. The id returned by card
        // is passed as the "brand_id" extra.
        DetailPageActivity a = start(DetailPageActivity.class, "brand_id", card(owner, brand, "2"), "DIST_ID", "1", "CAT_ID", "2");
        Host.await(() -> brand.equals(shown(a, R.id.txtBrandName)));
        assertEquals("Electronics", shown(a, R.id.txtSubCat));
        assertEquals(owner, shown(a, R.id.txtMob1));
        // This new card has been opened exactly once, so its stored "view" field must read "1".
        Host.await(() -> "1".equals(field(owner, "view")));
        login(owner);
        DetailPageActivity mine = start(DetailPageActivity.class, "FROMDEEP", false, "PHONENO", owner, "FROMSTATUS", true,
                "isLoginWithNo", true, "ISVERIFIED", "0"); // my page, as the profile opens it
        Host.await(() -> owner.equals(shown(mine, R.id.txtMob1)));
        assertEquals("Electronics", shown(mine, R.id.txtSubCat));
        // Both screens load the same card, so the place shown publicly and on the owner's page
        // must match, whatever its value.
        assertEquals(shown(a, R.id.txtPlace), shown(mine, R.id.txtPlace));
    }

    /** The owner's dashboard shows the brand, its number and its viewers. */
    @Test
    public void dashboardShowsTheBrand() throws Exception {
        String owner = phone(), brand = unique("Dash shop");
        DashBoardActivity a = start(DashBoardActivity.class, "DISS", "1", "brand_id", owner(owner, brand), "CAT_ID", "2");
        Host.await(() -> brand.equals(shown(a, R.id.txtBrandName)));
        assertEquals(owner, shown(a, R.id.txtMob1));
        // Nobody has opened this new brand's page, so the count reads "0 Viewers".
        assertEquals("0 Viewers", shown(a, R.id.txtCount));
    }

    /** Edit information loads the brand's contacts and saves the changed ones. */
    @Test
    public void editInformationSavesContacts() throws Exception {
        String owner = phone();
        owner(owner, unique("Info shop"));
        EditInformationActivity a = start(EditInformationActivity.class, "dis_id", "1");
        // The first phone field is waited on because the contacts arrive asynchronously; the
        // WhatsApp field is filled by the same load.
        Host.await(() -> owner.equals(a.phone1Field.getText().toString()));
        assertEquals(owner, a.whatsappField.getText().toString());
        a.websiteField.setText("https://info.example.org");
        a.noticeField.setText("Closed on Sunday");
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("https://info.example.org", field(owner, "website_link"));
        assertEquals("Closed on Sunday", field(owner, "notis"));
    }

    /** A service added with its picture is listed; its edited name is saved. */
    @Test
    public void serviceIsAddedAndEdited() throws Exception {
        String id = owner(phone(), unique("Service shop"));
        allowStorage();
        ServiceProductListActivity list = start(ServiceProductListActivity.class, "dis_id", "1", "CAT_ID", "2", "keyword_id", "3");
        Host.await(() -> list.progressBar.getVisibility() != View.VISIBLE);
        list.findViewById(R.id.relAdd).performClick();
        // The list's request intent is kept so the add screen can be started from it and its
        // result returned to the list against the same request.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        AddServiceProductActivity add = start(AddServiceProductActivity.class, asked);
        add.findViewById(R.id.btnSelectImg).performClick();
        // Answers the image picker with a 400x300 picture under the "path" extra, the form in
        // which the add screen reads the picked picture.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", Uri.fromFile(picture(400, 300))));
        add.serviceNameInput.setText("Repairs");
        add.findViewById(R.id.btnSubmit).performClick();
        Host.await(add::isFinishing);
        // The list reloads only once it gets the add screen's result code, which is why the single
        // row is waited on after this.
        shadowOf(list).receiveResult(asked, shadowOf(add).getResultCode(), null);
        Host.await(() -> count(list.recyclerView) == 1);
        row(list.recyclerView, 0).findViewById(R.id.lineEdit).performClick();
        EditServiceProductActivity edit = start(EditServiceProductActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("Repairs", edit.productNameInput.getText().toString());
        edit.productNameInput.setText("Repairs and spares");
        edit.findViewById(R.id.btnSubmit).performClick();
        Host.await(edit::isFinishing);
        // Reads the services back for district "1", this brand and category "2". The first entry's
        // "image_text" must hold the edited name.
        String body = api().getSponImageTextImage("1", id, "2").execute().body();
        assertEquals("Repairs and spares", new JSONArray(body).getJSONObject(0).getString("image_text"));
    }

    /** A brand with no services of its own (Clinic) copies its keyword's default ones with the add button. */
    @Test
    public void addButtonCopiesTheKeywordsDefaultServices() throws Exception {
        String owner = phone();
        login(owner);
        // The card is posted straight to the server, and the brand id is taken from the first
        // "add_visiting" entry of the answer.
        String body = api().addVisitingCard("1", owner, owner, "a@b.in", owner, "Bhuj", unique("Copy clinic"), "", "", "Main road", "", "", "8", "8", "7", "0", "").execute().body();
        String id = new JSONObject(body).getJSONArray("add_visiting").getJSONObject(0).getString("brand_id");
        // Stores the new id as the current brand, so the list loads this brand's services.
        P.setBrandId(app(), id);
        ServiceProductListActivity list = start(ServiceProductListActivity.class, "dis_id", "1", "CAT_ID", "7", "keyword_id", "8");
        Host.await(() -> count(list.recyclerView) == 2 && list.addButton.getVisibility() == View.VISIBLE);
        list.addButton.performClick();
        // Once the add button has been clicked, the count stays at two but the first product's
        // flag becomes "0".
        Host.await(() -> !list.products.isEmpty() && "0".equals(list.products.get(0).getFlag()) && count(list.recyclerView) == 2);
        assertTrue(api().getSponImageTextImage("1", id, "7").execute().body().contains("\"Health check-up\""));
    }
}
