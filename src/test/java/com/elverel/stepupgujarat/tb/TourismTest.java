/*
 * Robolectric tests of the tourism screens. Each test first seeds places through Tb's API calls,
 * then logs in, drives the list, detail, add and edit screens and checks what they show. It also
 * checks which requests the server recorded and what the server returns afterwards. Screens are
 * opened with start or follow, so that close can destroy them after each test. Waits go through
 * Host.await and idle because the screens load their data asynchronously.
 */
package com.elverel.stepupgujarat.tb;

import static com.elverel.stepupgujarat.tb.Tb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.binder.TourismActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test makes its own names and phones, so data that other tests leave on the server does not
 * collide.
 */
@RunWith(RobolectricTestRunner.class)
public class TourismTest {
    /**
     * Logging in with ADMIN is what shows a row's notify control in adminNotifiesAboutAPlace;
     * abcdefghijk is the id that the detail screen must pass on from VIDEO.
     */
    static final String ADMIN = "5550100000", VIDEO = "https://www.youtube.com/watch?v=abcdefghijk";

    @After
    public void close() {
        // Runs after every test, pass or fail, so no screen carries over into the next one.
        closeAll();
    }

    static TourismListActivity list(boolean mine) {
        // FROMPROFILE true opens the signed-in user's own places, false the reader's list; returns
        // after the first load ends.
        TourismListActivity a = start(TourismListActivity.class, new Intent().putExtra("FROMPROFILE", mine));
        idle(a.progressBar);
        return a;
    }

    static AddTourismActivity editing(String id) {
        // Opens the add screen in edit mode for the given place of district 1 and waits for its
        // data.
        AddTourismActivity a = start(AddTourismActivity.class, new Intent().putExtra("FROMEDIT", true).putExtra("tour_id", id).putExtra("dis_id", "1"));
        idle(a.progressBar);
        return a;
    }

    @Test // own district's places, then the next district's; no row controls for a reader
    public void listShowsOwnAndOtherDistricts() throws Exception {
        String here = unique("Lake"), there = unique("Fort");
        tour("1", phone(), here);
        // Another phone's place in district 2 shows in specificList, the list of the next
        // district.
        tour("2", phone(), there);
        login(phone());
        TourismListActivity a = list(false);
        // The other district's list fills after the first, so the test waits for it before
        // reading.
        Host.await(() -> count(a.specificList) > 0);
        assertEquals(here + " (Kutch)", name(row(a.gridView, here)));
        assertEquals(there + " (Ahmedabad)", name(row(a.specificList, there)));
        assertEquals(View.GONE, view(row(a.gridView, here), R.id.imgNoti).getVisibility());
        assertEquals(View.GONE, view(row(a.gridView, here), R.id.lineDelete).getVisibility());
    }

    @Test // my places of all districts; at 15 no add button, and the add screen sends back
    public void myPlaces() throws Exception {
        String user = phone();
        // i from 0 to 7 goes to district 1 and i from 8 to 14 to district 3, so the list starts
        // with Kutch and ends with Rajkot.
        for (int i = 0; i < 15; i++) tour(i < 8 ? "1" : "3", user, unique("Spot"));
        // Another user's place must not count towards the 15.
        tour("1", phone(), unique("Other"));
        login(user);
        TourismListActivity a = list(true);
        assertEquals(15, count(a.gridView));
        assertTrue(name(row(a.gridView, 0)).endsWith(" (Kutch)") && name(row(a.gridView, 14)).endsWith(" (Rajkot)"));
        assertEquals(View.GONE, a.fabLayout.getVisibility());
        assertTrue(shown(a, R.id.txtNote).startsWith("Here is a limit of maximum 15 posts."));
        // Opened directly at the limit, the add screen finishes by itself; await polls isFinishing
        // on the new activity.
        Host.await(start(AddTourismActivity.class, new Intent())::isFinishing);
        // It must open the list of the user's own places, with FROMPROFILE true.
        TourismListActivity mine = follow(TourismListActivity.class);
        idle(mine.progressBar);
        assertTrue(mine.getIntent().getBooleanExtra("FROMPROFILE", false));
    }

