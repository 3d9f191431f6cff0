package app.callbacks2;

/**
 * Nothing is logged or rethrown, so callers see no trace of the failure.
 */
public final class FailureHandler implements app.tasks.FailureListener {
    @Override
    public final void onFailure(Exception exception) {
        // Failures are ignored.
    }
}
