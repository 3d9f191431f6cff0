/*
 * A ConnectionState whose enqueue runs each call at once against its registered client instead of
 * holding it. connect completes the connection immediately. A suspension clears the manager's
 * connection through completeConnection(null) and then passes the cause to the listener. A
 * DeadObjectException raised in enqueue leads to a posted SuspendCallbackRunnable, which reports a
 * suspension with cause 1.
 */
package api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiResult;
import api.ServiceApi;
import common.Checks;
import connection.ConnectionOutcome;

public final class ConnectionCoordinator implements ConnectionState {
    public final ApiClientImpl manager;

    public ConnectionCoordinator(ApiClientImpl manager) {
        this.manager = manager;
    }

    @Override
    public final <A, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, A>> T enqueue(T call) {
        ApiClientImpl manager = this.manager;
        try {
            // The call is added to the tracker's calls before it runs, so it is tracked even if it
            // fails below.
            ApiCallTracker completion = manager.registry.callTracker;
            completion.calls.add(call);
            call.g.set(completion.resultListener);
            ClientRegistry registry = manager.registry;
            ServiceApi.ClientKey key = call.o;
            ServiceApi.Client client = registry.clients.get(key);
            // A key with no registered client throws here instead of running the call.
            Checks.checkNotNull(client, "Appropriate Api was not requested.");
            // If the client is not connected and its key is in signInRequired, the call gets
            // status 17 and is not run.
            if (!client.isConnected() && manager.signInRequired.containsKey(key)) {
                call.m(new Status(17, null));
            } else {
                try {
                    call.l(client);
                } catch (DeadObjectException e2) {
                    call.m(new Status(8, null, e2.getLocalizedMessage()));
                    throw e2;
                } catch (RemoteException e3) {
                    call.m(new Status(8, null, e3.getLocalizedMessage()));
                }
            }
        } catch (DeadObjectException e) {
            manager.post(new SuspendCallbackRunnable(this, this));
        }
        return call;
    }

    @Override
    public final void onConnected(Bundle hint) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ApiClientImpl apiClientImpl = manager;
        apiClientImpl.completeConnection(null);
        apiClientImpl.listener.onSuspended(cause);
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final boolean connect() {
        ApiClientImpl apiClientImpl = manager;
        apiClientImpl.registry.getClass();
        apiClientImpl.completeConnection(null);
        return true;
    }

    @Override
    public final void onConnecting() {
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome result, ServiceApi<?> api, boolean ignore) {
    }
}
