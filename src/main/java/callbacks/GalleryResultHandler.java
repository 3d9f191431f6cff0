/*
 * Forwards a successful result from the launched folder screen, with its data intent unchanged, as
 * the gallery's own OK result, then finishes the gallery. Any other result code leaves the gallery
 * open and sets no result.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elverel.stepupgujarat.androidcustomgallery.SamsGallery;

/** The photos chosen in a folder (extra "result") are the picker's answer to its caller. */
public final class GalleryResultHandler implements ActivityResultCallback<ActivityResult> {
    public final SamsGallery activity;

    public GalleryResultHandler(SamsGallery activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, result.getData());
            activity.finish();
        }
    }
}
