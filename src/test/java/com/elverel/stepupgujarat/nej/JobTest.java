/*
 * Tests the job screens through helpers inherited from Nej. job seeds jobs on the server, list
 * opens JobListingActivity as a user of a district, card finds a row once the adapter's jobs hold
 * it, and server or sent reads the outcome from the server. jobListView holds the user's district,
 * allJobsView district 0 and specificJobsView the other districts, and FROMPROFILE switches to the
 * user's own jobs. Further tests cover the job pager's hide and share, the add and edit form, the
 * three-job limit, and saving and sharing a full-screen festival image through the FileProvider.
 */
package com.elverel.stepupgujarat.nej;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.beans.JobPosting;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.JobListAdapter;

public class JobTest extends Nej {

    static JobListingActivity list(String phone, String dist, boolean mine) throws Exception {
        // Logs phone in with district dist and opens the job list, or the user's own jobs when
        // mine is true.
        return open(JobListingActivity.class, phone, dist, mine);
    }

    static JobListAdapter.JobViewHolder card(RecyclerView rv, String post) {
        // Matches on getPost in the adapter's jobs, waiting until the list holds the job.
        return card(rv, () -> ((JobListAdapter) rv.getAdapter()).jobs, j -> ((JobPosting) j).getPost().equals(post));
    }

    static JSONObject server(String phone, String post) throws Exception {
        // The user's own job with this post, from the getUserJob reply under job_corner, or null
        // if the server has none.
        return mine(API.getUserJob(phone), "job_corner", "post", post);
    }

    @Test
    public void nej14_ownDistrictAllGujaratAndOtherDistrictsFillTheThreeGrids() throws Exception {
        String own = unique("Clerk"), all = unique("Driver"), other = unique("Cook");
        // Each phone() call yields a new number, so the viewer owns none of these jobs.
        job("3", own, phone());
        job("0", all, phone());
        job("1", other, phone());
        JobListingActivity screen = list(phone(), "3", false);
        JobListAdapter.JobViewHolder h = card(screen.jobListView, own);
        // Checks that the header title keeps a width beside the header's buttons at phone size.
        titled(screen);
        // A non-admin looking at another user's job sees neither the notify control nor the delete
        // container.
        assertEquals(View.GONE, h.notiImage.getVisibility());
        assertEquals(View.GONE, h.deleteContainer.getVisibility());
        card(screen.allJobsView, all);
        card(screen.specificJobsView, other);
    }

    @Test
    public void nej15_myJobsListsTheOwnJobsOfEveryDistrict() throws Exception {
        String phone = phone(), a = unique("MyJob"), b = unique("MyJob");
        job("2", a, phone);
        // A district 0 job still appears in the owner's own list.
        job("0", b, phone);
        list(phone, "3", false).findViewById(R.id.relMyPost).performClick();
        JobListingActivity mine = follow(JobListingActivity.class);
        card(mine.jobListView, a);
        // In the user's own list the row shows its delete container.
        assertEquals(View.VISIBLE, card(mine.jobListView, b).deleteContainer.getVisibility());
    }

    @Test
    public void nej16_aJobOpensInThePagerWhereItsOwnerHidesIt() throws Exception {
        String phone = phone(), post = unique("Zoom");
        job("1", post, phone);
        // Opened as owner (mine true), so the pager page offers the delete control.
        card(list(phone, "1", true).jobListView, post).cardView.performClick();
        ZoomJobActivity zoom = follow(ZoomJobActivity.class);
        // The pager's txtPost shows the post after a leading space, so the match includes it.
        View page = page(zoom.pager, R.id.txtPost, " " + post);
        page.findViewById(R.id.lineDelete).performClick();
        yes();
        // Hiding from the pager finishes it with RESULT_OK, and the server then holds is_display
        // 0.
        Host.await(zoom::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(zoom).getResultCode());
        assertEquals("0", server(phone, post).getString("is_display"));
    }

    @Test
    public void nej16_aReaderSharesAJobFromThePager() throws Exception {
        String post = unique("Share");
        job("1", post, phone());
        ShadowEnvironment.addExternalDir("sdcard"); // a device's shared storage, where the job's picture goes
        card(list(phone(), "1", false).jobListView, post).cardView.performClick();
        ZoomJobActivity zoom = follow(ZoomJobActivity.class);
        Host.touch(page(zoom.pager, R.id.txtPost, " " + post).findViewById(R.id.imgShare));
        // The share starts a chooser; the send intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the touch shared nothing", chooser);
        assertEquals("image/png", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType()); // the job's text drawn as a picture
        assertEquals("content", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme()); // Android refuses a file:// Uri to another app
    }

