package app.callbacks2;

/**
 * Implements s8.c_2 with a c() that does nothing when invoked.
 */
public final class MobileNumberCallback implements s8.c_2 {
    @Override
    public final void c() {
        // No action is needed here.
    }
}
