/*
 * Builds and launches the crop and picker screen when the user picks camera or gallery for a
 * sponsor ad image. Both paths set the same extras and differ only in the picker option: 0 for
 * camera, 1 for gallery. The ratio is locked at 3:2 when the activity's selected type equals its
 * banner type, and 1:1 otherwise. The intent is started through the activity's
 * imagePickerLauncher.
 */
package app.callbacks2;

import android.content.Intent;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

public final class AddSponsorAdvImagePicker implements ImagePickerActivity.ImagePickerListener {
    public final AddSponserAdvActivity activity;

    public AddSponsorAdvImagePicker(AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTakeCameraSelected() {
        Intent intent = new Intent(activity.context, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", true);
        // The same three flags are set on both paths; only image_picker_option tells the two
        // apart.
        intent.putExtra("set_bitmap_max_width_height", true);
        // 3:2 crop for this ad type, square otherwise
        if (activity.selectedType == activity.bannerType) {
            intent.putExtra("aspect_ratio_x", 3);
            intent.putExtra("aspect_ratio_Y", 2);
        } else {
            intent.putExtra("aspect_ratio_x", 1);
            intent.putExtra("aspect_ratio_Y", 1);
        }
        activity.imagePickerLauncher.launch(intent);
    }

    @Override
    public final void onChooseGallerySelected() {
        // Without the storage permission nothing is launched, so the tap has no visible effect
        // here.
        if (MediaUtils.checkWriteStoragePermission(activity.context)) {
            Intent intent = new Intent(activity.context, ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 1);
            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("set_bitmap_max_width_height", true);
            if (activity.selectedType == activity.bannerType) {
                intent.putExtra("aspect_ratio_x", 3);
                intent.putExtra("aspect_ratio_Y", 2);
            } else {
                intent.putExtra("aspect_ratio_x", 1);
                intent.putExtra("aspect_ratio_Y", 1);
            }
            activity.imagePickerLauncher.launch(intent);
        }
    }
}
