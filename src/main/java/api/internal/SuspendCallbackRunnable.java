/*
 * StateBoundTask whose onSuspend reports a connection suspension with cause 1 through the
 * ConnectionCoordinator.
 */
package api.internal;

public final class SuspendCallbackRunnable extends StateBoundTask {
    public final ConnectionCoordinator callbacks;

    public SuspendCallbackRunnable(ConnectionCoordinator callbacks, ConnectionState listener) {
        super(listener);
        this.callbacks = callbacks;
    }

    @Override
    public final void onSuspend() {
        callbacks.onConnectionSuspended(1);
    }
}
