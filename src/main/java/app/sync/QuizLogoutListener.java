/*
 * Scans a one-time snapshot of a Realtime Database node and deletes every child whose key matches
 * the given user ID, ignoring case. After each deletion it clears QuizFirebaseID in the
 * STEPUPKUTCH preferences, writing through the service's PreferenceStore by replacing that store's
 * editor. A cancelled read is ignored.
 */
package app.sync;

import android.content.Context;

import com.elverel.stepupgujarat.handler.HelloService;

import java.util.Objects;

import app.prefs.PreferenceStore;
import java.util.Iterator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public final class QuizLogoutListener implements ValueEventListener {
    public final HelloService service;
    public final String userId;

    public QuizLogoutListener(HelloService service, String userId) {
        this.service = service;
        this.userId = userId;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();
        while (iterator.hasNext()) {
            DataSnapshot next = iterator.next();
            DatabaseReference jokeNode = next.getRef();
            String s = jokeNode.getKey();

            // A null key throws NullPointerException and stops the scan.
            Objects.requireNonNull(s);
            if (s.equalsIgnoreCase(userId)) {
                // Setting null removes this child from the database.
                jokeNode.setValue(null);
                PreferenceStore settings = service.settings;
                Context context = service.getApplicationContext();
                // A fresh editor replaces the store's field. Once the empty string is applied, a
                // later FirebaseSyncTask run passes the empty default as the ID.
                settings.editor = context.getSharedPreferences("STEPUPKUTCH", 0).edit();
                settings.editor.putString("QuizFirebaseID", "");
                settings.editor.apply();
            }
        }
    }
}
