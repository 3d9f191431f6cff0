package com.elverel.stepupgujarat.business;

import static com.elverel.stepupgujarat.business.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

/** The card list opened for a brand name (search) and for a phone number after its OTP. */
@RunWith(RobolectricTestRunner.class)
public class CardLookupTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    static boolean shows(VisitingCardActivity a, String brand) {
        return a.cardGroups.stream().anyMatch(g -> g != null && g.getTitle().equals(brand));
    }

    /** A card of the owner in another district (2), posted as the add screen posts it. */
    static void cardIn(String district, String owner, String name) throws Exception {
        api().addVisitingCard(district, owner, owner, "a@b.in", owner, "Anjar", name, name, name, "Bazar", "", "", "", "3", "2", "0", "").execute();
    }

    /** A brand picked in the search (IS_CATEGORY "0") lists that brand's card, a quote in its name included. */
    @Test
    public void brandNameListsItsCard() throws Exception {
        login(phone());
        String brand = unique("Raj's corner");
        card(phone(), brand, "2");
        card(phone(), unique("Other shop"), "2");
        VisitingCardActivity a = start(VisitingCardActivity.class, "FORVISITING", 3, "FROMWEB", false, "FROMOTP", false,
                "IS_CATEGORY", "0", "SUB_CAT", "2", "KEY_BRAND", brand);
        Host.await(() -> a.listView.getExpandableListAdapter() != null);
        assertEquals(brand, a.titleView.getText().toString());
        assertTrue(shows(a, brand));
        assertEquals(1, a.cardGroups.stream().filter(g -> g != null).count());
    }

    /** After the OTP the number's cards of every district are listed, district by district. */
    @Test
    public void otpNumberListsItsCardsOfEveryDistrict() throws Exception {
        login(phone());
        String owner = phone(), kutch = unique("Kutch shop"), other = unique("Anjar shop");
        card(owner, kutch, "2");
        cardIn("2", owner, other);
        VisitingCardActivity a = start(VisitingCardActivity.class, "FROMWEB", true, "FROMNOTI", false, "PHONENO", owner,
                "FROMOTP", true, "FROMMAIN", false);
        Host.await(() -> shows(a, kutch) && shows(a, other) && a.allItems.isEmpty());
        assertEquals(2, a.cardGroups.stream().filter(g -> g != null).count());
        assertTrue(((TextView) a.findViewById(R.id.txt)).getText().toString().startsWith("District Name : "));
    }

    /** Share on a listed card sends its picture as a content Uri: Android refuses a file:// one to another app. */
    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the list sits below the screen's notes and advert
    public void shareOnAListedCardSendsAContentUri() throws Exception {
        login(phone());
        allowStorage();
        String owner = phone();
        card(owner, unique("Shared shop"), "2");
        ExpandableListView l = start(VisitingCardActivity.class, "FROMWEB", true, "FROMNOTI", false, "PHONENO", owner,
                "FROMOTP", true, "FROMMAIN", false).listView;
        Supplier<View> row = () -> l.getChildAt(l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)) - l.getFirstVisiblePosition());
        Host.await(() -> l.getExpandableListAdapter() != null && row.get() != null);
        Host.touch(row.get().findViewById(R.id.relCardShare));
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }

    /** A web link to a number with no card in the district ends loading with an empty list. */
    @Test
    public void webNumberWithNoCardLeavesTheListEmpty() throws Exception {
        login(phone());
        VisitingCardActivity a = start(VisitingCardActivity.class, "FROMWEB", true, "FROMNOTI", false, "FROMOTP", false, "PHONE", phone());
        Host.await(() -> a.progressBar.getVisibility() == android.view.View.GONE);
        assertTrue(a.cardGroups.isEmpty());
    }
}
