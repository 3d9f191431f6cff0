/*
 * Scans a one-time snapshot and removes every child whose key equals the given ID, ignoring case.
 * Unlike QuizLogoutListener, it leaves the preferences untouched. A cancelled read is ignored.
 */
package app.sync;

import java.util.Objects;

import java.util.Iterator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public final class UserSignOutListener implements ValueEventListener {
    public final String userId;

    public UserSignOutListener(String userId) {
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
            DatabaseReference node = next.getRef();
            String key = node.getKey();

            // A null key throws and ends the scan.
            Objects.requireNonNull(key);
            if (key.equalsIgnoreCase(userId)) {
                // The scan continues after a removal, so keys such as "Ab" and "ab" are both
                // removed.
                node.setValue(null);
            }
        }
    }
}
