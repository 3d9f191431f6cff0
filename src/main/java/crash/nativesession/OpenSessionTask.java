/*
 * Holds the four openSession arguments until the deferred session is available. When onTaskReady
 * is called, it takes the NativeSession from the provider and opens the session with the stored
 * values.
 */
package crash.nativesession;

import deferred.Deferred;
import deferred.Provider;

import model.ColorChangeListener;

public final class OpenSessionTask implements Deferred.Handler {
    public final String sessionId;
    public final String sessionName;
    public final long timestamp;
    public final ColorChangeListener settings;

    public OpenSessionTask(String sessionId, String sessionName, long timestamp, ColorChangeListener settings) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.timestamp = timestamp;
        this.settings = settings;
    }

    @Override
    public final void onTaskReady(Provider task) {
        String sessionId = this.sessionId;
        String sessionName = this.sessionName;
        long timestamp = this.timestamp;
        ColorChangeListener session = this.settings;
        // The provider's value must be a NativeSession, or this cast throws.
        NativeSession nativeSession = (NativeSession) task.get();
        nativeSession.openSession(sessionId, sessionName, timestamp, session);
    }
}
