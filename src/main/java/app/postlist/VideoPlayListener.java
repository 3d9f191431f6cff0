/*
 * Starts YouTubeAPIActivity with the stored video id under the "VIDEOID" extra when clicked,
 * logging the id first. The id is passed exactly as the adapter extracted it, with no check for
 * null or empty.
 */
package app.postlist;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.elverel.stepupgujarat.activity.YouTubeAPIActivity;

public final class VideoPlayListener implements View.OnClickListener{

    public final String vid;
    public final Activity mainActivity;

    public VideoPlayListener(String vid, Activity activity) {
        this.vid = vid;
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Concatenating with "" lets a null id log as "null" instead of failing.
        Log.e("VID ID : ", ""+vid);
        Intent intent = new Intent(mainActivity, YouTubeAPIActivity.class);
        intent.putExtra("VIDEOID", vid);
        mainActivity.startActivity(intent);
    }
}
