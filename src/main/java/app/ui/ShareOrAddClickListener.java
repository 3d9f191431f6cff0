/*
 * Handles two unrelated clicks chosen by mode: sharing a PhotoView's image, or opening the
 * add-tourism screen from HomeFragment and closing a dialog. The view field is typed as
 * KeyEvent.Callback because it holds a PhotoView in the share case and an AlertDialog in the
 * other, and both types implement that interface. payload is an Activity for sharing and a
 * HomeFragment otherwise.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.photoview.PhotoView;

import java.io.File;

public final class ShareOrAddClickListener implements View.OnClickListener {

    public final int mode; // 0 = share photo, otherwise open the add-tourism screen
    public final Object payload;
    public final KeyEvent.Callback view;

    public ShareOrAddClickListener(Object payload, KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {

            case 0: { // PHOTO SHARE
                final Activity activity = (Activity) payload;
                final PhotoView photoView = (PhotoView) view;

                final PreferenceStore prefs = PhotoPagerAdapter.prefs;

                int language = prefs.getLanguage(activity.getApplicationContext());

                String msg = "";

                // Languages 3, 2 and 1 each pick a different message; any other value leaves msg
                // empty, so the shared text is blank.
                if (language == 3) {
                    msg = activity.getResources().getString(R.string.text_play_store);
                } else if (prefs.getLanguage(activity.getApplicationContext()) == 2) {
                    msg = activity.getResources().getString(R.string.txt_play_hindi);
                } else if (prefs.getLanguage(activity.getApplicationContext()) == 1) {
                    msg = activity.getResources().getString(R.string.txt_play_gujju);
                }

                Intent share = new Intent();
                // Runs before the file lookup below, which builds the share URI from the image
                // path stored in prefs.
                MediaUtils.saveViewImage(activity, photoView);

                // The authority is the package name plus ".fileprovider"; it must match a
                // FileProvider declared for this app, or getUriForFile throws.
                Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                        new File(prefs.getImgPath(activity.getApplicationContext()))
                );

                share.setAction(Intent.ACTION_SEND);
                share.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "" + activity.getResources().getString(com.elverel.stepupgujarat.R.string.app_name)
                );
                share.putExtra(Intent.EXTRA_TEXT, "" + msg);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.setType("image/png");
                // Lets the app picked in the chooser read the content URI without holding a
                // storage permission of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                activity.startActivity(
                        Intent.createChooser(share, "Share using")
                );
                break;
            }

            default: { // ADD TOURISM
                final HomeFragment fragment = (HomeFragment) payload;
                final AlertDialog dialog = (AlertDialog) view;

                View addView = HomeFragment.rootView;

                // The Intent is built from the static HomeFragment.activity but started through
                // the fragment.
                Intent i = new Intent(
                        HomeFragment.activity,
                        AddTourismActivity.class
                );

                i.putExtra("FROMMAIN", true);
                i.putExtra("FROMPROFILE", false);
                i.putExtra("FROMEDIT", false);

                fragment.startActivity(i);
                // The dialog is dismissed only after the new screen has been requested.
                dialog.dismiss();
                break;
            }
        }
    }
}
