/*
 * Starts ImagePickerActivity for EditSponsorActivity from either picker choice, with option 0 for
 * the camera and 1 for the gallery, a locked aspect ratio and a bounded bitmap size. The cropped
 * result returns through the activity's imagePickerLauncher.
 */
package app.callbacks2;

import android.content.Intent;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import app.callbacks.MediaUtils;

public final class EditSponsorPickerListener implements ImagePickerActivity.ImagePickerListener {
   public final EditSponsorActivity activity;

   public EditSponsorPickerListener(EditSponsorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTakeCameraSelected() {
      NativeAd logTag = EditSponsorActivity.nativeAd;
      EditSponsorActivity activity = this.activity;
      Intent intent = new Intent(activity.context, ImagePickerActivity.class);
      intent.putExtra("image_picker_option", 0);
      intent.putExtra("lock_aspect_ratio", true);
      intent.putExtra("set_bitmap_max_width_height", true);
      // The ratio follows the activity's mode: 3:2 when currentMode equals wideMode, 1:1 in any
      // other mode.
      if (activity.currentMode == activity.wideMode) {
         intent.putExtra("aspect_ratio_x", 3);
         intent.putExtra("aspect_ratio_Y", 2);
      } else {
         intent.putExtra("aspect_ratio_x", 1);
         intent.putExtra("aspect_ratio_Y", 1);
      }

      // The launcher is used rather than a plain start so that the picked image is delivered back
      // to the activity.
      activity.imagePickerLauncher.launch(intent);
   }

   @Override
   public final void onChooseGallerySelected() {
      EditSponsorActivity activity = this.activity;
      // The gallery path starts only if the storage permission check passes; otherwise the click
      // does nothing here, while the camera path has no such check.
      if (MediaUtils.checkWriteStoragePermission(activity.context)) {
         Intent intent = new Intent(activity.context, ImagePickerActivity.class);
         intent.putExtra("image_picker_option", 1);
         intent.putExtra("lock_aspect_ratio", true);
         intent.putExtra("set_bitmap_max_width_height", true);
         if (activity.currentMode == activity.wideMode) {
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
