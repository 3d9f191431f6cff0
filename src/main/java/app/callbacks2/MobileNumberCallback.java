package app.callbacks2;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * Implements s8.c_2 with a c() that does nothing when invoked.
 */
public final class MobileNumberCallback implements OnCanceledListener {
    @Override
    public final void onCanceled() {
        // No action is needed here.
    }
}
