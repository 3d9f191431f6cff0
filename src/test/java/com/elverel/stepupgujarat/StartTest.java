package com.elverel.stepupgujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.StateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.feed.HomeFragment;

/** Issue 15's start: a new user from the launcher through district choice and OTP login to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        Host.server();
    }

    static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** The code the sign-in stand-in wrote to the log for this number. */
    public static String code(String phone) {
        Pattern p = Pattern.compile(Pattern.quote(phone) + ": (\\d{6})");
        String[] code = new String[1];
        Host.await(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhoneAuthProvider")) {
                Matcher m = p.matcher(item.msg);
                if (m.find()) code[0] = m.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    @Test
    public void newUserReachesTheHomeScreenThroughDistrictChoiceAndLogin() {
        Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        Host.await(StartTest::started);
        StateActivity state = Host.follow(StateActivity.class);
        RecyclerView list = state.findViewById(R.id.list_item);
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.await(StartTest::started);
        GetMobileNumberOnlyActivity login = Host.follow(GetMobileNumberOnlyActivity.class);
        String phone = "98" + (System.nanoTime() % 100000000L + 100000000L);
        phone = phone.substring(0, 10);
        ((EditText) login.findViewById(R.id.txtPostedBy)).setText("Asha");
        ((EditText) login.findViewById(R.id.userPhone)).setText(phone);
        login.findViewById(R.id.button).performClick();
        ((EditText) login.findViewById(R.id.pinView)).setText(code("+91" + phone));
        Host.await(StartTest::started);
        MainActivity main = Host.follow(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TextView count = home.getView().findViewById(R.id.txtDisView);
        Host.await(() -> !count.getText().toString().isEmpty());
        assertEquals("Hello, Asha", ((TextView) main.findViewById(R.id.txtProfile)).getText().toString());
        System.out.println("COUNT " + count.getText());
    }
}
