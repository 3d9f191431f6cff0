/*
 * Implements ZoomEventCallback and stores the ZoomEventActivity passed to its constructor; the
 * class body declares no methods of its own.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.ZoomEventActivity;

import be.ZoomEventCallback;

public final class ZoomEventListener implements ZoomEventCallback {
    public final ZoomEventActivity activity;

    public ZoomEventListener(ZoomEventActivity activity) {
        this.activity = activity;
    }
}