    @Test // the owner hides a place; log push; reload
    public void ownerHidesAPlace() throws Exception {
        String user = phone(), name = unique("Pond"), id = tour("1", user, name);
        login(user);
        TourismListActivity a = list(true);
        click(row(a.gridView, name), R.id.lineDelete);
        // lineDelete only asks first; yes() presses the dialog's positive button.
        yes();
        // Waits both for the logged push of type 63 and for the reload to end before reading the
        // button.
        Host.await(() -> sent("services/send_all_notifiction", "id", id, "type", "63") && a.progressBar.getVisibility() == View.GONE);
        // Once the place is hidden, the button offers Show.
        assertEquals("Show", shown(row(a.gridView, name), R.id.imgDelete));
    }

    @Test // the admin's push about a place
    public void adminNotifiesAboutAPlace() throws Exception {
        String name = unique("Palace"), id = tour("1", phone(), name);
        login(ADMIN);
        click(row(list(false).gridView, name), R.id.imgNoti);
        yes();
        // The text is a fixed prefix plus the name, e.g. "New Tourism Available : Palace 12".
        Host.await(() -> sent("services/send_tourisam_notifiction", "tour_id", id, "text", "New Tourism Available : " + name, "type", "19"));
    }

    @Test // the info buttons show the texts the home screen keeps
    public void infoButtons() throws Exception {
        login(phone());
        JSONArray box = new JSONArray(API.getHomeService("1", "3").execute().body()).getJSONObject(0).getJSONArray("app_box");
        String[] text = new String[99];
        // Texts are indexed by their type in a 99-slot array, so a type of 99 or more would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < box.length(); i++) text[box.getJSONObject(i).getInt("type")] = box.getJSONObject(i).getString("text");
        keep("TOURISM", text[2]); // as the home screen keeps them
        keep("BOOK", text[3]);
        // list(false) returns the activity itself, so click finds relSubmit on it; BookTest.main
        // does the same for the book screen.
        click(list(false), R.id.relSubmit);
        assertEquals(text[2], message());
        click(BookTest.main(false), R.id.relSubmit);
        assertEquals(text[3], message());
    }

    @Test // a card opens the place: text, map button, videos
    public void cardOpensThePlace() throws Exception {
        String name = unique("Desert"), id = tour("1", phone(), name);
        // The video is linked before the viewer logs in, so the detail screen has exactly one
        // related video.
        API.addTourismVideoLink("1", id, VIDEO).execute();
        login(phone());
        click(row(list(false).gridView, name), R.id.cardView);
        TourismActivity t = follow(TourismActivity.class);
        Host.await(() -> count(t.findViewById(R.id.scrollerTopCategory)) == 1);
        // The description goes into a WebView, so the test reads the last data loaded into it.
        assertTrue(shadowOf((WebView) t.findViewById(R.id.txtDesc)).getLastLoadData().data.contains("About " + name));
        // locationImage is a static of TourismActivity, read after the screen has loaded.
        assertEquals(View.VISIBLE, TourismActivity.locationImage.getVisibility());
        Host.touch(row(t.findViewById(R.id.scrollerTopCategory), 0).findViewById(R.id.imgZoom)); // a related video full screen
        // Only the id part of the watch link reaches the player screen as VIDEOID.
        assertEquals("abcdefghijk", shadowOf(t).getNextStartedActivity().getStringExtra("VIDEOID"));
    }

