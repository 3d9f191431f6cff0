/*
 * Opens the web link of the job at a fixed position, in the browser or whichever app handles
 * ACTION_VIEW.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elverel.stepupgujarat.beans.JobPosting;

import java.util.ArrayList;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final ArrayList items;
    public final int position;
    public final Activity activity;

    public OpenLinkClickListener(int position, Activity activity, ArrayList items) {
        this.items = items;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            String url =
                    (((JobPosting) items.get(position)).getWebLink().contains("http://")
                            | ((JobPosting) items.get(position)).getWebLink().contains("https://")
                            | ((JobPosting) items.get(position)).getWebLink().contains("HTTP://")
                            | ((JobPosting) items.get(position)).getWebLink().contains("HTTPS://"))
                            ? ("" + ((JobPosting) items.get(position)).getWebLink())
                            : ("http://" + ((JobPosting) items.get(position)).getWebLink());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
