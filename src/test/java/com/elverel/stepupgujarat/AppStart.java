/*
 * Walks the app's start-up screens under Robolectric by following each activity the app starts,
 * filling in the district list and the login form as a user would, and saving a picture of each
 * screen. Host supplies the server, the looper waiting and the drawing; StartTest supplies the OTP
 * read from the log.
 */
package com.elverel.stepupgujarat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command of README (not one of the tests): starts the stand-in server, launches the
 * launcher activity as Android would, and lets the app run its start-up flow as a new user:
 * district choice, login by phone number and OTP, then the home screen. Each screen reached is
 * drawn to app/target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Numbers the pictures in order, so the third screen saved is 03-<class name>.
     */
    private int shots;

    private void shot(Activity activity) throws Exception {
        Host.await(() -> true);
        System.out.println("screen: " + Host.screenshot(activity,
                String.format("%02d-%s", ++shots, activity.getClass().getSimpleName())));
    }

    /**
     * Peeks without consuming, so next() can still take the same intent.
     */
    private static boolean started() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Follows the activity the app started last, whatever it is. */
    private static Activity next() throws Exception {
        Host.await(AppStart::started);
        // Consumes the intent, so each started activity is followed once.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Built with the app's own intent so its extras reach the new screen, then set up through
        // resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Host.server();
        // The library's provider from the merged manifest, which Robolectric doesn't start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity screen = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        shot(screen);
        // At most eight screens are followed; a screen that starts nothing makes next() fail after
        // Host.await's 15 seconds.
        for (int step = 0; step < 8; step++) {
            screen = next();
            String name = screen.getClass().getSimpleName();
            // The login screen is pictured only once its form is filled.
            if (!name.equals("GetMobileNumberOnlyActivity")) {
                shot(screen);
            }
            if (name.equals("StateActivity")) {
                RecyclerView list = screen.findViewById(R.id.list_item);
                Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
                // View holders exist only after layout, so the list is laid out at 1080 by 1920
                // before row 1, the second row, is clicked.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                shot(screen);
                list.findViewHolderForAdapterPosition(1).itemView.performClick();
            } else if (name.equals("GetMobileNumberOnlyActivity")) {
                ((EditText) screen.findViewById(R.id.txtPostedBy)).setText("Asha");
                // 96 plus eight digits of the clock: at 1700000012345 ms the number is 9600012345.
                String phone = String.format("96%08d", System.currentTimeMillis() % 100000000L);
                ((EditText) screen.findViewById(R.id.userPhone)).setText(phone);
                screen.findViewById(R.id.button).performClick();
                // The sign-in stand-in's code from the log, once the app has heard that it was sent.
                ((EditText) screen.findViewById(R.id.pinView)).setText(StartTest.code("+91" + phone)); // six digits verify by themselves
                shot(screen);
            } else if (name.equals("MainActivity")) {
                Activity home = screen;
                Host.await(() -> home.findViewById(R.id.content_frame) != null);
                long until = System.currentTimeMillis() + 3000; // let the home's server answers arrive
                Host.await(() -> System.currentTimeMillis() > until);
                shot(screen);
                // A home screen that starts nothing ends the walk; otherwise the next screen is
                // followed.
                if (!started()) {
                    break;
                }
            }
        }
    }
}
