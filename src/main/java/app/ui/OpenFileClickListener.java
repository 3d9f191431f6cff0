/*
 * Opens the downloaded file at a list position, choosing the viewer from the content type guessed
 * from the link's name. Images go to ZoomFestivalActivity; everything else is sent to an external
 * viewer as a PDF.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;

import java.net.URLConnection;

public final class OpenFileClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intent tempIntent = null;
        String tempPath = this.adapter.items.get(this.position).getFileLink();
        // The guess is based on the file name's extension only; an unknown extension returns null
        // and takes the PDF branch.
        String contentType = URLConnection.guessContentTypeFromName(tempPath);

        if (contentType != null && contentType.startsWith("image"))
        {
            tempIntent = new Intent(DownloadListAdapter.activity, ZoomFestivalActivity.class);
            // The image link travels under the extra key PDF_NAME, with FROMONETYPE set to false.
            tempIntent.putExtra("PDF_NAME", this.adapter.items.get(this.position).getFileLink());
            tempIntent.putExtra("FROMONETYPE", false);
        }
        else
        {
            tempIntent = new Intent("android.intent.action.VIEW");
            tempIntent.setDataAndType(Uri.parse(this.adapter.items.get(this.position).getFileLink()), "application/pdf");
            // setFlags replaces any flags the intent already had rather than adding to them.
            tempIntent.setFlags(1073741824);
        }

        // The static DownloadListAdapter.activity starts both intents. If no installed app handles
        // ACTION_VIEW for application/pdf, startActivity throws ActivityNotFoundException.
        DownloadListAdapter.activity.startActivity(tempIntent);
    }

    public final DownloadListAdapter adapter;
    public final int position;

    public OpenFileClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
