/*
 * Reads the stored quiz Firebase ID from the STEPUPKUTCH preferences and starts three one-shot
 * reads of top-level Realtime Database nodes, giving each read a listener built with that ID. The
 * reads complete asynchronously, so run returns before any listener fires. If no ID is stored, the
 * empty default is passed on.
 */
package app.sync;

import android.content.Context;

import com.elverel.stepupgujarat.handler.HelloService;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseSyncTask implements Runnable {
    public final HelloService service;

    public FirebaseSyncTask(HelloService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        final HelloService service = this.service;
        Context context = service.getApplicationContext();
        final String quizFirebaseId = context.getSharedPreferences("STEPUPKUTCH", 0).getString("QuizFirebaseID", "");
        // Only this listener also gets the service, so that it can clear the stored ID after it
        // removes a matching child.
        FirebaseDatabase.getInstance().getReference().child("GETTING_JOINED_USER").addListenerForSingleValueEvent(new QuizLogoutListener(service, quizFirebaseId));
        FirebaseDatabase.getInstance().getReference().child("GETTING_PLAYED_USER").addListenerForSingleValueEvent(new UserSignOutListener(quizFirebaseId));
        FirebaseDatabase.getInstance().getReference().child("SCORE_PLAYER").addListenerForSingleValueEvent(new CookieNameFilter(quizFirebaseId));
    }
}
