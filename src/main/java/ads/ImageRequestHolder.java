/*
 * Mutable state for one thumbnail load: the VideoItem3 it came from, a uri to load, and the
 * ImageRequest that ImageLoadRunnable builds and writes back.
 */
package ads;

import android.net.Uri;

import app.prefs.PreferenceStore;
import com.facebook.imagepipeline.request.ImageRequest;

public final class ImageRequestHolder {

    public String title;
    public Uri uri;
    public final VideoItem3 source;
    public final PreferenceStore builder;
    public ImageRequest imageRequest;

    public ImageRequestHolder(VideoItem3 source) {

        this.source = source;
        this.builder = PreferenceStore.getInstance();
        this.title = "";
    }
}
