/*
 * Serves as another shared click listener. It stores a target, a kind and an extra argument, and
 * onClick casts both objects according to the kind. Kind 0 opens a WhatsApp chat, kind 1 an email
 * chooser, and kind 2 passes a banner tap to the presenter's listener. Kind 3 opens the
 * recent-video edit screen for one list item, and any other kind opens the newspaper add screen
 * and closes a dialog. The casts are unchecked, so target and argument must match the kind.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.ProductDetailCallback;

import ads.ImageRequestHolder;
import ads.VideoItem3;
import ads.VideoListFragment;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.listeners.VideoActionListener;
import app.ui.BrandPresenter;

import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import com.elverel.stepupgujarat.beans.Banner2;
import androidx.appcompat.app.AlertDialog;

public final class MultiClickHandler implements View.OnClickListener {
    public final Object target;
    public final Object arg;
    public final int kind;

    public MultiClickHandler(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        String str;
        StringBuilder stringBuilder;
        switch (i) {
            case 0:
                ProductDetailCallback productDetailCallback = (ProductDetailCallback) obj2;
                String str2 = (String) obj;
                // An argument of "0" or "" means no WhatsApp number, so the product's mobile
                // number is used instead. In both stripped branches "+91" is removed, e.g.
                // "+911234567890" becomes "1234567890". A number without "+91" is passed on
                // unchanged.
                if (str2.equalsIgnoreCase("0") | str2.equalsIgnoreCase("")) {
                    str = productDetailCallback.mobile;
                    str = str.replace("+91", "");
                    stringBuilder = new StringBuilder("");
                } else if (str2.contains("+91")) {
                    str = str2.replace("+91", "");
                    stringBuilder = new StringBuilder("");
                } else {
                    MediaUtils.openWhatsAppChat(productDetailCallback.activity, str2);
                    return;
                }
                stringBuilder.append(str);
                str2 = stringBuilder.toString();
                MediaUtils.openWhatsAppChat(productDetailCallback.activity, str2);
                return;
            case 1:
                TextView textView = (TextView) obj2;
                Activity activity = (Activity) obj;
                // Builds a mailto URI with the TextView's text as the address and lets the user
                // choose the mail app.
                activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", textView.getText().toString(), null)), "Send email..."));
                return;
            case 2:
                BrandPresenter brandPresenter = (BrandPresenter) obj2;
                Banner2 banner2 = (Banner2) obj;
                // Passes the banner's id, image, title and link together with the presenter's
                // district id and category name.
                brandPresenter.listener.onBannerClick(banner2.getId(), brandPresenter.districtId, banner2.getImage(), brandPresenter.categoryName, banner2.getTitle(), banner2.getLink());
                return;
            case 3:
                ImageRequestHolder imageRequestHolder = (ImageRequestHolder) obj2;
                VideoActionListener actionListener = (VideoActionListener) obj;
                // The video fields are read from the holder's source item before the edit screen
                // is built.
                VideoItem3 videoItem3 = imageRequestHolder.source;
                String id = videoItem3.getRecVideoId();
                String name = videoItem3.getText();
                String url = videoItem3.getUrl();
                String flag = videoItem3.getFlag();
                // The listener must be the VideoListFragment. Any other VideoActionListener fails
                // this cast.
                VideoListFragment videoListFragment = (VideoListFragment) actionListener;
                Intent intent = new Intent(videoListFragment.activity, EditRecentVideoActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                intent.putExtra("flag", flag);
                // getArguments() must be non-null and hold "dis_id", or this line throws.
                intent.putExtra("dis_id", videoListFragment.getArguments().getString("dis_id"));
                // Launching through resultLauncher returns the edit result to the video list
                // fragment.
                videoListFragment.resultLauncher.launch(intent);
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) obj2;
                AlertDialog dialog = (AlertDialog) obj;
                Intent intent2 = new Intent(HomeFragment.activity, AddNewsPaperActivity.class);
                // The extras open AddNewsPaperActivity in add mode from the main screen.
                intent2.putExtra("FROMMAIN", true);
                intent2.putExtra("NOLOADREQUIRE", false);
                intent2.putExtra("ISEDIT", false);
                homeFragment.startActivity(intent2);
                // The dialog is closed after the new screen is started.
                dialog.dismiss();
                return;
        }
    }
}
