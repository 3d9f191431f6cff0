package app.callbacks2;

import app.actions.ActionCallback;

/**
 * An ActionCallback whose onAction deliberately has no effect.
 */
public final class TourismListener implements ActionCallback {

    @Override
    public final void onAction() {
        // Nothing to do.
    }

}
