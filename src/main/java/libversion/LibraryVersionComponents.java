/*
 * Builds ia.a_2 components that supply VersionInfo. One fixes the version up front, and the other
 * resolves it later from a Context through VersionComponentFactory kind 0.
 */
package libversion;

import android.content.Context;

import ia.m_2;

public final class LibraryVersionComponents {

  public static ia.a_2<?> createVersionComponent(String library, String version) {
    // The LibraryVersion is created eagerly, so a null library or version throws here rather than
    // when the component is used.
    LibraryVersion libraryVersion = new LibraryVersion(library, version);
    ia.a_2.a_3 builder = ia.a_2.a(VersionInfo.class);
    builder.e = 1;
    builder.f = new e0.d_2(libraryVersion);
    return builder.b();
  }

  public static ia.a_2<?> createContextVersionComponent(
      String libraryName, VersionNameProvider<Context> versionProvider) {
    ia.a_2.a_3 builder = ia.a_2.a(VersionInfo.class);
    builder.e = 1;
    builder.a(m_2.a(Context.class));
    builder.f = new VersionComponentFactory(0, versionProvider, libraryName);
    return builder.b();
  }

  public interface VersionNameProvider<T> {
    String resolveVersion(Context context);
  }
}
