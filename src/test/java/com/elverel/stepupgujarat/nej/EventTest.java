/*
 * Tests the event screens through helpers inherited from Nej. event seeds events on the server,
 * list opens EventActivity as a user of a district, card finds a row once its adapter holds the
 * event, and server or sent reads the result back from the server's data or its recorded pushes
 * and logs. EventActivity fills mainList with the user's district, allList with district 0 and
 * specificList with the other districts, or shows only the user's own events when FROMPROFILE is
 * set. The admin tests log in as EVENT_ADMIN.
 */
package com.elverel.stepupgujarat.nej;

import static org.junit.Assert.*;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.beans.EventItem;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ui.EventListAdapter;

public class EventTest extends Nej {

    /**
     * Logs phone in with district dist and opens the event list, or the user's own events when
     * mine is true.
     */
    static EventActivity list(String phone, String dist, boolean mine) throws Exception {
        return open(EventActivity.class, phone, dist, mine);
    }

    static EventListAdapter.EventViewHolder card(RecyclerView rv, String name) {
        // Matches on getEventNamVill in the adapter's postList, waiting until the list holds the
        // event.
        return card(rv, () -> ((EventListAdapter) rv.getAdapter()).postList, e -> ((EventItem) e).getEventNamVill().equals(name));
    }

    static JSONObject server(String phone, String name) throws Exception {
        // The user's own event named name, from the getUserEvents reply under event, or null if
        // the server has none.
        return mine(API.getUserEvents(phone), "event", "event_nam_vill", name);
    }

    @Test
    public void nej8_ownDistrictAllGujaratAndOtherDistrictsFillTheThreeGrids() throws Exception {
        String own = unique("Fair"), all = unique("State"), other = unique("Far");
        // Each phone() call yields a new number, so these events belong to someone other than the
        // viewer.
        event("3", own, phone());
        event("0", all, phone());
        event("1", other, phone());
        EventActivity screen = list(phone(), "3", false);
        EventListAdapter.EventViewHolder h = card(screen.mainList, own);
        // A non-admin looking at another user's event sees neither the notify control nor the
        // delete container.
        assertEquals(View.GONE, h.notiImage.getVisibility());
        assertEquals(View.GONE, h.deleteContainer.getVisibility());
        card(screen.allList, all);
        card(screen.specificList, other);
    }

    @Test
    public void nej9_myEventsListsTheOwnEventsOfEveryDistrict() throws Exception {
        String phone = phone(), a = unique("MyFair"), b = unique("MyFair");
        // Own events in districts 2 and 4, neither of them the viewer's district 3.
        event("2", a, phone);
        event("4", b, phone);
        list(phone, "3", false).findViewById(R.id.relMyPost).performClick();
        // relMyPost starts EventActivity again; follow builds that activity from the started
        // intent.
        EventActivity mine = follow(EventActivity.class);
        card(mine.mainList, a);
        // In the user's own list the row shows its delete container.
        assertEquals(View.VISIBLE, card(mine.mainList, b).deleteContainer.getVisibility());
    }

    @Test
    public void nej10_anEventOpensInThePagerWhereTheAdminSendsAMessage() throws Exception {
        String name = unique("Zoom"), id = event("1", name, phone());
        // The admin's click on the card starts ZoomEventActivity.
        card(list(EVENT_ADMIN, "1", false).mainList, name).cardView.performClick();
        ZoomEventActivity zoom = follow(ZoomEventActivity.class);
        // Checks that the pager's header title keeps a width at phone size.
        titled(zoom);
        View page = page(zoom.findViewById(R.id.pager), R.id.txtTitle, name);
        page.findViewById(R.id.imgShareNoti).performClick();
        yes();
        // The push carries the event's id as eve_id and the message text with the event's name.
        assertEquals("New Event is posted : " + name, sent("services/send_event_notifiction", "eve_id", id).get("text"));
    }

