/*
 * Shows each VideoItem2 as an embedded YouTube player: every bind loads HTML built by
 * MediaUtils.buildYoutubePlayerHtml into the row's WebView, hides the title and db sections, and
 * wires the zoom icon to a VideoClickListener holding this adapter and the item.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.R;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class VideoDetailAdapter extends RecyclerView.Adapter<WebViewHolder> {
    public final Activity activity;
    public final ArrayList items;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onBindViewHolder(WebViewHolder holder, final int position) {
        WebViewHolder holder2 = holder;

        VideoItem2 item = (VideoItem2) this.items.get(position);

        holder2.titleLayout.setVisibility(View.GONE);
        holder2.dbLayout.setVisibility(View.GONE);
        WebView webView = holder2.webView;
        // JavaScript must be on for the generated player page to run; a plain WebViewClient keeps
        // link loads inside this WebView instead of handing them to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // loadData runs on every bind, so a recycled row reloads its player for the new item.
        webView.loadData(MediaUtils.buildYoutubePlayerHtml(item.getVideoId()), "text/html", "utf-8");
        VideoClickListener listener1 = new VideoClickListener(this, item);
        holder2.zoomIcon.setOnClickListener(listener1);

    }

    @Override
    public int getItemCount() {
        // One row per item, with no footer row, unlike AdsAdapter.
        return this.items.size();
    }

    @Override
    public WebViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_detail, parent, false);
        return new WebViewHolder(view);
    }

    public VideoDetailAdapter(ArrayList items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

}
