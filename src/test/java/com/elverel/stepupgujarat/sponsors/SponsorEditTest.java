package com.elverel.stepupgujarat.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The edit form and its gallery (SPON-8 to SPON-12). */
@RunWith(RobolectricTestRunner.class)
public class SponsorEditTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** The edit form of adveId as the list opens it, once the advert is in. */
    private static EditSponsorActivity edit(String adveId) {
        Intent i = new Intent(Spon.app(), EditSponsorActivity.class).putExtra("FROMUSER", false).putExtra("FROMHOME", true)
                .putExtra("ADV_ID", adveId).putExtra("fromRenew", true);
        EditSponsorActivity a = Robolectric.buildActivity(EditSponsorActivity.class, i).setup().get();
        Host.await(() -> !a.sponsorList.isEmpty() && a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    private static JSONObject gallery(String adveId, int i) throws Exception {
        return Spon.stored(adveId).getJSONArray("spons_adsv").getJSONObject(i);
    }

    @Test
    public void formShowsTheStoredAdvert() throws Exception {
        String me = Spon.phone(), id = Spon.advert(me, "Tea House");
        Spon.galleryImage(id);
        Spon.user(me);
        EditSponsorActivity a = edit(id);
        assertEquals("Tea House", a.titleInput.getText().toString());
        assertEquals("About Tea House", a.descriptionField.getText().toString());
        assertTrue(a.youtubeRadio.isChecked());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerGallery)).getAdapter().getItemCount());
    }

    @Test
    public void galleryImageIsReplaced() throws Exception {
        String me = Spon.phone(), id = Spon.advert(me, "Gallery");
        Spon.galleryImage(id);
        Spon.user(me);
        String before = gallery(id, 0).getString("img");
        Spon.row(edit(id).findViewById(R.id.recyclerGallery), 0).itemView.findViewById(R.id.card).performClick();
        EditSponsorMultiActivity m = Robolectric.buildActivity(EditSponsorMultiActivity.class, Spon.started()).setup().get();
        shadowOf(Spon.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        m.findViewById(R.id.card).performClick();
        shadowOf(m).receiveResult(Spon.started(), Activity.RESULT_OK, new Intent().putExtra("uriasas", Spon.pictureFile().toString()));
        m.findViewById(R.id.btnSave).performClick();
        Host.await(m::isFinishing);
        assertNotEquals(before, gallery(id, 0).getString("img"));
    }

    @Test
    public void galleryImageIsHidden() throws Exception {
        String me = Spon.phone(), id = Spon.advert(me, "Two");
        String first = Spon.galleryImage(id);
        Spon.galleryImage(id);
        Spon.user(me);
        Intent i = new Intent(Spon.app(), EditSponsorMultiActivity.class).putExtra("IDS", first).putExtra("IMGS", gallery(id, 0).getString("img"))
                .putExtra("IS_DIS", "1").putExtra("cnt_multi_img", 1).putExtra("newProductArrayListsize", 2);
        EditSponsorMultiActivity m = Robolectric.buildActivity(EditSponsorMultiActivity.class, i).setup().get();
        m.findViewById(R.id.rbNo).performClick();
        Host.await(m::isFinishing);
        assertEquals("0", gallery(id, 0).getString("is_display"));
    }

    @Test
    public void savedEditReachesTheServer() throws Exception {
        String me = Spon.phone(), id = Spon.advert(me, "Old name");
        Spon.user(me);
        Spon.home();
        EditSponsorActivity a = edit(id);
        a.titleInput.setText("New name");
        a.descriptionField.setText("New text");
        a.submitButton.performClick();
        Host.await(a::isFinishing);
        assertEquals("New name", Spon.stored(id).getString("title"));
        assertEquals("New text", Spon.stored(id).getString("text"));
    }

    @Test
    public void renewalOffersTheDistrictPlans() throws Exception {
        String me = Spon.phone(), id = Spon.advert(me, "Renew");
        Spon.user(me);
        EditSponsorActivity a = edit(id);
        Host.await(() -> !a.planList.isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.linePlan).getVisibility());
        assertEquals("100", a.planList.get(0).getPay());
        assertEquals(2, a.planSpinner.getCount());
    }
}
