/*
 * Takes the outcome of a service binding and applies it to a DialogCancelListener while holding
 * that manager's lock. It records failures and advances the manager once isReady returns true.
 */
package api.internal;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

import api.ServiceApi;
import common.BaseServiceClient;
import common.Checks;
import connection.ConnectionOutcome;

public final class BindingReportListener implements BaseServiceClient.ServiceBindingCallbacks {
    public final WeakReference<DialogCancelListener> managerRef;
    public final ServiceApi<?> api;
    public final boolean autoResolve;

    public BindingReportListener(DialogCancelListener manager, ServiceApi<?> api, boolean autoResolve) {
        // The weak reference lets the manager be collected. After that, binding reports are
        // dropped without effect.
        managerRef = new WeakReference<>(manager);
        this.api = api;
        this.autoResolve = autoResolve;
    }

    @Override
    public final void onReportServiceBinding(ConnectionOutcome result) {
        DialogCancelListener manager = managerRef.get();
        if (manager == null) {
            return;
        }
        // This must run on the looper of the manager's client registry; checkState rejects a call
        // from any other thread.
        Checks.checkState("onReportServiceBinding must be called on the GoogleApiClient handler thread",
                Looper.myLooper() == manager.apiClient.registry.looper);
        Lock lock = manager.lock;
        lock.lock();
        try {
            // The report is acted on only while the manager is at step 0; at any other step it is
            // ignored.
            if (!manager.isStep(0)) {
                return;
            }
            if (!result.isSuccess()) {
                manager.recordFailure(result, api, autoResolve);
            }
            if (manager.isReady()) {
                manager.advance();
            }
        } finally {
            lock.unlock();
        }
    }
}
