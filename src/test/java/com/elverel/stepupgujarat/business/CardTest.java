package com.elverel.stepupgujarat.business;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.elverel.stepupgujarat.business.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** Visiting cards: the lists, the search by number, the owner's cards and their editor, verified cards. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    /** The card list as a category of the category screen opens it (Electronics). */
    static VisitingCardActivity list() {
        return start(VisitingCardActivity.class, "FORVISITING", 1, "SUB_CATEGORY_ID", "2", "SUB_CATEGORY_NAME", "Electronics");
    }

    static VisitingCardActivity search(String phone) {
        login(phone());
        VisitingCardActivity a = list();
        Host.await(() -> a.progressBar.getVisibility() != View.VISIBLE); // the category's cards first, or they join the search's
        a.findViewById(R.id.relFab).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_phone)).setText(phone);
        press(BUTTON_POSITIVE);
        return a;
    }

    static boolean shows(VisitingCardActivity a, String brand) {
        return a.cardGroups.stream().anyMatch(g -> g != null && g.getTitle().equals(brand));
    }

    /** The editor as a card's edit action opens it, once the card, its categories and keywords are in. */
    static AddEditVisitingCardActivity edit(String owner, String brand) {
        AddEditVisitingCardActivity a = start(AddEditVisitingCardActivity.class, "FROMEDIT", true, "PHONENO", owner, "fromProfile", true,
                "Dist_id", "1", "subCatId", "2", "otp_no", owner, "FROMMAIN", true, "ISVERIFIED", "0");
        Host.await(() -> brand.equals(a.engBrandField.getText().toString()) && a.keywordSearch != null);
        return a;
    }

    /** The category's cards of the district, one group per brand. */
    @Test
    public void categoryListShowsTheCards() throws Exception {
        login(phone());
        String brand = unique("Volt shop");
        card(phone(), brand, "2");
        VisitingCardActivity a = list();
        Host.await(() -> a.listView.getExpandableListAdapter() != null);
        assertTrue(shows(a, brand));
    }

    /** The search takes a number with "+91", looks through every district and lists that number's card once. */
    @Test
    public void searchByPhoneFindsTheCard() throws Exception {
        String brand = unique("Tap house"), owner = phone();
        card(owner, brand, "3");
        VisitingCardActivity a = search("+91 " + owner);
        Host.await(() -> shows(a, brand) && a.allItems.isEmpty());
        assertEquals(1, a.cardGroups.stream().filter(g -> g != null).count());
    }

    /** A number with no card in any district closes the list and opens the add screen for it. */
    @Test
    public void unknownPhoneOpensTheAddScreen() {
        String nobody = phone();
        VisitingCardActivity a = search(nobody);
        Host.await(a::isFinishing);
        assertEquals(nobody, Host.follow(AddEditVisitingCardActivity.class).phoneField.getText().toString());
    }

    /** With no card yet, my cards opens the add screen; the filled form is saved and my cards lists it. */
    @Test
    public void addCardSavesIt() throws Exception {
        String owner = phone(), brand = unique("New shop");
        login(owner);
        home(owner);
        VisitingCardProfileActivity none = start(VisitingCardProfileActivity.class);
        Host.await(none::isFinishing);
        AddEditVisitingCardActivity a = Host.follow(AddEditVisitingCardActivity.class);
        Host.await(() -> a.cardList.size() == 2 && a.progressBar.getVisibility() != View.VISIBLE); // the first category's keywords
        retrofit2.Call<String> again = api().getSubcategoryToKeyword("1", a.langCode);
        new KeywordResponseCallback(a, false, "").onResponse(again, again.execute()); // a second answer lands, as when the category is picked twice
        a.keywordSearch.performClick();
        assertEquals(2, a.keywordSearch.adapter.getCount());
        a.keywordSearch.adapter.getView(0, null, new ListView(a)).performClick();
        press(BUTTON_POSITIVE);
        a.engBrandField.setText(brand);
        a.engAddField.setText("Station road");
        a.villageField.setText("Bhuj");
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        JSONObject card = cards(owner).getJSONObject(0);
        assertEquals(brand, card.getString("brand_name"));
        assertEquals("1", card.getString("sub_cateid"));
        assertEquals("1", card.getString("keyword_id"));
        homeSettled();
        VisitingCardProfileActivity mine = Host.follow(VisitingCardProfileActivity.class);
        Host.await(() -> !mine.pendingCards.isEmpty());
        assertEquals(brand, mine.pendingCards.get(0).getTitle());
    }

    /** With two own cards, my cards draws each card's page once: a row keeps its page when the list redraws. */
    @Test
    public void myTwoCardsEachShowTheirPageOnce() throws Exception {
        String owner = phone();
        login(owner);
        card(owner, unique("First shop"), "2");
        card(owner, unique("Second shop"), "2");
        VisitingCardProfileActivity a = start(VisitingCardProfileActivity.class);
        View first = pageShown(a, 0);
        a.listView.expandGroup(1); // the second card's title tapped: the list draws its rows again
        a.listView.setSelectedChild(1, 0, true);
        pageShown(a, 1);
        a.listView.setSelectedChild(0, 0, true);
        assertSame(first, pageShown(a, 0));
    }

    /** The row of the group's card once it is on screen with its page loaded. */
    static View pageShown(VisitingCardProfileActivity a, int group) {
        ExpandableListView l = a.listView;
        Supplier<View> row = () -> l.getChildAt(l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)) - l.getFirstVisiblePosition());
        Host.await(() -> row.get() != null && row.get().findViewById(R.id.progressCardPage).getVisibility() == View.GONE
                && row.get().findViewById(R.id.lineDetailShow).getVisibility() == View.VISIBLE);
        return row.get();
    }

    /** Share on my card sends its picture as a content Uri: Android refuses a file:// one to another app. */
    @Test
    public void shareOnMyCardSendsAContentUri() throws Exception {
        String owner = phone();
        login(owner);
        allowStorage();
        card(owner, unique("Shared shop"), "2");
        Host.touch(pageShown(start(VisitingCardProfileActivity.class), 0).findViewById(R.id.relCardShare));
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }

    /** The editor loads the card; a changed name is saved, its category and keywords kept. */
    @Test
    public void editCardSavesChanges() throws Exception {
        String owner = phone(), brand = unique("Old name"), renamed = unique("New name");
        login(owner);
        card(owner, brand, "2");
        AddEditVisitingCardActivity a = edit(owner, brand);
        a.engBrandField.setText(renamed);
        a.findViewById(R.id.btnOk).performClick();
        Host.await(a::isFinishing);
        assertEquals("Visiting Card Updated Successfully", ShadowToast.getTextOfLatestToast());
        JSONObject card = cards(owner).getJSONObject(0);
        assertEquals(renamed, card.getString("brand_name"));
        assertEquals("2", card.getString("sub_cateid"));
        assertEquals("3", card.getString("keyword_id"));
    }

    /** With two own cards, the edit on the second row loads that card (of the owner's number), not the newer one. */
    @Test
    public void editOnTheSecondRowLoadsThatCard() throws Exception {
        String owner = phone(), other = phone(), brand = unique("Moon stores");
        login(owner);
        card(owner, brand, "2");
        api().addVisitingCard("1", other, owner, "a@b.in", other, "Bhuj", unique("Sun traders"), "", "", "Main road", "", "", "", "3", "2", "0", "").execute();
        VisitingCardProfileActivity a = start(VisitingCardProfileActivity.class);
        pageShown(a, 0);
        a.listView.setSelectedChild(1, 0, true);
        pageShown(a, 1).findViewById(R.id.relCardEdit).performClick();
        AddEditVisitingCardActivity e = Host.follow(AddEditVisitingCardActivity.class);
        Host.await(() -> brand.equals(e.engBrandField.getText().toString()));
    }

    /** A card with its own number, edited from my cards by its owner, stays the owner's: my cards lists it again. */
    @Test
    public void aCardWithItsOwnNumberStaysInMyCardsAfterAnEdit() throws Exception {
        String owner = phone(), own = phone(), brand = unique("Own number shop");
        login(owner);
        api().addVisitingCard("1", own, owner, "a@b.in", own, "Bhuj", brand, "", "", "Main road", "", "", "", "3", "2", "0", "").execute();
        VisitingCardProfileActivity mine = start(VisitingCardProfileActivity.class);
        View before = pageShown(mine, 0);
        before.findViewById(R.id.relCardEdit).performClick();
        Intent asked = shadowOf(mine).getNextStartedActivityForResult().intent;
        AddEditVisitingCardActivity e = start(AddEditVisitingCardActivity.class, asked);
        Host.await(() -> brand.equals(e.engBrandField.getText().toString()) && e.cardList.stream().anyMatch(k -> k.selected)); // its keyword
        e.findViewById(R.id.btnOk).performClick();
        Host.await(e::isFinishing);
        shadowOf(mine).receiveResult(asked, shadowOf(e).getResultCode(), null); // back on my cards, which load again
        Host.await(() -> mine.isFinishing() || !mine.pendingCards.isEmpty());
        assertEquals(brand, mine.pendingCards.get(0).getTitle());
        Host.await(() -> pageShown(mine, 0) != before); // the reloaded row's page lands here, not in the next test
    }

    /** Delete, confirmed, removes the card and opens the user's profile. */
    @Test
    public void deleteCardRemovesIt() throws Exception {
        String owner = phone(), brand = unique("Closing shop");
        login(owner);
        card(owner, brand, "2");
        home(owner);
        AddEditVisitingCardActivity a = edit(owner, brand);
        a.findViewById(R.id.relDelete).performClick();
        press(BUTTON_POSITIVE);
        Host.await(a::isFinishing);
        assertEquals(0, cards(owner).length());
        assertEquals(UserProfileActvity.class.getName(), started());
        homeSettled();
    }

    /** The verified list shows a verified card; unverify, confirmed, takes it off. */
    @Test
    public void unverifyTakesTheCardOffTheVerifiedList() throws Exception {
        login(phone());
        String owner = phone(), brand = unique("Trusted shop");
        api().setVisitingCardVerification("1", card(owner, brand, "2"), "1", "1").execute();
        VerifiedUserListActiivity a = start(VerifiedUserListActiivity.class);
        Host.await(() -> at(a, brand) >= 0 && a.progressBar.getVisibility() != View.VISIBLE);
        row(a.recyclerView, at(a, brand)).findViewById(R.id.txtUnVerify).performClick();
        press(BUTTON_POSITIVE);
        Host.await(() -> "0".equals(field(owner, "verified")));
        Host.await(() -> a.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(-1, at(a, brand));
    }

    static int at(VerifiedUserListActiivity a, String brand) {
        for (int i = 0; i < a.users.size(); i++) if (brand.equals(a.users.get(i).brandName)) return i;
        return -1;
    }
}
