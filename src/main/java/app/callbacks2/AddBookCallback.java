package app.callbacks2;

/**
 * A no-op a(); nothing in the app calls it.
 */
public final class AddBookCallback {
    public final void a() {
        // No action is needed here.
    }
}
