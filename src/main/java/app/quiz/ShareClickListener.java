/*
 * Click handler on the quiz completion screen that shares the result card as a PNG image with
 * text. It acts only if MediaUtils.checkWriteStoragePermission returns true. It picks share text
 * from the stored language setting, renders the card layout through MediaUtils.saveViewImage, and
 * builds a content URI for the path from prefsHelper.getImgPath through FileProvider. It then
 * opens a chooser for an ACTION_SEND intent carrying the app name as subject, the text and the
 * image.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.OnlineQuizCompletionActivity;

import java.io.File;

import app.callbacks.MediaUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final OnlineQuizCompletionActivity activity;

    public ShareClickListener(OnlineQuizCompletionActivity onlineQuizCompletionActivity) {
        activity = onlineQuizCompletionActivity;
    }

    public void onClick(View view) {
        // When the permission check returns false, the click does nothing.
        if (MediaUtils.checkWriteStoragePermission(activity.self)) {
            String string;
            Context app = activity.getApplicationContext();
            // Language 3 uses text_play_store, 2 uses txt_play_hindi and 1 uses txt_play_gujju;
            // any other value shares an empty text.
            if (activity.prefsHelper.getLanguage(app) == 3) {
                  string = activity.self.getResources().getString(R.string.text_play_store);
            } else if (activity.prefsHelper.getLanguage(activity.getApplicationContext()) == 2) {
                  string = activity.self.getResources().getString(R.string.txt_play_hindi);
            } else if (activity.prefsHelper.getLanguage(activity.getApplicationContext()) != 1) {
                string = "";
            } else {
                 string = activity.self.getResources().getString(R.string.txt_play_gujju);
            }
            Intent intent = new Intent();
            // The card is rendered before the URI for the image path is built and the chooser
            // opened.
            MediaUtils.saveViewImage( activity.self, activity.cardLayout);
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            Uri fromFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.prefsHelper.getImgPath(activity.getApplicationContext())));
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", "" +  activity.self.getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", "" + string);
            intent.putExtra("android.intent.extra.STREAM", fromFile);
            intent.setType("image/png");
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the content URI.
            intent.addFlags(1);
            activity.self.startActivity(Intent.createChooser(intent, "Share using"));
        }
    }
}
