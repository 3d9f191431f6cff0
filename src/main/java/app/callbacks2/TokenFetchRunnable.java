package app.callbacks2;

import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.n01;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elverel.stepupgujarat.activity.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.concurrent.NamedThreadFactory;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

public final class TokenFetchRunnable implements Runnable {
    @Override
    public void run() {
        RelativeLayout layout = MainActivity.aboutUsLayout;
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Exactly one of three paths runs, chosen by two fields of the messaging instance. run()
        // returns without waiting for any of them.
        if (messaging.b != null) {
            TaskCompletionSource tokenCompletion = new TaskCompletionSource<>();
            messaging.h.execute(new n01(messaging, 5, tokenCompletion));
            return;
        }
        if (messaging.g() == null) {
            Tasks.forResult(null);
            return;
        }
        TaskCompletionSource tokenCompletion2 = new TaskCompletionSource<>();
        // On this path, every call creates a new single-thread executor with the named thread.
        ExecutorService networkExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
        networkExecutor.execute(new kh(messaging, tokenCompletion2, 6));
    }
}
