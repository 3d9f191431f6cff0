/*
 * Receives the picker's result and streams the chosen content into the file that the activity
 * supplies. It then points the activity's imageFile and uri at that copy and shows the preview and
 * the clear button. Any failure during the copy is logged, and the activity's fields are left as
 * they were.
 */
package app.quiz;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The quiz cover picked on AddQuizLevelActivity: copied to the activity's image file and shown. */
public final class CoverImageCallback implements ActivityResultCallback<ActivityResult> {
    public final AddQuizLevelActivity activity;

    public CoverImageCallback(AddQuizLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick or a result with no intent returns without touching the activity.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        // The source address is read from the "path" extra rather than from the intent's own data.
        Uri picked = result.getData().getParcelableExtra("path");
        try (InputStream in = activity.getContentResolver().openInputStream(picked)) {
            File file = activity.getImageFile();
            try (OutputStream out = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks. read returns -1 at the end, and only the n bytes
                // actually read are written, so a final short chunk of, say, 300 bytes writes 300.
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
            // These fields are set only after both streams have closed successfully, so a failed
            // copy keeps the earlier image in place.
            activity.imageFile = file;
            activity.uri = Uri.fromFile(file);
            activity.imgImg.setVisibility(View.VISIBLE);
            activity.imgImg.setImageURI(activity.uri);
            activity.relClear.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