    @Test // a place with a detail image and a video link
    public void addAPlace() throws Exception {
        String name = unique("Hill");
        login(phone());
        TourismListActivity list = list(true);
        list.fabLayout.performClick();
        // The add button starts the add screen for a result; the test starts it from that very
        // request.
        AddTourismActivity a = start(AddTourismActivity.class, asked(list));
        Host.await(() -> a.emptyView.getVisibility() == View.VISIBLE);
        a.englishTitleInput.setText(name);
        // linePlus picks the main image and btnAddImages a detail image; each pick answers the
        // picker that was just opened.
        click(a, R.id.linePlus);
        pick(a, file("main.png", PNG));
        click(a, R.id.btnAddImages);
        pick(a, file("detail.png", PNG));
        click(a, R.id.btnAddYoutube);
        ((TextInputLayout) a.youtubeContainer.getChildAt(0).findViewById(R.id.intYoutube)).getEditText().setText(VIDEO);
        click(a, R.id.btnOk);
        // The screen may finish before the video is saved, so the test waits for both.
        Host.await(() -> a.isFinishing() && tourData(a.tourId).optJSONArray("tour_video").length() == 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(name, tourData(a.tourId).getJSONArray("tour_des").getJSONObject(0).getString("name"));
        // Only the detail image is counted in tour_img, not the main image.
        assertEquals(1, tourData(a.tourId).getJSONArray("tour_img").length());
    }

    @Test // edit a place
    public void editAPlace() throws Exception {
        String user = phone(), name = unique("Dam"), id = tour("1", user, name), html = "<p>About <b>" + name + "</b></p><p>Open daily</p>";
        // The description is set as HTML through the API, e.g. "<p>About <b>Dam 5</b></p><p>Open
        // daily</p>".
        API.editTourismListFields("1", id, user, name, name, name, html, "", "", "23.2", "69.6").execute();
        login(user);
        click(row(list(true).gridView, name), R.id.imgEdit);
        AddTourismActivity a = follow(AddTourismActivity.class);
        idle(a.progressBar);
        // The form shows it as plain text with paragraphs split by a blank line; trim drops the
        // trailing newlines.
        assertEquals("About " + name + "\n\nOpen daily", a.englishDescEdit.getText().toString().trim());
        a.englishTitleInput.setText(name + " new");
        click(a, R.id.btnOk);
        Host.await(a::isFinishing);
        assertEquals(name + " new", tourData(id).getJSONArray("tour_des").getJSONObject(0).getString("name"));
        // Both sides are compared after rendering to text, so markup that differs but reads the
        // same still passes.
        assertEquals(Html.fromHtml(html).toString(), Html.fromHtml(tourData(id).getJSONArray("tour_des").getJSONObject(0).getString("text")).toString()); // as readers read it
    }

    @Test // replace a detail image; the form reloads
    public void replaceADetailImage() throws Exception {
        String user = phone(), id = tour("1", user, unique("Well"));
        // Adds one detail image, so the edit screen has a row to replace.
        API.addTourismSliderImage(text("1"), png(), text(id)).execute();
        login(user);
        AddTourismActivity a = editing(id);
        // relClear on an image row asks for the replace screen with a result.
        click(row(a.uploadedImagesView, 0), R.id.relClear);
        Intent asked = asked(a);
        EditMutliTourismActivity e = start(EditMutliTourismActivity.class, asked);
        click(e, R.id.btnImage);
        pick(e, file("new.png", PNG));
        click(e, R.id.btnOk);
        Host.await(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // Robolectric does not carry the result across controllers, so the OK result is handed to
        // the edit screen's pending request directly, with no data; the edit screen then reloads.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
        idle(a.progressBar);
        // youtubeLinks' first entry must carry the image the server now holds.
        assertEquals(tourData(id).getJSONArray("tour_img").getJSONObject(0).getString("image"), a.youtubeLinks.get(0).getImage());
    }

    @Test // edit a video link (YouTube only); delete the video
    public void editAVideoLink() throws Exception {
        String user = phone(), id = tour("1", user, unique("Cave"));
        API.addTourismVideoLink("1", id, VIDEO).execute();
        login(user);
        AddTourismActivity a = editing(id);
        click(row(a.youtubeView, 0), R.id.imgEdit);
        EditTourYoutubeVideoActivity e = start(EditTourYoutubeVideoActivity.class, asked(a));
        e.videoLinkInput.setText("not a link");
        click(e, R.id.btnOk);
        // Text that is not a link is refused with the error Invalid, and the screen stays open.
        assertEquals("Invalid", e.videoLinkInput.getError().toString());
        // The short youtu.be form is accepted.
        e.videoLinkInput.setText("https://youtu.be/zyxwvutsrqp");
        click(e, R.id.btnOk);
        Host.await(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // The link is stored as typed, not turned into a watch link.
        assertEquals("https://youtu.be/zyxwvutsrqp", tourData(id).getJSONArray("tour_video").getJSONObject(0).getString("video_link"));
        // This deletes the video from the edit screen that is still open, then waits until the
        // server's tour_video is empty.
        click(row(a.youtubeView, 0), R.id.imgDel);
        Host.await(() -> tourData(id).optJSONArray("tour_video").length() == 0);
    }
}
