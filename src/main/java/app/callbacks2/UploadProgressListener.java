/*
 * Shows Firebase Storage upload progress as a percentage message in the given progress dialog,
 * updated on each progress event.
 */
package app.callbacks2;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import android.app.ProgressDialog;

public final class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final ProgressDialog progressDialog;

    public UploadProgressListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onProgress(UploadTask.TaskSnapshot progress) {
        UploadTask.TaskSnapshot snapshot = progress;
        double transferred = snapshot.getBytesTransferred();
        double total = snapshot.getTotalByteCount();
        // The int cast drops the fraction: 512 of 1024 bytes shows "Uploaded 50%...", and 1023 of
        // 1024 still shows 99.
        String message = "Uploaded " + (int) (transferred * 100.0 / total) + "%...";
        this.progressDialog.setMessage(message);
    }
}
