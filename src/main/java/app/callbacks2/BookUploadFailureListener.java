/*
 * Play services task failure listener for a book upload. It dismisses the progress dialog passed
 * in at construction and shows the exception message in a long toast on the application context.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddBookActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnFailureListener;

public final class BookUploadFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception exception) {
        NativeAd cleaner = AddBookActivity.nativeAd;
        AddBookActivity addBookActivity = this.activity;
        this.progressDialog.dismiss();
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(addBookActivity.getApplicationContext(), exception.getMessage(), 1).show();
    }

    public final AddBookActivity activity;

    public BookUploadFailureListener(AddBookActivity addBookActivity, ProgressDialog progressDialog) {
        this.activity = addBookActivity;
        this.progressDialog = progressDialog;
    }

    public final ProgressDialog progressDialog;
}
