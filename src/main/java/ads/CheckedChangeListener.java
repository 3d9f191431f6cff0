/*
 * Reacts to a user toggling a video's yes/no switch. It stores the new flag on the holder's source
 * item, shows the fragment's progress bar and sends the flag, district id and recent video id to
 * the server, with PostStatusCallback handling the reply.
 */
package ads;

import android.view.View;
import android.widget.CompoundButton;

import app.listeners.VideoActionListener;
import app.network.ApiClient;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageRequestHolder holder;
    public final VideoActionListener listener;

    public CheckedChangeListener(ImageRequestHolder holder, VideoActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ImageRequestHolder rb = holder;
        rb.getClass();
        // isPressed() is true only for a touch by the user, so calling setChecked from code, for
        // example while rebinding a row, changes no flag and sends no request.
        if (buttonView.isPressed()) {
            // Checked maps to "1" and unchecked to "0"; the same string is stored on the source
            // item and sent to the server, keeping both in step.
            String flag = isChecked ? "1" : "0";
            rb.source.setFlag(flag);
            String recVideoId = rb.source.getRecVideoId();
            // The listener must be the VideoListFragment itself, or this cast throws
            // ClassCastException.
            VideoListFragment fragment = (VideoListFragment) listener;
            fragment.progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService().setRecentPostVideoYesNo(fragment.disId, recVideoId, flag).enqueue(new PostStatusCallback(fragment));
        }
    }
}
