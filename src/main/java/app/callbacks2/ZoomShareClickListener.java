/*
 * Click handler for the festival zoom screen, with its mode chosen at construction. Nothing
 * happens unless write-storage permission is granted. In share mode it sends the saved image
 * through the system chooser, with the app's store link as the text. Otherwise it loads the image
 * named by the PDF_NAME extra with Picasso into the activity's PdfDownloadCallback target.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;
import com.elverel.stepupgujarat.photoview.PhotoView;

import java.io.File;

import app.callbacks.MediaUtils;
import com.squareup.picasso.Picasso;

public final class ZoomShareClickListener implements View.OnClickListener {
    public final ZoomFestivalActivity activity;
    /**
     * True sends the stored image to the share chooser; false loads the PDF_NAME image into
     * PdfDownloadCallback.
     */
    public final boolean shareMode;

    public ZoomShareClickListener(ZoomFestivalActivity hostActivity, boolean isShare) {
        this.activity = hostActivity;
        this.shareMode = isShare;
    }

    @Override
    public void onClick(View view) {
        PhotoView photoViewRef = ZoomFestivalActivity.photoView;
        ZoomFestivalActivity self = activity;
        if (MediaUtils.checkWriteStoragePermission(self)) {
            if (shareMode) {
                String extraText = CompatHelper.concat("https://play.google.com/store/apps/details?id=", self.getPackageName());
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "" + self.getResources().getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", "" + extraText);
                // The stream is the file at the path saved in prefs, passed as a content Uri of the
                // app's FileProvider. The file must already exist there.
                Uri bitmapUri = FileProvider.getUriForFile(self, self.getPackageName() + ".fileprovider", new File(self.prefs.getImgPath(self.getApplicationContext())));
                shareIntent.putExtra("android.intent.extra.STREAM", bitmapUri);
                // The type is declared as PNG whatever file the stored path holds.
                shareIntent.setType("image/png");
                // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                // the FileProvider Uri.
                shareIntent.addFlags(1);
                self.startActivity(Intent.createChooser(shareIntent, "Share using"));
            } else {
                Picasso.get().load(self.getIntent().getStringExtra("PDF_NAME"))
                        .into(new ZoomFestivalActivity.PdfDownloadCallback(self));
            }
        }
    }
}
