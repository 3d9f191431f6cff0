/*
 * A Dexter listener for GetOnlyProfileImgActivity. Once all requested permissions are granted, it
 * shows the image picker options with an ImagePickerCallback bound to the same activity. If any
 * permission is denied, nothing happens.
 */
package app.callbacks2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import java.util.List;

public final class ProfileImagePermissionListener implements MultiplePermissionsListener {
    public final GetOnlyProfileImgActivity $$activity;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            ImagePickerActivity.showImagePickerOptions($$activity, new ImagePickerCallback($$activity));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request at once without showing any explanation, so the system permission
        // prompt can appear again.
        token.continuePermissionRequest();
    }

    public ProfileImagePermissionListener(GetOnlyProfileImgActivity $$activity) {
        this.$$activity = $$activity;
    }
}
