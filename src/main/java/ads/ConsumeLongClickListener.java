/*
 * Returning true marks every long press as handled, so the view's own long-press action does not
 * run; TourDetailCallback sets it on the description WebView.
 */
package ads;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
