/*
 * Opens YouTubeAPIActivity when a video row is tapped, passing the video's id as the "VIDEOID"
 * extra and starting it from the adapter's host activity.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final VideoDetailAdapter adapter;
    public final VideoItem2 video;

    public VideoClickListener(VideoDetailAdapter adapter, VideoItem2 video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        VideoDetailAdapter adapter2 = adapter;
        Intent intent = new Intent(adapter2.activity, YouTubeAPIActivity.class);
        intent.putExtra("VIDEOID", video.getVideoId());
        adapter2.activity.startActivity(intent);
    }
}
