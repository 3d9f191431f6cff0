package app.sync;

import android.content.Context;

import com.elverel.stepupgujarat.handler.HelloService;

import java.util.Objects;

import app.tree.i_2;
import app.tree.m_2;
import app.prefs.PreferenceStore;
import za.b_2;
import za.c_2;
import za.d_2;
import za.g_2;
import za.q_2;

/**
 * Checks every child of the snapshot against the stored quiz id and, on each match, also clears
 * that id from preferences.
 */
public final class QuizLogoutListener implements q_2 {
    public final HelloService service;
    public final String userId;

    public QuizLogoutListener(HelloService service, String userId) {
        this.service = service;
        this.userId = userId;
    }

    @Override
    public final void b(d_2 databaseError) {
    }

    @Override
    public final void a(c_2 snapshot) {
        b_2 iterator = snapshot.b();
        while (iterator.v.hasNext()) {
            m_2 next = (m_2) iterator.v.next();
            g_2 jokeNode = iterator.w.b.e(next.a.v);
            i_2.g(next.b);
            String s = jokeNode.f();

            // A null value throws NullPointerException and stops the scan of the remaining
            // children.
            Objects.requireNonNull(s);
            // The comparison ignores case, and the loop keeps going after a match, so every
            // matching child is handled.
            if (s.equalsIgnoreCase(userId)) {
                jokeNode.g(null);
                PreferenceStore settings = service.settings;
                Context context = service.getApplicationContext();
                // Must stay "STEPUPKUTCH" so FirebaseSyncTask reads the cleared value; apply
                // writes asynchronously.
                settings.editor = context.getSharedPreferences("STEPUPKUTCH", 0).edit();
                settings.editor.putString("QuizFirebaseID", "");
                settings.editor.apply();
            }
        }
    }
}
