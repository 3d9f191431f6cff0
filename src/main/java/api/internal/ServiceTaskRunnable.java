/*
 * One Runnable that picks one of three measurement jobs by variant and casts target and payload to
 * the types that job expects. Variant 1 reads a config value into an AtomicReference and wakes a
 * thread waiting on it. Variant 2 asks a connected MeasurementService to reset data for an
 * AppDescriptor and logs any failure. Any other variant reports the host's enabled flag as a
 * boolean to a receiver.
 */
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

import common.Checks;
import measurement.AppDescriptor;
import measurement.ConfigFlags;
import measurement.HostComponent;
import measurement.MeasurementHost;
import measurement.MeasurementLog;
import measurement.MeasurementService;
import measurement.ResultReporter;
import measurement.ServiceConnectionComponent;

public final class ServiceTaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int variant;

    /**
     * target and payload must match the types the chosen variant casts to, or run throws
     * ClassCastException.
     */
    public ServiceTaskRunnable(Object target, int variant, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 1: {
                AtomicReference atomicReference = (AtomicReference)payload;
                // The read happens while holding the AtomicReference's monitor, which notify
                // requires. The finally block wakes a waiting thread even if the read throws.
                synchronized (atomicReference) {
                    try {
                        HostComponent component = (HostComponent)target;
                        ((AtomicReference)payload).set(component.host.config.read(component.host.getIdentity().getAppId(), ConfigFlags.QUERY_FLAG));
                    } finally {
                        ((AtomicReference)payload).notify();
                    }
                    return;
                }
            }
            case 2: {
                Object payload = this.payload;
                ServiceConnectionComponent target = (ServiceConnectionComponent)this.target;
                MeasurementService service = target.service;
                // With no connected service the reset is only logged as an error; onServiceCall
                // runs only after a call was attempted.
                if (service == null) {
                    MeasurementLog logger = target.host.log;
                    MeasurementHost.checkInitialized(logger);
                    logger.error.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        Checks.requireNonNull((AppDescriptor)payload);
                        service.resetData((AppDescriptor)payload);
                    } catch (RemoteException e2) {
                        MeasurementLog logger2 = target.host.log;
                        MeasurementHost.checkInitialized(logger2);
                        logger2.error.logWith(e2, "Failed to reset data on the service: remote exception");
                    }
                    target.onServiceCall();
                }
                return;
            }
            default: {
                AppMeasurementDynamiteService target2 = (AppMeasurementDynamiteService)target;
                ResultReporter reporter = target2.v.resultReporter;
                MeasurementHost.checkComponent(reporter);
                com.google.android.gms.internal.measurement.v0_2 receiver = (com.google.android.gms.internal.measurement.v0_2)payload;
                MeasurementHost host = target2.v;
                // A null enabled flag is reported as false.
                reporter.reportBoolean(receiver, host.enabled != null && host.enabled);
                return;
            }
        }
    }
}
