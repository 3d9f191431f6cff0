/*
 * Provides one primary store and two DataStore instances, a secondary and a fallback.
 */
package common;

import persistence.PrimaryStore;
import storage.DataStore;

public interface ServiceProvider {

  PrimaryStore getPrimaryStore();

  DataStore getSecondaryStore();

  DataStore getFallbackStore();
}