    @Test
    public void nej17_aTextJobIsAddedLoggedAndMyJobsOpen() throws Exception {
        String phone = phone(), post = unique("Teacher");
        list(phone, "2", false).findViewById(R.id.relFab).performClick();
        AddJobActivity add = follow(AddJobActivity.class);
        // Waits for the form to show with district code 2 preset from the user.
        Host.await(() -> add.scrollContainer.getVisibility() == View.VISIBLE && "2".equals(add.selectedDistrictCode));
        // reltext selects the text job form, whose fields are filled below.
        add.findViewById(R.id.reltext).performClick();
        add.postField.setText(post);
        add.companyField.setText("Vidya School");
        add.qualificationField.setText("B.Ed");
        add.addressField.setText("Anjar");
        add.dateField.setText(day(20));
        add.findViewById(R.id.btnOk).performClick();
        // After saving, the app opens the user's own jobs.
        assertTrue(awaitStart(JobListingActivity.class).getBooleanExtra("FROMPROFILE", false));
        assertEquals("2", server(phone, post).getString("dist_id"));
        // The new job sends a log of type 34 for this phone.
        assertEquals("34", sent(LOG, "number", phone).get("type"));
    }

    @Test
    public void nej18_hidingAJobFromTheListAsksThenHidesIt() throws Exception {
        String phone = phone(), post = unique("Hide");
        job("2", post, phone);
        JobListingActivity mine = list(phone, "2", true);
        card(mine.jobListView, post).deleteContainer.performClick();
        yes();
        // The screen's own jobs list shows the job with is_display 0 before the server is checked.
        Host.await(() -> mine.jobs.stream().anyMatch(j -> j != null && j.getPost().equals(post) && j.getIsDisplay().equals("0")));
        assertEquals("0", server(phone, post).getString("is_display"));
    }

    @Test
    public void nej19_theAdminNotifiesTheCityAndAllGujarat() throws Exception {
        String city = unique("Notify"), all = unique("Notify");
        // One job in district 1 and one in district 0, so each notify control is tried from a
        // different list.
        String cityId = job("1", city, phone()), allId = job("0", all, phone());
        JobListingActivity screen = list(JOB_ADMIN, "1", false);
        card(screen.jobListView, city).notiImage.performClick();
        yes();
        // The city push carries the job's district, 1, as distric.
        assertEquals("1", sent("services/send_job_notifiction", "job_id", cityId).get("distric"));
        card(screen.allJobsView, all).notiImage.performClick();
        yes();
        // The all-districts push goes under admindata with the job's post in its text.
        assertEquals("New Job Posted : " + all, sent("admindata/services/send_all_job_notifiction", "job_id", allId).get("text"));
    }

    @Test
    public void nej20_aFullScreenImageIsSavedAndShared() throws Exception {
        user(phone(), "1");
        // The image URL points at the stub server; FROMONETYPE false.
        ZoomFestivalActivity zoom = Robolectric.buildActivity(ZoomFestivalActivity.class, new Intent(app(), ZoomFestivalActivity.class)
                .putExtra("PDF_NAME", Host.server().baseUrl() + "static/festival.png").putExtra("FROMONETYPE", false)).setup().get();
        Host.await(() -> new File(zoom.prefs.getImgPath(zoom)).length() > 0); // the picture shown is kept as it loads: Share needs no Download
        Host.touch(zoom.findViewById(R.id.zoomShare));
        // Shared before any Download: the Uri already points at the kept file through the
        // packageName + .fileprovider authority.
        Intent shown = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FileProvider.getUriForFile(zoom, zoom.getPackageName() + ".fileprovider", new File(zoom.prefs.getImgPath(zoom))), shown.getParcelableExtra(Intent.EXTRA_STREAM));
        zoom.findViewById(R.id.zoomDownload).performClick();
        // Download confirms with an Image Saved toast.
        Host.await(() -> "Image Saved".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(zoom.prefs.getImgPath(zoom));
        assertTrue(saved.length() > 0);
        zoom.findViewById(R.id.zoomShare).performClick();
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // After Download, Share still sends a content Uri for the same path.
        assertEquals(FileProvider.getUriForFile(zoom, zoom.getPackageName() + ".fileprovider", saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aHiddenJobOpensInTheEditorAndSavingShowsItAgain() throws Exception {
        String phone = phone(), post = unique("Back"), renamed = unique("Again");
        // The new job is hidden on the server before the list opens, so delete and Yes open the
        // editor.
        API.setJobDistrictYesNo(job("3", post, phone), phone, "0").execute();
        card(list(phone, "3", true).jobListView, post).deleteContainer.performClick();
        yes();
        AddJobActivity edit = follow(AddJobActivity.class);
        // Waits for the district spinner's adapter and the job's district code, 3.
        Host.await(() -> edit.districtSpinner.getAdapter() != null && "3".equals(edit.selectedDistrictCode));
        assertEquals(post, edit.postField.getText().toString());
        edit.postField.setText(renamed);
        edit.findViewById(R.id.btnOk).performClick();
        awaitStart(JobListingActivity.class);
        // Saving the edit shows the job again, with is_display 1.
        assertEquals("1", server(phone, renamed).getString("is_display"));
    }

    @Test
    public void threeOwnJobsAreTheLimit() throws Exception {
        String phone = phone();
        for (int i = 0; i < 3; i++) {
            // Three own jobs, in districts 1, 2 and 3.
            job(String.valueOf(1 + i), unique("Limit"), phone);
        }
        open(AddJobActivity.class, phone, "1", false);
        // With three jobs, opening the add screen sends the user to their own jobs instead of the
        // form.
        assertTrue(awaitStart(JobListingActivity.class).getBooleanExtra("FROMPROFILE", false));
    }
}
