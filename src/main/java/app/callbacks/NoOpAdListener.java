/*
 * Initialization listener that ignores the reported status, so ad setup continues without reacting
 * to initialization results.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
public final class NoOpAdListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) { /* no-op */ }

}
