package app.callbacks2;

import android.app.ProgressDialog;

import com.elverel.stepupgujarat.activity.AddBookActivity;

/**
 * Progress listener that writes the upload percentage into the given dialog's message.
 */
public final class UploadProgressListener2 implements ic.f {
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
    public void a(ic.r.a_2 progressInfo) {
        // The cast assumes every report is an ic.w_2.b_2; any other type throws
        // ClassCastException.
        ic.w_2.b_2 progress = (ic.w_2.b_2) progressInfo;
        // Reading the static field triggers AddBookActivity's class initialization.
        c7.b_2 logger = AddBookActivity.logger;
        double uploaded;
        double total;
        double percentage;
        uploaded = progress.b;
        total = progress.this$0.m;
        // 2500 of 10000 gives 25.0, shown as "Uploaded 25%..."; the int cast truncates, so 99.9
        // shows 99.
        percentage = 100. * uploaded / total;
        dialog.setMessage("Uploaded " + ((int) percentage) + "%...");
    }
}
