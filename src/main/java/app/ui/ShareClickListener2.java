/*
 * Shares a job posting with a localized app-store message once write-storage permission is
 * granted. A posting without an image is shared by rendering its layout to an image file and
 * sending it through a FileProvider URI. A posting with an image URL goes through
 * MediaUtils.shareImageFromUrl. The PhotoView and LinearLayout are swapped visible or gone to
 * match whichever one is used.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.JobPosting;
import com.elverel.stepupgujarat.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

public final class ShareClickListener2 implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList items;
    public final int position;
    public final PhotoView imageView;
    public final LinearLayout linear;

    public ShareClickListener2 (Activity activity, ArrayList items, int position, PhotoView imageView, LinearLayout linear)
    {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.imageView = imageView;
        this.linear = linear;
    }

    @Override
    public final void onClick (View view)
    {
        // If the permission check fails, this method does nothing further.
        if (MediaUtils.checkWriteStoragePermission (this.activity))
        {
            String string = "";

            // Language 3, 2 and 1 each pick their own store text; any other value leaves the
            // message as "".
            if (JobCornerPagerAdapter.prefs.getLanguage (this.activity.getApplicationContext()) == 3)
            {
                string = this.activity.getResources().getString (R.string.text_play_store);
            }
            else if (JobCornerPagerAdapter.prefs.getLanguage (this.activity.getApplicationContext()) == 2)
            {
                string = this.activity.getResources().getString (R.string.txt_play_hindi);
            }
            else if (JobCornerPagerAdapter.prefs.getLanguage (this.activity.getApplicationContext()) == 1)
            {
                string = this.activity.getResources().getString (R.string.txt_play_gujju);
            }

            String tempMessage = string;
            Intent tempIntent = new Intent();
            ArrayList temp = this.items;

            // An empty image string selects the rendered-layout path; any other value is treated
            // as a URL.
            if (((JobPosting) temp.get (this.position)).getImage().equalsIgnoreCase (""))
            {
                // The layout is made visible before saveViewImage renders it, and the PhotoView is
                // hidden.
                this.imageView.setVisibility (View.GONE);
                this.linear.setVisibility (View.VISIBLE);
                MediaUtils.saveViewImage (this.activity, this.linear);
                // The URI is built from the path held by getImgPath after saveViewImage has run.
                // The authority packageName + ".fileprovider" must match a declared provider, or
                // getUriForFile throws IllegalArgumentException.
                Uri tempUri = FileProvider.getUriForFile (this.activity, this.activity.getPackageName() + ".fileprovider", new File (JobCornerPagerAdapter.prefs.getImgPath (this.activity.getApplicationContext())));
                tempIntent.setAction (Intent.ACTION_SEND);
                tempIntent.putExtra (Intent.EXTRA_SUBJECT, "" + this.activity.getResources().getString (com.elverel.stepupgujarat.R.string.app_name));
                tempIntent.putExtra (Intent.EXTRA_TEXT, "" + tempMessage);
                tempIntent.putExtra (Intent.EXTRA_STREAM, tempUri);
                tempIntent.setType ("image/png");
                // This read grant lets the chosen app open the content URI.
                tempIntent.addFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.activity.startActivity (Intent.createChooser (tempIntent, "Share using"));
            }
            else
            {
                // The reverse visibility swap shows the PhotoView, and the URL is shared with the
                // same message.
                this.imageView.setVisibility (View.VISIBLE);
                this.linear.setVisibility (View.GONE);
                MediaUtils.shareImageFromUrl (this.activity, ((JobPosting) temp.get (this.position)).getImage(), tempMessage);
            }
        }
    }
}
