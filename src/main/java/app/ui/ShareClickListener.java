/*
 * Shares the EventItem at a captured position, adding a footer string chosen by the stored
 * language setting. An item with a non-empty video link is shared as plain text, the link followed
 * by the footer, through a system chooser. An item with an empty link has its image and the footer
 * passed to MediaUtils.shareImageFromUrl instead. Preferences are read through the static dbHelper
 * field of BrandImagePagerAdapter, which must be set before the tap.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.EventItem;

import java.util.ArrayList;

public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList items;
    public final int position;

    public ShareClickListener(int i, Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        String string;
        boolean equalsIgnoreCase;
        Activity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        // Static field on another adapter; a null value here would fail at the getLanguage call
        // below.
        PreferenceStore preferenceStore = BrandImagePagerAdapter.dbHelper;
        int language = preferenceStore.getLanguage(applicationContext);
        ArrayList arrayList = this.items;
        int i = this.position;
        // Share footer text depends on the selected app language
        if (language == 3) {
            string = activity.getResources().getString(R.string.text_play_store);
        } else if (preferenceStore.getLanguage(activity.getApplicationContext()) == 2) {
            string = activity.getResources().getString(R.string.txt_play_hindi);
        } else if (preferenceStore.getLanguage(activity.getApplicationContext()) == 1) {
            string = activity.getResources().getString(R.string.txt_play_gujju);
        } else {
            // Any other language value gives an empty footer, so shared text is then just the link
            // followed by two newlines.
            string = "";
        }
        Intent intent = new Intent();
        // An empty link, compared ignoring case, selects the image-share path at the end; any
        // other value takes the text path.
        if (((EventItem) arrayList.get(i)).getVideoLink().equalsIgnoreCase("")) {
            equalsIgnoreCase = false;
        } else {
            equalsIgnoreCase = true;
        }
        if (equalsIgnoreCase) {
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "" + activity.getResources().getString(com.elverel.stepupgujarat.R.string.app_name));
            StringBuilder sb = new StringBuilder();
            sb.append(((EventItem) arrayList.get(i)).getVideoLink());
            sb.append("\n\n");
            sb.append(string);
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            intent.setType("text/plain");
            intent.addFlags(1);
            // The return keeps the text path from also sharing the image.
            activity.startActivity(Intent.createChooser(intent, "Share using"));
            return;
        }
        MediaUtils.shareImageFromUrl(activity, ((EventItem) arrayList.get(i)).getImage(), string);
    }
}
