/*
 * Registers itself under the tag "ConnectionlessLifecycleHelper" when constructed, so a
 * LifecycleFragment rejects a second helper for the duplicate tag. Sign-out becomes message 3 on
 * the manager's handler, and connection failures go to reportConnectionFailure.
 */
package api.internal;

import android.os.Handler;

import collections.CompactSet;
import connection.ConnectionOutcome;

/**
 * Lifecycle callback that hands its pending API keys to the {@link GoogleApiManager} when the
 * host starts or resumes, and unregisters itself when the host stops.
 */
public final class ConnectionlessLifecycleHelper extends ResolvingLifecycleCallback {
    public final GoogleApiManager manager;
    public final CompactSet<ApiKey<?>> pending = new CompactSet<>();

    @Override
    public final void h() {
        started = true;
        // h and f register only when keys are pending, so an empty helper does not become the
        // manager's active helper through them.
        if (!pending.isEmpty()) {
            manager.registerHelper(this);
        }
    }

    @Override
    public final void i() {
        started = false;
        GoogleApiManager manager = this.manager;
        manager.getClass();
        Object obj = GoogleApiManager.lock;
        // Under the manager's static lock, the active helper and its keys are cleared only if this
        // helper is still the active one, which leaves a newer helper untouched.
        synchronized (obj) {
            if (manager.activeHelper == this) {
                manager.activeHelper = null;
                manager.activeKeys.clear();
            }
        }
    }

    @Override
    public final void onSignOut() {
        Handler handler = this.manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
    }

    public ConnectionlessLifecycleHelper(LifecycleHost lifecycleFragment, GoogleApiManager manager) {
        super(lifecycleFragment);
        this.manager = manager;
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void f() {
        if(!pending.isEmpty()) {
            manager.registerHelper(this);
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result, int errorCode) {
        manager.reportConnectionFailure(result, errorCode);
    }
}
