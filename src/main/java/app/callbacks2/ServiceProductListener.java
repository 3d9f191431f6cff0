package app.callbacks2;

/**
 * a() does nothing; an instance only fills a required callback.
 */
public final class ServiceProductListener implements u6.c_2 {
    @Override
    public final void a() {
        // No action needed
    }
}
