/*
 * Firebase Storage progress listener that rewrites the dialog message with the whole percent
 * uploaded so far, such as "Uploaded 42%...".
 */
package app.callbacks2;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import android.app.ProgressDialog;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public final class UploadProgressListener2 implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final ProgressDialog dialog;

    public UploadProgressListener2(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Invoked when there is progress to report.
     *
     * @param progressInfo the progress details
     */
    @Override
    public void onProgress(UploadTask.TaskSnapshot progressInfo) {
        UploadTask.TaskSnapshot progress = progressInfo;
        // Reading the static field triggers AddBookActivity's class initialization.
        NativeAd logger = AddBookActivity.nativeAd;
        double uploaded;
        double total;
        double percentage;
        uploaded = progress.getBytesTransferred();
        total = progress.getTotalByteCount();
        // Example: 512 of 2048 bytes gives 25.0, shown as 25; the int cast truncates, so 99.9
        // shows 99. A total of 0 with 0 uploaded gives NaN, which the cast turns into 0.
        percentage = 100. * uploaded / total;
        dialog.setMessage("Uploaded " + ((int) percentage) + "%...");
    }
}
