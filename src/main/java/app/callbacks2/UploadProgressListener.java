package app.callbacks2;

import android.app.ProgressDialog;

/**
 * Shows upload progress in the dialog as a whole percentage.
 */
public final class UploadProgressListener implements ic.f {
    public final ProgressDialog progressDialog;

    public UploadProgressListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void a(ic.r.a_2 progress) {
        ic.w_2.b_2 snapshot = (ic.w_2.b_2) progress;
        double transferred = snapshot.b;
        double total = snapshot.this$0.m;
        // The int cast truncates: 999 of 1000 shows 99, not 100.
        String message = androidx.lifecycle.n0_2.a(new StringBuilder("Uploaded "), (int) (transferred * 100.0 / total), "%...");
        this.progressDialog.setMessage(message);
    }
}
