/*
 * Holds an immutable pair of library name and version. Both are required to be non-null, and the
 * pair is compared by value against any VersionInfo.
 */
package libversion;

import app.callbacks2.CompatHelper;

public final class LibraryVersion extends VersionInfo {
  public final String libraryName;
  public final String version;

  @Override
  public final String toString() {
    return CompatHelper.appendAndBuild(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version,
        "}");
  }

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VersionInfo) {
      VersionInfo other = (VersionInfo) o;
      // Equality accepts any VersionInfo, not only LibraryVersion, and matches on both getters.
      return libraryName.equals(other.getLibraryName()) && version.equals(other.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 0xf4243 equals 1000003. Multiplication binds before XOR, so this is ((nameHash ^ 1000003) *
    // 1000003) ^ versionHash with int overflow wrapping, and equal pairs give equal hashes.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }
}
