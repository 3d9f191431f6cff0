/*
 * Shares a post in a way that depends on its type. Type "3" sends the video link as plain text,
 * and a single-image type "4" is handed to MediaUtils.shareImageFromUrl. Type "1" saves
 * contentView as an image file and shares it as a PNG through a chooser. Each path adds a
 * localized store-link text chosen from the owner's stored language.
 */
package app.postlist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.elverel.stepupgujarat.R;

import ads.PostBean;

import app.callbacks.MediaUtils;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final PostBean post;
    public final PostViewHolder holder;
    public final Activity activity;
    public final PostListAdapter owner;

    @Override
    public final void onClick(View view) {
        String link = "";
        // Language 3, 2 and 1 pick text_play_store, txt_play_hindi and txt_play_gujju. Any other
        // value leaves link empty, so only the post content is shared.
        if (owner.prefs.getLanguage(activity) == 3) {
            link = activity.getResources().getString(R.string.text_play_store);
        } else if (owner.prefs.getLanguage(activity) == 2) {
            link = activity.getResources().getString(R.string.txt_play_hindi);
        } else if (owner.prefs.getLanguage(activity) == 1){
            link = activity.getResources().getString(R.string.txt_play_gujju);
        }
        Intent shareIntent;
        if (post.getType().equalsIgnoreCase("3")) {
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The video link and the store text go on separate lines, and this intent reaches
            // startActivity directly, without a chooser.
            shareIntent.putExtra(Intent.EXTRA_TEXT, post.getVideoLink() + "\n" + link);

        } else {
            // Type "4" always returns here, so with a count other than one nothing is shared.
            if (post.getType().equalsIgnoreCase("4")) {
                if (post.subItems.size() == 1) {
                    MediaUtils.shareImageFromUrl(activity, post.subItems.get(0).getImageUrl(), link);
                }
                return;
            }
            // Any type other than 1, 3 and 4 returns without sharing.
            if (!post.getType().equalsIgnoreCase("1")) {
                return;
            }

            // The view is saved first, and only then is the file built from the stored image path.
            // The permission check comes after saving, and a false result ends the share with no
            // message.
            MediaUtils.saveViewImage(activity, holder.contentView);
            final File file = new File(owner.prefs.getImgPath(activity));
            if (!MediaUtils.checkWriteStoragePermission(activity)) return;
            shareIntent = new Intent();
            // Shared through the app's FileProvider: a file:// Uri is refused from Android 7 on.
            Uri screenshotUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + activity.getResources().getString(com.elverel.stepupgujarat.R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "" + link);
            shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            shareIntent.setType("image/png");
            // The read grant lets the receiving app open the content Uri; it is added before the
            // intent is wrapped in the chooser.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent = Intent.createChooser(shareIntent, "Share using");
        }
        activity.startActivity(shareIntent);
    }

    public ShareClickListener(PostListAdapter owner, Activity activity, PostBean post, PostViewHolder holder) {
        super();
        this.owner=owner;
        this.activity = activity;
        this.post = post;
        this.holder = holder;
    }

}
