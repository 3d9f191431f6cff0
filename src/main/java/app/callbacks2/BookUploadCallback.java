package app.callbacks2;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.AddBookActivity;

/**
 * Runs once the book file upload succeeds: dismisses the dialog, tells the user, then asks for the
 * file's address.
 */
public final class BookUploadCallback implements s8.f {
    public final AddBookActivity activity;
    public final ProgressDialog progressDialog;
    public final ic.i_2 uploadManager;
    public final String filePath;

    public BookUploadCallback(AddBookActivity activity, ProgressDialog progressDialog, ic.i_2 uploadManager, String filePath) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.uploadManager = uploadManager;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        Object unused = AddBookActivity.cleaner;
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "File Uploaded ", Toast.LENGTH_LONG).show();
        // Requests the uploaded file's address and hands it to the listener.
        s8.j_2 completionSource = new s8.j_2<>();
        ic.t_2.a.execute(new ic.d_2(uploadManager, completionSource));
        // filePath comes from this callback, not from the upload result.
        completionSource.a.h(new AddBookImageListener2(activity, filePath));
    }
}
