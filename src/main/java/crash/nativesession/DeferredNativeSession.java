/*
 * Stands in for a NativeSession that arrives later through a Deferred provider. The constructor
 * registers a handler that stores the resolved session in currentSession. openSession and
 * finalizeSession queue handlers with whenAvailable, so they run against the real session once it
 * exists. The query methods read currentSession directly, so before it resolves they return NO_OP
 * or false. The provider is cast to DeferredProvider, so it must be one.
 */
package crash.nativesession;

import android.util.Log;

import app.support.UrlBuilder;

import components.DeferredProvider;

import deferred.Deferred;

import java.util.concurrent.atomic.AtomicReference;

import model.ColorChangeListener;

public final class DeferredNativeSession implements NativeSession {
    /**
     * Empty session data returned by getSessionData before the real session exists.
     */
    public static final DisabledSession NO_OP = new DisabledSession();
    public final Deferred<NativeSession> deferredProvider;
    /**
     * Written by the availability handler and read by the query methods; null until the provider
     * resolves.
     */
    public final AtomicReference<NativeSession> currentSession = new AtomicReference<>(null);

    public static final class DisabledSession implements SessionData {
    }

    public DeferredNativeSession(Deferred<NativeSession> deferredProvider) {
        this.deferredProvider = deferredProvider;
        // Keeps the native session once the deferred provider resolves
        Deferred.Handler availableHandler = provider -> this.currentSession.set((NativeSession) provider.get());
        ((DeferredProvider) deferredProvider).whenAvailable(availableHandler);
    }

    @Override
    public void openSession(final String sessionId, final String sessionName, final long timestamp, final ColorChangeListener settings) {
        String message = UrlBuilder.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // Captures all four arguments, so the deferred open replays them unchanged.
        OpenSessionTask openTask = new OpenSessionTask(sessionId, sessionName, timestamp, settings);
        ((DeferredProvider) this.deferredProvider).whenAvailable(openTask);
    }

    @Override
    public void finalizeSession(String sessionId) {
        // Finalizes this session id on the resolved session.
        Deferred.Handler finalizeTask = provider -> ((NativeSession) provider.get()).finalizeSession(sessionId);
        ((DeferredProvider) this.deferredProvider).whenAvailable(finalizeTask);
    }

    @Override
    public SessionData getSessionData(String sessionId) {
        NativeSession current = this.currentSession.get();
        // Never returns null before resolution; callers get NO_OP instead.
        return current == null ? NO_OP : current.getSessionData(sessionId);
    }

    @Override
    public boolean isSessionOpen() {
        NativeSession current = this.currentSession.get();
        // False until the provider has resolved.
        return current != null && current.isSessionOpen();
    }

    @Override
    public boolean isSessionFor(String sessionId) {
        NativeSession current = this.currentSession.get();
        return current != null && current.isSessionFor(sessionId);
    }
}
