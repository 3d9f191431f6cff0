package com.elverel.stepupgujarat.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.StubServer;

/** The sponsor list (SPON-3 to SPON-7). */
@RunWith(RobolectricTestRunner.class)
public class SponsorListTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    private static UserSponsorListActivity list(String phone) throws Exception {
        Spon.user(phone);
        return Robolectric.buildActivity(UserSponsorListActivity.class).setup().get();
    }

    private static RecyclerView rows(UserSponsorListActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    @Test
    public void userListsOwnAdvertsWithoutAdminControls() throws Exception {
        String me = Spon.phone(), title = Spon.unique("Mine");
        Spon.advert(me, title);
        Spon.advert(Spon.phone(), Spon.unique("Theirs"));
        UserSponsorListActivity a = list(me);
        View row = Spon.row(rows(a), 0).itemView;
        assertEquals(1, rows(a).getAdapter().getItemCount());
        assertEquals(title, ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.swDisplay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.relFab).getVisibility());
    }

    @Test
    public void switchShowsAndHidesAnAdvert() throws Exception {
        String title = Spon.unique("Shown"), id = Spon.advert(Spon.SWITCH_ADMIN, title);
        UserSponsorListActivity a = list(Spon.SWITCH_ADMIN);
        View sw = Spon.row(rows(a), title).findViewById(R.id.swDisplay);
        assertEquals("0", Spon.stored(id).getString("is_display"));
        sw.performClick();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals("1", Spon.stored(id).getString("is_display"));
        sw.performClick();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals("0", Spon.stored(id).getString("is_display"));
    }

    @Test
    public void adminListsEveryAdvertAndCanAdd() throws Exception {
        String title = Spon.unique("Other");
        Spon.advert(Spon.phone(), title);
        UserSponsorListActivity a = list(Spon.LIST_ADMIN);
        Spon.row(rows(a), title);
        assertEquals(View.VISIBLE, a.findViewById(R.id.relFab).getVisibility());
    }

    @Test
    public void notifyIconSendsTheRenewalPush() throws Exception {
        String title = Spon.unique("Renew"), id = Spon.advert(Spon.SWITCH_ADMIN, title);
        UserSponsorListActivity a = list(Spon.SWITCH_ADMIN);
        int before = StubServer.sent().size();
        Spon.row(rows(a), title).findViewById(R.id.imgNoti).performClick();
        Host.await(() -> StubServer.sent().size() > before);
        Map<String, String> push = StubServer.sent().get(before);
        assertEquals("56", push.get("type"));
        assertTrue(push.get("text"), push.get("text").contains(Spon.stored(id).getString("end_date")));
    }

    @Test
    public void rowOpensTheEditForm() throws Exception {
        String me = Spon.phone(), id = Spon.advert(me, "Edit me");
        Spon.row(rows(list(me)), 0).itemView.performClick();
        Intent edit = Spon.started();
        assertEquals(EditSponsorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("ADV_ID"));
        assertTrue(edit.getBooleanExtra("fromRenew", false));
    }

    @Test
    public void userWithoutAdvertsAddsFromTheList() throws Exception {
        UserSponsorListActivity a = list(Spon.phone());
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        a.findViewById(R.id.relFab).performClick();
        assertEquals(AddSponserAdvActivity.class.getName(), Spon.started().getComponent().getClassName());
    }
}
