/*
 * Upload success listener that dismisses the progress dialog, toasts File Uploaded, then asks the
 * storage reference for its download URL and passes it to AddBookImageListener along with the
 * stored path.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageReference;

public final class UploadSuccessCallback implements OnSuccessListener {
    public final AddBookActivity activity;
    public final ProgressDialog progressDialog;
    public final StorageReference uploader;
    public final String path;

    public UploadSuccessCallback(AddBookActivity activity, ProgressDialog progressDialog, StorageReference uploader, String path) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.uploader = uploader;
        this.path = path;
    }

    @Override
    public void onSuccess(Object uploadStatusDelegate) {
        // Reading the static field triggers AddBookActivity's class initialization.
        NativeAd logger = AddBookActivity.nativeAd;
        // The dialog is dismissed before the URL lookup, so it is not shown while that request
        // runs.
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "File Uploaded ", Toast.LENGTH_LONG).show();
        // A new s8.j_2 goes to the ic.d_2 task run on ic.t_2.a; AddBookImageListener for path is added to
        // its a field.
        final TaskCompletionSource completion = new TaskCompletionSource<>();
        // The URL is forwarded into the TaskCompletionSource, so AddBookImageListener runs only
        // after getDownloadUrl succeeds; a failed lookup leaves that task incomplete.
        uploader.getDownloadUrl().addOnSuccessListener(completion::setResult);
        completion.getTask().addOnSuccessListener(new AddBookImageListener(activity, path));
    }
}
