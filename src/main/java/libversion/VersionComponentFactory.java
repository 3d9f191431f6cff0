/*
 * Acts as the ia.d_2 factory for version components and branches on kind. For kind 0 the payload
 * is a VersionNameProvider, and otherwise it is an ia.a_2 component. The name field serves as the
 * library name or as the trace section label.
 */
package libversion;

import android.content.Context;
import android.os.Trace;

import ia.z_2;

public final class VersionComponentFactory implements ia.d_2 {
  public final int kind;
  public final String name;
  public final Object payload;

  public VersionComponentFactory(int kind, Object payload, String name) {
    this.kind = kind;
    this.name = name;
    this.payload = payload;
  }

  @Override
  public final Object c(z_2 container) {
    // Kind 0 resolves a version from the context; any other kind wraps a component's factory in a trace section.
    switch (kind) {
      case 0: {
        LibraryVersionComponents.VersionNameProvider versionProvider =
            (LibraryVersionComponents.VersionNameProvider) payload;
        String version = versionProvider.resolveVersion(container.a(Context.class));
        return new LibraryVersion(name, version);
      }
      default: {
        ia.a_2<?> component = (ia.a_2<?>) payload;
        try {
          Trace.beginSection(name);
          return component.f.c(container);
        } finally {
          Trace.endSection();
        }
      }
    }
  }
}