    @Test
    public void aVideoPagePlaysItsOwnVideo() throws Exception {
        user(phone(), "3");
        List<EventItem> two = List.of(new EventItem("901", "First", "", "https://youtu.be/aaaaaaaaaaa", "", "", "3", day(3), "1"),
                new EventItem("902", "Second", "", "https://youtu.be/bbbbbbbbbbb", "", "", "3", day(3), "1"));
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("ARRAY_ZOOM_EVENT", new Gson().toJson(two)).apply(); // as the event list saves it
        // POSITION is given the id 901 of the first saved item.
        ZoomEventActivity zoom = Robolectric.buildActivity(ZoomEventActivity.class, new Intent().putExtra("POSITION", "901")).setup().get();
        page(zoom.findViewById(R.id.pager), R.id.txtTitle, "First").findViewById(R.id.imgZoom).performClick(); // the next page is made too
        // The id comes from the first item's youtu.be link, not from the second page's.
        assertEquals("aaaaaaaaaaa", awaitStart(YouTubeAPIActivity.class).getStringExtra("VIDEOID"));
    }

    @Test
    public void nej11_anEventIsAddedAndMyEventsOpen() throws Exception {
        String phone = phone(), name = unique("Garba");
        // relFab starts the add screen.
        list(phone, "2", false).findViewById(R.id.relFab).performClick();
        AddEventActivity add = follow(AddEventActivity.class);
        // Waits for the form to show with the district preset from the user's district 2.
        Host.await(() -> add.scrollView.getVisibility() == View.VISIBLE && "2".equals(add.districtId));
        add.nameInput.setText(name);
        add.dateInput.setText(day(9));
        add.videoInput.setText("https://youtu.be/abcdefghijk");
        add.submitButton.performClick();
        // After saving, the app opens the user's own events.
        assertTrue(awaitStart(EventActivity.class).getBooleanExtra("FROMPROFILE", false));
        JSONObject e = server(phone, name);
        assertEquals("2", e.getString("dist_id"));
        // The log sent for this phone carries the new event's id as id.
        assertEquals(e.getString("eve_id"), sent(LOG, "number", phone).get("id"));
    }

    @Test
    public void nej12_hidingAnEventAsksThenHidesItAndLogs() throws Exception {
        String phone = phone(), name = unique("Hide");
        event("2", name, phone);
        EventActivity mine = list(phone, "2", true);
        card(mine.mainList, name).deleteContainer.performClick();
        yes();
        // The hide sends a log of type 54 for this phone.
        assertEquals("54", sent(LOG, "number", phone).get("type"));
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null); // the log is sent with the request, the toast after its answer
        assertEquals(mine.getString(R.string.eng_remove), ShadowToast.getTextOfLatestToast());
        // The event is hidden on the server: is_display 0.
        assertEquals("0", server(phone, name).getString("is_display"));
    }

    @Test
    public void nej13_theAdminNotifiesAllAndTheCity() throws Exception {
        String name = unique("Notify"), id = event("1", name, phone());
        EventActivity screen = list(EVENT_ADMIN, "1", false);
        card(screen.mainList, name).notiImage.performClick();
        yes();
        // The all-districts push goes under admindata and carries the event's name.
        assertEquals("New event Posted : " + name, sent("admindata/services/send_all_event_notifiction", "eve_id", id).get("text"));
        card(screen.mainList, name).notiCityImage.performClick();
        yes();
        // The city push carries the event's district, 1, as distric.
        assertEquals("1", sent("services/send_event_notifiction", "eve_id", id).get("distric"));
    }

    @Test
    public void aHiddenEventOpensInTheEditorAndSavingShowsItAgain() throws Exception {
        String phone = phone(), name = unique("Back"), renamed = unique("Again");
        String id = event("3", name, phone);
        // Hides the event on the server first, so the own list's delete action and Yes lead to the
        // editor instead.
        API.setEventDistrictYesNo(id, phone).execute();
        EventActivity mine = list(phone, "3", true);
        card(mine.mainList, name).deleteContainer.performClick();
        yes();
        AddEventActivity edit = follow(AddEventActivity.class);
        // Waits until the editor has loaded the event's district, 3.
        Host.await(() -> "3".equals(edit.districtId));
        assertEquals(name, edit.nameInput.getText().toString());
        edit.nameInput.setText(renamed);
        edit.submitButton.performClick();
        awaitStart(EventActivity.class);
        // Saving the edit shows the event again, with is_display 1.
        assertEquals("1", server(phone, renamed).getString("is_display"));
    }
}
