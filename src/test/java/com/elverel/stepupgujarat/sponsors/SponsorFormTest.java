/*
 * Drives the advert add form, the edit form and the gallery image screen through their widgets and
 * checks what reaches the stub server. add() and edit() open a form and wait until its spinners,
 * plans or stored advert have loaded. galleryScreen() reaches the image screen through a tap on
 * the edit form's gallery row, as a user would. pick() performs the banner and logo picks, and
 * updateNotices() counts the notices that the stub server records for an advert.
 */
package com.elverel.stepupgujarat.sponsors;

import static com.elverel.stepupgujarat.sponsors.Spon.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The add and edit forms, the gallery and the plans. */
@RunWith(RobolectricTestRunner.class)
public class SponsorFormTest {
    private static AddSponserAdvActivity add(String phone) throws Exception {
        user(phone);
        AddSponserAdvActivity a = Robolectric.buildActivity(AddSponserAdvActivity.class).setup().get();
        // The form only becomes usable once districts, plans and the progress bar have all
        // settled. A districtSpinner count above one means the district list has loaded.
        Host.await(() -> a.districtSpinner.getCount() > 1 && !a.planList.isEmpty() && a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void submittedAdvertIsStoredHiddenUntilPaid() throws Exception {
        String me = phone(), title = unique("Bakery");
        AddSponserAdvActivity a = add(me);
        a.districtSpinner.setSelection(2);
        // The selection listener updates selectedDistId later, so the test waits for it before
        // filling in the rest.
        Host.await(() -> a.selectedDistId.equals(a.districtList.get(2).getDistId()));
        a.titleEdit.setText(title);
        a.descEdit.setText("Fresh bread");
        a.youtubeInput.setText("https://www.youtube.com/watch?v=abcdefghijk");
        a.youtubeRadio.performClick();
        a.dateInput.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 86400000 ms is one day. For example, a range of 7,776,000,000 ms divided by one day
        // gives 90, and rounding absorbs any time-of-day offsets between the two bounds.
        assertEquals(90, Math.round((date.getDatePicker().getMaxDate() - date.getDatePicker().getMinDate()) / 86400000.0)); // up to 90 days on
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> a.dateInput.length() > 0);
        a.findViewById(R.id.btnSubmit).performClick();
        // A successful submit opens the user's advert list.
        started(UserSponsorListActivity.class);
        JSONObject ad = new JSONArray(api().getUserSponAdve(me).execute().body()).getJSONObject(0);
        assertEquals(title, ad.getString("title"));
        // Choosing the YouTube radio is what stores type "1".
        assertEquals("1", ad.getString("type"));
        assertEquals(a.districtList.get(2).getDistId(), ad.getString("dist_id"));
        // A new advert is stored with is_display "0", so it stays hidden until it is paid for.
        assertEquals("0", ad.getString("is_display"));
    }

    @Test
    public void allDistrictsBoxOffersTheAllDistrictPlans() throws Exception {
        AddSponserAdvActivity a = add(phone());
        assertEquals("100", a.planList.get(0).getPay());
        // The all-districts box reloads the plans, which swaps the 100 plan for the 500 one once
        // the progress bar has cleared.
        a.allDistrictCheck.performClick();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals(2, a.planSpinner.getCount());
        assertEquals("500", a.planList.get(0).getPay());
    }

    /** The edit form of the advert as the list opens it, once the advert is in. */
    private static EditSponsorActivity edit(String adveId) {
        // These are the extras that the list sends when it opens an advert for renewal.
        Intent i = new Intent(app(), EditSponsorActivity.class).putExtra("FROMUSER", false).putExtra("FROMHOME", true)
                .putExtra("ADV_ID", adveId).putExtra("fromRenew", true);
        EditSponsorActivity a = Robolectric.buildActivity(EditSponsorActivity.class, i).setup().get();
        // The form can only be edited once the advert is in sponsorList and loading has finished.
        Host.await(() -> !a.sponsorList.isEmpty() && a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    /** The gallery image the edit form lists at pos, opened as a tap opens it. */
    private static EditSponsorMultiActivity galleryScreen(String adveId, int pos) {
        // Tapping the card of the gallery row launches the image screen. The launch intent is
        // consumed and reused to build that screen.
        row(edit(adveId).findViewById(R.id.recyclerGallery), pos).itemView.findViewById(R.id.card).performClick();
        return Robolectric.buildActivity(EditSponsorMultiActivity.class, started(EditSponsorMultiActivity.class)).setup().get();
    }

    private static JSONObject gallery(String adveId, int i) throws Exception {
        // Gallery images are listed in the spons_adsv array of the stored advert.
        return stored(adveId).getJSONArray("spons_adsv").getJSONObject(i);
    }

    @Test
    public void formShowsTheStoredAdvert() throws Exception {
        String me = phone(), id = advert(me, "Tea House", "1");
        galleryImage(id);
        user(me);
        EditSponsorActivity a = edit(id);
        assertEquals("Tea House", a.titleInput.getText().toString());
        assertEquals("About Tea House", a.descriptionField.getText().toString());
        assertTrue(a.youtubeRadio.isChecked());
        // One gallery image was added, so the edit form's gallery shows exactly one row.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerGallery)).getAdapter().getItemCount());
    }

    @Test
    public void savedEditReachesTheServer() throws Exception {
        String me = phone(), id = advert(me, "Old name", "1");
        user(me);
        home();
        EditSponsorActivity a = edit(id);
        a.titleInput.setText("New name");
        a.descriptionField.setText("New text");
        a.submitButton.performClick();
        // The form finishes only after the save request, so the server check that follows sees the
        // update.
        Host.await(a::isFinishing);
        assertEquals("New name", stored(id).getString("title"));
        assertEquals("New text", stored(id).getString("text"));
    }

    @Test
    public void pickedBannerIsSavedWithTheAdvert() throws Exception {
        String me = phone(), id = advert(me, "Banner", "1"), before = stored(id).getString("image");
        user(me);
        home();
        EditSponsorActivity a = edit(id);
        // The banner picker is asked for a width ratio of 3.
        assertEquals(3, pick(a, R.id.relImage).getIntExtra("aspect_ratio_x", 0));
        a.submitButton.performClick();
        Host.await(a::isFinishing);
        assertNotEquals(before, stored(id).getString("image"));
    }

    @Test
    public void galleryImageIsReplaced() throws Exception {
        String me = phone(), id = advert(me, "Gallery", "1");
        galleryImage(id);
        user(me);
        String before = gallery(id, 0).getString("img");
        EditSponsorMultiActivity m = galleryScreen(id, 0);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the card opens the picker. getNextStartedActivity below takes that request, and
        // the result is sent back against it.
        m.findViewById(R.id.card).performClick();
        shadowOf(m).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("uriasas", pictureFile().toString()));
        m.findViewById(R.id.btnSave).performClick();
        Host.await(m::isFinishing);
        assertNotEquals(before, gallery(id, 0).getString("img"));
    }

    @Test
    public void galleryImageIsHidden() throws Exception {
        String me = phone(), id = advert(me, "Two", "1");
        galleryImage(id);
        galleryImage(id);
        user(me);
        EditSponsorMultiActivity m = galleryScreen(id, 0);
        // With two images shown, choosing No hides the first one and closes the screen.
        m.findViewById(R.id.rbNo).performClick();
        Host.await(m::isFinishing);
        assertEquals("0", gallery(id, 0).getString("is_display"));
    }

    @Test
    public void lastShownGalleryImageCannotBeHidden() throws Exception {
        String me = phone(), id = advert(me, "Last", "1");
        // The first image is hidden through the API, so the second one is the only image still
        // shown.
        api().setSponMultiImgYesNo(galleryImage(id), "0").execute();
        galleryImage(id);
        user(me);
        galleryScreen(id, 1).findViewById(R.id.rbNo).performClick();
        assertEquals("One must be selected", ShadowToast.getTextOfLatestToast());
        // Hiding the only shown image is refused: the toast appears and the server still has the
        // image shown.
        assertEquals("1", gallery(id, 1).getString("is_display"));
    }

    /** A picture picked through the picker that the view opens (the banner or the logo); the picker's request. */
    private static Intent pick(EditSponsorActivity a, int view) throws Exception {
        a.findViewById(view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = started(ImagePickerActivity.class);
        try {
            // The app has already kept the file before the NullPointerException can happen, so the
            // pick still counts.
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", pictureFile()));
        } catch (NullPointerException e) {
            // Robolectric's legacy graphics can't decode a file Uri into an ImageView (SDK 35); the app kept the file before that.
        }
        return pick;
    }

    private static long updateNotices(String adveId) {
        // The list is locked while it is streamed, in case the stub server adds to it while the
        // count is taken.
        synchronized (StubServer.sent()) {
            // Only notices of type 58 for this advert's id are counted.
            return StubServer.sent().stream().filter(m -> "58".equals(m.get("type")) && adveId.equals(m.get("id"))).count();
        }
    }

    /** The update notice (58) after a banner-and-logo save goes to the user's district. */
    @Test
    public void updateNoticeNamesTheDistrict() throws Exception {
        String me = phone(), id = advert(me, "District", "1");
        user(me);
        home();
        EditSponsorActivity a = edit(id);
        pick(a, R.id.relImage);
        pick(a, R.id.imgLogo);
        a.submitButton.performClick();
        // The notice must carry district_id "1", which is the district that user() stores.
        Host.await(() -> { synchronized (StubServer.sent()) {
            return StubServer.sent().stream().anyMatch(m -> id.equals(m.get("id")) && "58".equals(m.get("type")) && "1".equals(m.get("district_id"))); } });
    }

    /** A save with a banner, a logo, both or the drawn logo sends the update notice (58) with the advert's id (it sent a request body's text). */
    @Test
    public void updateNoticeNamesTheAdvert() throws Exception {
        String me = phone(), id = advert(me, "Notice", "1");
        user(me);
        home();
        // The drawn logo is written to shared storage, which the shadow environment only provides
        // once a directory like this is added.
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage, where the drawn logo goes
        for (int[] views : new int[][]{{R.id.relImage}, {R.id.imgLogo}, {R.id.relImage, R.id.imgLogo}, {R.id.chkMakeLogo}}) {
            // Each combination gets a fresh form, so no earlier pick carries over into the next
            // save.
            EditSponsorActivity a = edit(id);
            for (int v : views) {
                // The drawn logo is chosen by ticking its box instead of picking a file.
                if (v == R.id.chkMakeLogo) a.useLogoCheck.setChecked(true);
                else pick(a, v);
            }
            long before = updateNotices(id);
            a.submitButton.performClick();
            // The count must rise by exactly one. A save that sends no notice, or sends two, never
            // meets the condition.
            Host.await(() -> updateNotices(id) == before + 1);
        }
    }
}
