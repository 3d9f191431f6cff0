/*
 * Robolectric tests of search by text and by taluka, the category grid and the district's
 * government contacts, each after N.login as a fresh user kept in me. Screen helpers wait for the
 * progress bar or the list to fill before returning, so tests read loaded content. contact posts a
 * Police contact through the API. row searches the contacts screen's expandable adapter for it by
 * English name and, as a side result, leaves its group title in the static group field.
 */
package com.elverel.stepupgujarat.notices;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.beans.ImportantContact;
import com.elverel.stepupgujarat.beans.ItemList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Search by text and by taluka, the category grid, and the government contacts. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    /**
     * Written only by row when it finds a contact. If nothing is found, the value from an earlier
     * call remains.
     */
    private static String group;
    private String me;

    @Before
    public void login() throws Exception {
        me = N.login(N.phone());
    }

    private static SearchActivity search(String text) {
        SearchActivity s = N.open(SearchActivity.class, "ISHOME", true);
        ((EditText) s.searchView.findViewById(R.id.search_src_text)).setText(text);
        Host.await(() -> s.progressBar.getVisibility() == View.GONE);
        return s;
    }

    @Test
    public void typedSearchListsNamesAndOpensTheirCards() {
        ListView list = search("Plumb").listView;
        // getView with no view to reuse builds a fresh first row straight from the adapter.
        assertEquals("Plumber", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText().toString());
        // The click goes through the list's item listener with no view, for position 0.
        list.performItemClick(null, 0, 0);
        Intent cards = N.started();
        assertEquals(3, cards.getIntExtra("FORVISITING", 0)); // VisitingCardActivity, as a search hit
        assertEquals("3", cards.getStringExtra("SUB_CAT"));
    }

    @Test
    public void searchWithoutMatchSaysThereIsNoInformation() {
        SearchActivity s = search("zzqx");
        assertEquals(View.VISIBLE, s.emptyMessage.getVisibility());
        assertTrue(s.emptyMessage.getText().toString().startsWith("We are sorry"));
    }

    @Test
    public void talukaOpensItsCategoryGrid() {
        // The first taluka row is clicked, and Host.follow takes the category screen it started.
        N.row(N.open(SearchbyTalukaActivity.class).recyclerView, 0).itemView.performClick();
        CategoryActivity c = Host.follow(CategoryActivity.class);
        assertEquals("Bhuj", c.getIntent().getStringExtra("CAT_NAME"));
        assertEquals("1", c.talukaId);
        // Only waits for a second cell, so the grid has filled from the taluka's data.
        N.row(c.recyclerView, 1);
    }

    @Test
    public void categoryCellsOpenTheirCardsAndTheFirstTheGovtContacts() {
        CategoryActivity c = N.open(CategoryActivity.class);
        N.row(c.recyclerView, 1).itemView.findViewById(R.id.relCategory).performClick();
        Intent cards = N.started();
        assertEquals(1, cards.getIntExtra("FORVISITING", 0));
        // The started intent carries the clicked cell's own sub-category id.
        assertEquals(c.categories.get(1).getSubCateId(), cards.getStringExtra("SUB_CATEGORY_ID"));
        N.row(c.recyclerView, 0).itemView.performClick();
        // Cell 0 is the government-contacts tile.
        assertEquals(EmergencyContactActivity.class.getName(), N.startedClass());
    }

    @Test
    public void talukaGridFiltersByNameKeepingTheGovtTile() {
        CategoryActivity c = N.open(CategoryActivity.class, "ISTALUKA", true, "TALUKA_ID", "1");
        // The grid must be loaded before typing, or the filter would work on an empty list.
        N.row(c.recyclerView, 1);
        c.searchInput.setText("plumb");
        View plumber = N.row(c.recyclerView, 1).itemView;
        // "plumb" leaves two cells: the government tile, which is kept, and Plumber.
        assertEquals(2, c.recyclerView.getAdapter().getItemCount());
        assertEquals("Plumber", ((TextView) plumber.findViewById(R.id.txtCategoryTitle)).getText().toString());
    }

    /** A Police contact of Kutch posted as the add screen posts it. */
    private static String contact(String owner) throws Exception {
        String name = N.unique("Station");
        // The number joins "02832" with the owner's digits after the fifth. For owner "5660100042"
        // that gives "0283200042". An owner shorter than five characters throws.
        N.api().addImportantContact("1", name, "", "", "1", owner, "02832" + owner.substring(5)).execute();
        return name;
    }

    /** The named contact's row (null: not listed); its group's title goes to group. */
    private static View row(EmergencyContactActivity a, String name) {
        ExpandableListAdapter ad = a.contactListView.getExpandableListAdapter();
        // A screen whose adapter has not arrived yet returns null, the same as a contact not
        // listed.
        for (int g = 0; ad != null && g < ad.getGroupCount(); g++) {
            for (int c = 0; c < ad.getChildrenCount(g); c++) {
                if (name.equals(((ImportantContact) ad.getChild(g, c)).getEngName())) {
                    group = ((ItemList) ad.getGroup(g)).title;
                    // A fresh child view is built on every call, not the one on screen, but its
                    // listeners act on the activity all the same.
                    return ad.getChildView(g, c, false, null, a.contactListView);
                }
            }
        }
        return null;
    }

    private static EmergencyContactActivity contacts() {
        EmergencyContactActivity a = N.open(EmergencyContactActivity.class);
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void listsTheDistrictContactsByGroupAndDialsThem() throws Exception {
        String name = contact(me);
        row(contacts(), name).findViewById(R.id.cardGovt).performClick();
        assertEquals("Police", group);
        Intent dial = N.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:02832"));
    }

    @Test
    public void ownerHidesTheirContact() throws Exception {
        String name = contact(me);
        EmergencyContactActivity a = contacts();
        // row is called again for each lookup, since every call builds a new view.
        assertEquals(View.GONE, row(a, name).findViewById(R.id.imgNoti).getVisibility()); // the admin's alone
        row(a, name).findViewById(R.id.imgDelete).performClick();
        N.press(DialogInterface.BUTTON_POSITIVE);
        // Both conditions must hold: the row gone from the rebuilt list and loading finished.
        Host.await(() -> row(a, name) == null && a.progressBar.getVisibility() == View.GONE);
        // The server no longer returns the name for the district.
        assertFalse(N.json(N.api().getImportantContact("1", "3")).toString().contains(name));
    }

    @Test
    public void adminAnnouncesAContact() throws Exception {
        // A different fresh phone owns the contact, so the account logged in next is not its
        // owner.
        String name = contact(N.phone());
        N.login("9000000000");
        row(contacts(), name).findViewById(R.id.imgNoti).performClick();
        N.press(DialogInterface.BUTTON_POSITIVE);
        // The push is found by its text, which names the new contact.
        Map<String, String> sent = N.sent("services/send_govermentcont_notifiction", "text", "New Govt Contact is posted : " + name);
        assertEquals("1", sent.get("distric"));
        assertEquals("27", sent.get("type"));
    }

    private static AddEmergencyContactActivity addScreen() {
        AddEmergencyContactActivity a = N.open(AddEmergencyContactActivity.class, "FROMMAIN", true);
        // More than one entry means the categories have loaded beyond the first item. The checks
        // below show that item 0 is not a category.
        Host.await(() -> a.spinner.getAdapter() != null && a.spinner.getAdapter().getCount() > 1);
        return a;
    }

    @Test
    public void addsAContactThenShowsTheList() throws Exception {
        AddEmergencyContactActivity a = addScreen();
        String name = N.unique("Clinic");
        // Picking is done by calling the listener directly. Position 2 is the one whose contacts
        // land under Hospital, as the last assert checks.
        a.onItemSelected(a.spinner, null, 2, 2);
        a.engNameText.setText(name);
        a.phoneText.setText("02832220000");
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        assertEquals(EmergencyContactActivity.class.getName(), N.startedClass());
        assertTrue(N.json(N.api().getImportantContact("1", "3")).getJSONObject("visitingcard").getJSONArray("Hospital").toString().contains(name));
    }

    @Test
    public void addingNeedsACategoryANameAndAPhone() {
        AddEmergencyContactActivity a = addScreen();
        View ok = a.findViewById(R.id.btnOk);
        // The checks run in order: category, then title, then phone. Each click stops at the first
        // unmet one.
        ok.performClick();
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());
        a.onItemSelected(a.spinner, null, 1, 1);
        ok.performClick();
        assertEquals("Please Add Title", ShadowToast.getTextOfLatestToast());
        // A Hindi name alone passes the title check.
        a.hindiNameText.setText("Thana");
        ok.performClick();
        assertEquals("Required", a.phoneText.getError().toString());
        // A failed check leaves the screen open.
        assertFalse(a.isFinishing());
    }
}
