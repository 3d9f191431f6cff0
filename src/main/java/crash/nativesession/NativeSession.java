/*
 * Contract for a session keyed by string ids: open it with a start time and settings, check it,
 * fetch its data and finalize it.
 */
package crash.nativesession;

import model.ColorChangeListener;

public interface NativeSession {

  void openSession(String sessionId, String generator, long startedAt, ColorChangeListener session);

  boolean isSessionFor(String sessionId);

  SessionData getSessionData(String sessionId);

  boolean isSessionOpen();

  void finalizeSession(String sessionId);
}
