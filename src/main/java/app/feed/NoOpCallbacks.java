package app.feed;

/**
 * All three methods are empty, so every event they receive is ignored.
 */
public final class NoOpCallbacks
        implements le.c_2.h_2 {
    @Override
    public final void g() {
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void c() {
    }
}
