package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final Activity activity;
    public VideoClickListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // The id is read at click time from the static field that each video page sets when it is
        // created, so the page created last decides the video.
        Intent intent = new Intent(activity, YouTubeAPIActivity.class);
        intent.putExtra("VIDEOID", BrandImagePagerAdapter.currentVideoId);
        activity.startActivity(intent);
    }
}
