/*
 * Keeps the activity's image path list in step with removals made in the image list. Check and
 * update events are ignored.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;

import app.listeners.ImageActionListener;

public final class ImageRemoveListener implements ImageActionListener {

    public final AddMultipleImageActivity activity;

    public ImageRemoveListener(AddMultipleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRemoved(int i) {
        // remove(int) deletes by position and shifts later paths down. An index outside the list
        // throws IndexOutOfBoundsException.
        this.activity.imagePathList.remove(i);
    }

    @Override
    public final void onItemChecked(boolean z, String str, String str2, String str3) {
    }

    @Override
    public final void onItemUpdated(String str, String str2, String str3) {
    }
}
