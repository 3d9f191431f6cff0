/*
 * Listens for the mobile ads SDK to finish initializing. The handler only reads the web view
 * activity's NO_FLAG value and changes nothing.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.NewsWebviewActivty;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.initialization.InitializationStatus;
public final class WebviewCloseListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int i = NewsWebviewActivty.NO_FLAG;
    }
}
