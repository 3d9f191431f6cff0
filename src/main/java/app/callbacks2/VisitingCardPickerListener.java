/*
 * Reacts to the image-source choice on the visiting-card screen. Camera opens ImagePickerActivity
 * with picker option 0 and both aspect-ratio locking and bitmap size limits off, through
 * cameraLauncher. Gallery opens BasicActivity through galleryLauncher. Each source's result
 * therefore returns to its own launcher on the activity.
 */
package app.callbacks2;

import android.content.Intent;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;

public final class VisitingCardPickerListener implements ImagePickerActivity.ImagePickerListener {
    public final AddEditVisitingCardActivity activity;

    @Override
    public final void onTakeCameraSelected() {
        AddEditVisitingCardActivity cardActivity = this.activity;
        cardActivity.getClass();
        Intent intent = new Intent(cardActivity.activityRef, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", false);
        intent.putExtra("set_bitmap_max_width_height", false);
        cardActivity.cameraLauncher.launch(intent);
    }

    @Override
    public final void onChooseGallerySelected() {
        AddEditVisitingCardActivity cardActivity = this.activity;
        cardActivity.getClass();
        Intent intent2 = new Intent(cardActivity.activityRef, BasicActivity.class);
        cardActivity.galleryLauncher.launch(intent2);
    }

    public VisitingCardPickerListener(AddEditVisitingCardActivity owner) {
        this.activity = owner;
    }
}
