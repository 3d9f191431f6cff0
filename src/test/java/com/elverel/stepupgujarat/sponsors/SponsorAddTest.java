package com.elverel.stepupgujarat.sponsors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.network.ApiClient;

/** The add form and its plans (SPON-13, SPON-14). */
@RunWith(RobolectricTestRunner.class)
public class SponsorAddTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    private static AddSponserAdvActivity add(String phone) throws Exception {
        Spon.user(phone);
        AddSponserAdvActivity a = Robolectric.buildActivity(AddSponserAdvActivity.class).setup().get();
        Host.await(() -> a.districtSpinner.getCount() > 1 && !a.planList.isEmpty() && a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void allDistrictsBoxOffersTheAllDistrictPlans() throws Exception {
        AddSponserAdvActivity a = add(Spon.phone());
        assertFalse(a.planList.get(0).getPay().equals("500"));
        a.allDistrictCheck.performClick();
        Host.await(() -> a.progressBar.getVisibility() == View.GONE);
        assertEquals(2, a.planSpinner.getCount());
        assertEquals("500", a.planList.get(0).getPay());
    }
}
