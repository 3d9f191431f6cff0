/*
 * Forwards background-state changes as message 1 to the manager's handler, with the boxed boolean
 * as the message object, so they are handled on the handler's thread.
 */
package api.internal;

import android.os.Handler;

public final class ConnectionStateListener implements BackgroundStateMonitor.Listener {
    public final GoogleApiManager manager;

    public ConnectionStateListener(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(boolean connected) {
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(1, connected));
    }
}
