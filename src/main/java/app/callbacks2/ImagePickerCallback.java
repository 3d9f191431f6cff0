/*
 * Answers the two choices of the image picker dialog for GetOnlyProfileImgActivity. Each choice
 * builds an intent for ImagePickerActivity and launches it through the activity's
 * pickImageLauncher: option 0 for the camera and 1 for the gallery. Both ask for a locked 1:1
 * aspect ratio and a limit on the bitmap's size.
 */
package app.callbacks2;

import android.content.Intent;

import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import app.callbacks.MediaUtils;

public final
class ImagePickerCallback
implements ImagePickerActivity.ImagePickerListener
{

    @Override
    public void onTakeCameraSelected() {
        Intent localIntent = new Intent(activity.hostActivity, ImagePickerActivity.class);
        localIntent.putExtra("image_picker_option", 0);
        localIntent.putExtra("lock_aspect_ratio", true);
        localIntent.putExtra("set_bitmap_max_width_height", true);
        localIntent.putExtra("aspect_ratio_x", 1);
        // Extras are matched by exact key, including the capital Y here, against the keys
        // ImagePickerActivity reads.
        localIntent.putExtra("aspect_ratio_Y", 1);

        activity.pickImageLauncher.launch(localIntent);
    }

    @Override
    public void onChooseGallerySelected() {
        // The gallery opens only when the storage-permission check returns true; otherwise this
        // tap launches nothing.
        if (MediaUtils.checkWriteStoragePermission(activity.hostActivity)) {
            Intent localIntent = new Intent(activity.hostActivity, ImagePickerActivity.class);
            localIntent.putExtra("image_picker_option", 1);
            localIntent.putExtra("lock_aspect_ratio", true);
            localIntent.putExtra("set_bitmap_max_width_height", true);
            localIntent.putExtra("aspect_ratio_x", 1);
            localIntent.putExtra("aspect_ratio_Y", 1);

            activity.pickImageLauncher.launch(localIntent);
        }

    }

    public ImagePickerCallback(GetOnlyProfileImgActivity getOnlyProfileImgActivity)
    {
        activity = getOnlyProfileImgActivity;
    }

    public final GetOnlyProfileImgActivity activity;
}
