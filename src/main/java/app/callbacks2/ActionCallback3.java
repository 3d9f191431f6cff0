/*
 * Receives the ads SDK's initialization-complete callback and does nothing with it; the number
 * passed to the constructor is only kept in index.
 */
package app.callbacks2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final
class ActionCallback3
implements OnInitializationCompleteListener
{
    public final int index;

    public ActionCallback3(int n)
    {
        index = n;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus)
    {
        // none of the kinds needs any work here
    }
}
