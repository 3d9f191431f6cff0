/*
 * Runs when a file upload to Firebase Storage from AddBookActivity succeeds. It dismisses the
 * progress dialog, shows a toast, and asks the storage reference for its download URL. The URL
 * goes through a TaskCompletionSource to an AddBookImageListener2 built with the activity and the
 * local filePath.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageReference;

public final class BookUploadCallback implements OnSuccessListener {
    public final AddBookActivity activity;
    public final ProgressDialog progressDialog;
    /**
     * Must be the reference the file was uploaded to, because its download URL is what gets
     * forwarded.
     */
    public final StorageReference uploadManager;
    public final String filePath;

    public BookUploadCallback(AddBookActivity activity, ProgressDialog progressDialog, StorageReference uploadManager, String filePath) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.uploadManager = uploadManager;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        Object unused = AddBookActivity.nativeAd;
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "File Uploaded ", Toast.LENGTH_LONG).show();
        // Requests the uploaded file's address and hands it to the listener.
        TaskCompletionSource completionSource = new TaskCompletionSource<>();
        // If getDownloadUrl fails, setResult is never called and the listener added below never
        // runs.
        uploadManager.getDownloadUrl().addOnSuccessListener(completionSource::setResult);
        completionSource.getTask().addOnSuccessListener(new AddBookImageListener2(activity, filePath));
    }
}
