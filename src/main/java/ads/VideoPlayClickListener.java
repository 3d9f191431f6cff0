/*
 * Handles a tap by opening YouTubeAPIActivity for one video. The video id captured at construction
 * goes in the "VIDEOID" extra, and the stored activity both builds the Intent and starts it.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String videoId;

    public VideoPlayClickListener(Activity activity, String videoId) {
        this.activity = activity;

        this.videoId = videoId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, YouTubeAPIActivity.class);
        intent.putExtra("VIDEOID", videoId);
        activity.startActivity(intent);
    }
}
