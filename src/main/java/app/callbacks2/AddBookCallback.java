package app.callbacks2;

/**
 * Implements s5.d_2 with an a() that does nothing when invoked.
 */
public final class AddBookCallback implements s5.d_2 {
    @Override
    public final void a() {
        // No action is needed here.
    }
}
