package app.callbacks2;

/**
 * Callback whose a() does nothing, whatever type it was built with.
 */
public final class ActivityTagListener implements u6.c_2 {

    public final int type;

    public ActivityTagListener(int type) {
        this.type = type;
    }

    @Override
    public final void a() {
        // None of the screens using this callback need to react.
    }
}
