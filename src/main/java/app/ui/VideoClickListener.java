/*
 * Opens YouTubeAPIActivity for a video id fixed when the listener is built, passing it as the
 * VIDEOID extra.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String videoId;
    public VideoClickListener(Activity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }
    @Override
    public final void onClick(View view) {
        // The id is the one its page was made with.
        Intent intent = new Intent(activity, YouTubeAPIActivity.class);
        // The id is passed on as given; it is not checked here, so an empty id is forwarded
        // unchanged.
        intent.putExtra("VIDEOID", videoId);
        activity.startActivity(intent);
    }
}
