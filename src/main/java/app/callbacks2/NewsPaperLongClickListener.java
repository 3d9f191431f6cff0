/*
 * Consumes long clicks on a newspaper view without doing anything else.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Long-click handler for a newspaper view; consumes the event.
 */
public final class NewsPaperLongClickListener implements View.OnLongClickListener {

    public NewsPaperLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        NativeAd logTag = AddNewsPaperActivity.nativeAd;
        // Returning true marks the long press as handled, so no further long-click handling
        // follows.
        return true;
    }
}
