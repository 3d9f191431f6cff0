package app.callbacks2;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddBookActivity;

public final class UploadSuccessCallback implements s8.f {
    public final AddBookActivity activity;
    public final ProgressDialog progressDialog;
    public final ic.i_2 uploader;
    public final String path;

    public UploadSuccessCallback(AddBookActivity activity, ProgressDialog progressDialog, ic.i_2 uploader, String path) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.uploader = uploader;
        this.path = path;
    }

    /**
     * The success argument is never read.
     */
    @Override
    public void onSuccess(Object uploadStatusDelegate) {
        // Reading the static field triggers AddBookActivity's class initialization.
        c7.b_2 logger = AddBookActivity.logger;
        // The dialog is dismissed before the toast appears.
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "File Uploaded ", Toast.LENGTH_LONG).show();
        // A new s8.j_2 goes to the ic.d_2 task run on ic.t_2.a; DeleteHandler for path is added to
        // its a field.
        final s8.j_2 completion = new s8.j_2<>();
        ic.d_2 task = new ic.d_2(uploader, completion);
        ic.t_2.a.execute(task);
        completion.a.h(new DeleteHandler(activity, path));
    }
}
