/*
 * Produces a space-separated name/version string. The set given to the constructor is formatted
 * once, and the registry's entries are formatted again on each request and appended after it.
 */
package libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet implements VersionStringProvider {
  public final String versions;
  public final VersionRegistry registry;

  public LibraryVersionSet(Set<VersionInfo> versions, VersionRegistry registry) {
    this.versions = formatVersions(versions);
    this.registry = registry;
  }

  @Override
  public final String getVersionString() {
    Set<VersionInfo> registered;
    synchronized (registry.registeredVersions) {
      registered = Collections.unmodifiableSet(registry.registeredVersions);
    }
    if (registered.isEmpty()) {
      return versions;
    }
    return this.versions + ' ' + formatVersions(registry.getRegisteredVersions());
  }

  /**
   * Each entry becomes name/version, with single spaces between entries, in the set's iteration
   * order. For example, entries a 1 and b 2 give "a/1 b/2".
   */
  public static String formatVersions(Set<VersionInfo> versions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<VersionInfo> iterator = versions.iterator(); iterator.hasNext(); ) {
      VersionInfo version = iterator.next();
      builder.append(version.getLibraryName()).append('/').append(version.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }
}
