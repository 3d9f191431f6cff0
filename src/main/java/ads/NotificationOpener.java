/*
 * Works on one VideoItem in two ways: it loads an embedded player page for the item's video id
 * into a PostViewHolder's WebView, and it opens one of two screens for the item, depending on its
 * link.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elverel.stepupgujarat.activity.NotificationDetailActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;

import app.callbacks.MediaUtils;

public final class NotificationOpener {
    public final VideoItem notification;
    public String caption;
    public Uri imageUri;

    public NotificationOpener(VideoItem notification) {
        this.notification = notification;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadHtmlContent(PostViewHolder holder) {
        WebView videoPlayer = holder.webView;
        videoPlayer.getSettings().setJavaScriptEnabled(true);
        videoPlayer.setWebViewClient(new WebViewClient());

        String html = MediaUtils.buildYoutubePlayerHtml(notification.getVideoId());
        videoPlayer.loadData(html, "text/html", "utf-8");
    }

    public final void openNotification(FragmentHolder fragmentHolder) {
        Intent intent;
        // getLink() must not be null. An empty link, compared ignoring case, opens
        // NotificationDetailActivity with the image name under PDF_NAME and ISIMAGE true; any
        // other link opens NotificationWebActivity with the link and the title.
        if (notification.getLink().equalsIgnoreCase("")) {
            intent = new Intent(fragmentHolder.getFragment().getActivity(), NotificationDetailActivity.class);
            intent.putExtra("ISPUSH", false);
            intent.putExtra("ISIMAGE", true);
            intent.putExtra("FROMPOST", false);
            intent.putExtra("PDF_NAME", notification.getImage());
        } else {
            intent = new Intent(fragmentHolder.getFragment().getActivity(), NotificationWebActivity.class);
            intent.putExtra("NEWSITE", notification.getLink());
            intent.putExtra("NEWSITETITLE", notification.getTitle());
        }
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        fragmentHolder.getFragment().requireActivity().startActivity(intent);
    }
}
