package app.callbacks2;

/**
 * Callback whose only method does nothing, whatever kind is.
 */
public final class MultiTourismCallback implements u6.c_2 {

    private final int kind;

    public MultiTourismCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public void a() {
        // Neither variant needs to react to this callback.
    }
}
