/*
 * Robolectric tests drive the district picker, the home screen's login redirect, the OTP screen
 * and the web portal's JavaScript bridge against the app's server. They check what each step
 * stores in preferences and in the server's user record. Every test starts from St.firstStart()
 * with no login and ends with Host.settle(), so background work does not run into the next test.
 * askCode fills in a name and the shared phone and submits them, and the OTP tests then answer
 * through type.
 */
package com.elverel.stepupgujarat.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.StartTest;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.GetMobileNumberWebActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.StateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** District choice, login routing, the OTP screen (code, resend, change number), the web portal. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A fresh number for each test instance: askCode submits it, and the assertions look the
     * server's user record up by it, so both must use the same value.
     */
    private final String phone = St.phone();

    @Before
    public void setUp() throws Exception {
        St.firstStart();
    }

    @After
    public void settle() throws Exception {
        Host.settle();
    }

    private GetMobileNumberOnlyActivity askCode() {
        // Opened with LOGTYPE "0", unlike the "4" the home screen sends when nobody is logged in.
        GetMobileNumberOnlyActivity a = St.open(GetMobileNumberOnlyActivity.class, "LOGTYPE", "0");
        ((EditText) a.findViewById(R.id.txtPostedBy)).setText("Ravi");
        ((EditText) a.findViewById(R.id.userPhone)).setText(phone);
        // Submitting asks the server for a code, which StartTest.code then reads back for the
        // +91-prefixed number.
        a.findViewById(R.id.button).performClick();
        return a;
    }

    private static void type(GetMobileNumberOnlyActivity a, String code) {
        ((EditText) a.findViewById(R.id.pinView)).setText(code);
        // Idling the main looper lets whatever the pin entry posts run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedDistrictIsStoredAndSentToTheServer() throws Exception {
        // This local phone, from St.login, hides the field, so the dist_id check at the end reads
        // this user's record.
        String phone = St.login("Ravi");
        MainActivity main = St.open(MainActivity.class);
        StateActivity state = Robolectric.buildActivity(StateActivity.class, St.click(main.findViewById(R.id.lineLogo))).setup().get();
        RecyclerView list = state.findViewById(R.id.list_item);
        // Row 3 answers with the no-data toast and leaves the stored district id at "1".
        St.row(list, 3).performClick();
        assertEquals("Data Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals("1", St.P.getDistrictId(St.app()));
        ((EditText) state.findViewById(R.id.txtSearch)).setText("raj");
        // Filtering on "raj" leaves a single row, so row 0 below is the match.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("MainActivity", St.opens(St.row(list, 0)));
        assertEquals("Rajkot", St.P.getDistrictNameEng(St.app()));
        // The server's copy is updated asynchronously, so the test polls until this user's dist_id
        // reads "3".
        Host.await(() -> St.user(phone, "dist_id").equals("3"));
    }

    @Test
    public void homeWithoutALoginSendsTheUserToTheOtpScreen() {
        MainActivity main = St.open(MainActivity.class);
        assertEquals("4", St.next().getStringExtra("LOGTYPE"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aWrongCodeLogsNobodyIn() {
        GetMobileNumberOnlyActivity a = askCode();
        // Picks whichever of two fixed codes differs from the issued one: if the server issued
        // 123456, the test types 654321, so the entry is always wrong.
        type(a, StartTest.code("+91" + phone).equals("123456") ? "654321" : "123456");
        assertTrue(St.nothingStarted());
        assertEquals("", St.P.getOtpPhone(St.app()));
        assertEquals("", St.user(phone, "name"));
    }

    @Test
    public void afterTheMinuteOnlyTheResentCodeLogsIn() {
        GetMobileNumberOnlyActivity a = askCode();
        String old = StartTest.code("+91" + phone);
        // Sixty-one seconds of looper time passes the one-minute wait, after which the resend row
        // must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lineResend).getVisibility());
        a.findViewById(R.id.btnResend).performClick();
        String resent = StartTest.code("+91" + phone);
        // If the resend issued a new code, the old one is tried first and must not finish the
        // screen; if both codes match, this step is skipped.
        if (!old.equals(resent)) type(a, old);
        assertFalse(a.isFinishing());
        type(a, resent);
        assertEquals("MainActivity", St.name(St.next()));
        assertEquals(phone, St.P.getOtpPhone(St.app()));
        assertEquals("Ravi", St.user(phone, "name"));
    }

    @Test
    public void changeNumberGoesBackToTheNumber() {
        GetMobileNumberOnlyActivity a = askCode();
        a.findViewById(R.id.btnChange).performClick();
        // phoneInput, submitButton and submitText are read directly from the activity's fields.
        assertTrue(a.phoneInput.isEnabled());
        assertEquals("", a.phoneInput.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.secondStep).getVisibility());
        assertEquals(a.submitText, a.submitButton.getText().toString());
    }

    @Test
    public void theWebPortalsAnswerLogsIn() {
        GetMobileNumberWebActivity web = St.open(GetMobileNumberWebActivity.class);
        ((GetMobileNumberWebActivity.JsBridge) shadowOf(web.webView).getJavascriptInterface("Android")).showToast("success " + phone + "name Ravi");
        // The screen finishes asynchronously once the login is processed, so the test waits for it
        // before reading preferences.
        Host.await(web::isFinishing);
        assertEquals(phone, St.P.getOtpPhone(St.app()));
        assertEquals("Ravi", St.user(phone, "name"));
    }
}
