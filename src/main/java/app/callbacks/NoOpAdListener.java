package app.callbacks;

import adinit.InitializationListener;

/**
 * Empty listener, because the banner load in FbListCallback does not wait for initialization.
 */
public final class NoOpAdListener implements InitializationListener {

    @Override
    public final void onInitialized() { /* no-op */ }

}
