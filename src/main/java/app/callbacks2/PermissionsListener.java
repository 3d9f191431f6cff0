/*
 * Opens the visiting card image picker once every requested permission is granted, passing a
 * VisitingCardPickerListener bound to the same activity. If any permission is denied, nothing
 * happens.
 */
package app.callbacks2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener   {

    public final AddEditVisitingCardActivity activity;

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            AddEditVisitingCardActivity self = this.activity;
            ImagePickerActivity.showImagePickerOptions(self, new VisitingCardPickerListener(self));
        }
    }

    public PermissionsListener(AddEditVisitingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> rs, PermissionToken t) {
        // Dexter is told to go on with the request without showing any explanation first.
        t.continuePermissionRequest();
    }
}
