/*
 * Deletes every child of the received snapshot whose key equals cookieName, ignoring case; setting
 * a Firebase Realtime Database reference to null removes that node.
 */
package app.sync;

import java.util.Iterator;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public final class CookieNameFilter implements ValueEventListener {
    public final String cookieName;

    public CookieNameFilter(String cookieName) {
        this.cookieName = cookieName;
    }

    @Override
    public void onDataChange(DataSnapshot chain) {
        Iterator<DataSnapshot> cookieJar = chain.getChildren().iterator();
        // Both names refer to the same iterator, so each child is visited once.
        Iterator<DataSnapshot> cookies = cookieJar;
        while (cookies.hasNext()) {
            DataSnapshot cookie = cookies.next();
            DatabaseReference target = cookie.getRef();
            // Clear the entry whose name matches, ignoring case
            if (target.getKey().equalsIgnoreCase(cookieName)) {
                target.setValue(null);
            }
        }
    }

    /**
     * A cancelled listen is ignored, so nothing is removed.
     */
    @Override
    public void onCancelled(DatabaseError response) {

    }
}
