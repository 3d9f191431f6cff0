package app.callbacks2;

import android.widget.RelativeLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.elverel.stepupgujarat.activity.MainActivity;

public final class TokenFetchRunnable implements Runnable {
    @Override
    public void run() {
        RelativeLayout layout = MainActivity.relAboutUs;
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.deleteToken();
    }
}
