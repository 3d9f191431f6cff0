package app.sync;

import android.content.Context;

import com.elverel.stepupgujarat.handler.HelloService;

import eb.k_2;
import eb.o_2;
import eb.z_2;
import firebase.m_2;
import za.g_2;
import za.i_2;

public final class FirebaseSyncTask implements Runnable {
    public final HelloService service;

    public FirebaseSyncTask(HelloService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // QuizFirebaseID is read from the same "STEPUPKUTCH" preferences that QuizLogoutListener
        // later clears.
        final HelloService service = this.service;
        Context context = service.getApplicationContext();
        final String quizFirebaseId = context.getSharedPreferences("STEPUPKUTCH", 0).getString("QuizFirebaseID", "");
        i_2 database = i_2.a();
        // The null check and the assignment of c run under the same lock, so two threads cannot
        // both assign it.
        synchronized (database) {
            if (database.c == null) {
                database.c = z_2.a(database.b, database.a);
            }
        }
        o_2 repo = database.c;
        k_2 rootPath = k_2.y;
        // reference to the "GETTING_JOINED_USER" child of the database root
        if (rootPath.isEmpty()) {
            m_2.b("GETTING_JOINED_USER");
        } else {
            m_2.a("GETTING_JOINED_USER");
        }
        final k_2 joinedPath = rootPath.g(new k_2("GETTING_JOINED_USER"));
        // All three listeners get the same stored id, read once before any of them is attached.
        new g_2(repo, joinedPath).b(new QuizLogoutListener(service, quizFirebaseId));
        i_2.a().b().e("GETTING_PLAYED_USER").b(new UserSignOutListener(quizFirebaseId));
        i_2.a().b().e("SCORE_PLAYER").b(new CookieNameFilter(quizFirebaseId));
    }
}
