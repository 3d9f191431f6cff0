/*
 * Caches the views of one post-list row. Each view is looked up once by id when the holder is
 * created, so binding a recycled row reuses these references instead of searching the tree again.
 * One layout holds the ad template, the sponsor block and the post block side by side.
 * findViewById returns null for an id the inflated layout lacks, so such a gap shows up only
 * later, as a NullPointerException while binding.
 */
package app.postlist;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.photoview.PhotoView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/** One row of PostListAdapter (layout_video_list_item): a native ad, a sponsor or a post. */
public final class PostViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the native-ad template view that sits inside the row layout.
     */
    public final TemplateView nativeAdTemplate;
    /**
     * These containers are grouped so that whole sections of the row can be switched on or off
     * together.
     */
    public final LinearLayout contentLayout, sponsorLayout, postLayout, mediaLayout, pagerLayout, contentView, statusButton;
    public final RelativeLayout videoLayout, textBackground;
    /**
     * These are the icon buttons of a row, all held so that their listeners and visibility can be
     * set during binding.
     */
    public final ImageView whatsAppButton, sponsorLogo, categoryImage, hideIcon, editButton, deleteButton, downloadButton, playButton, shareButton;
    public final TextView sponsorNameText, titleText, postedByText, postText, categoryText, hideText;
    public final PhotoView photoView;
    public final WebView webView;
    /**
     * A nested list inside the row, separate from the outer RecyclerView that owns this holder.
     */
    public final RecyclerView advertList;
    public final ViewPager viewPager;
    /**
     * The indicator follows viewPager only after it has been attached to that pager.
     */
    public final WormDotsIndicator pageIndicator;

    /**
     * Runs once for each holder created. The view v must be inflated from the row layout, since
     * any id not found there leaves its field null.
     */
    public PostViewHolder(View v) {
        // The super call stores v as itemView, which RecyclerView recycles along with the
        // references cached below.
        super(v);
        nativeAdTemplate = v.findViewById(R.id.nativeAdTemplate);
        contentLayout = v.findViewById(R.id.contentLayout);
        sponsorLayout = v.findViewById(R.id.sponsorLayout);
        postLayout = v.findViewById(R.id.postLayout);
        mediaLayout = v.findViewById(R.id.mediaLayout);
        pagerLayout = v.findViewById(R.id.pagerLayout);
        contentView = v.findViewById(R.id.contentView);
        statusButton = v.findViewById(R.id.statusButton);
        videoLayout = v.findViewById(R.id.videoLayout);
        textBackground = v.findViewById(R.id.textBackground);
        whatsAppButton = v.findViewById(R.id.whatsAppButton);
        sponsorLogo = v.findViewById(R.id.sponsorLogo);
        categoryImage = v.findViewById(R.id.categoryImage);
        hideIcon = v.findViewById(R.id.hideIcon);
        editButton = v.findViewById(R.id.editButton);
        deleteButton = v.findViewById(R.id.deleteButton);
        downloadButton = v.findViewById(R.id.downloadButton);
        playButton = v.findViewById(R.id.playButton);
        shareButton = v.findViewById(R.id.shareButton);
        sponsorNameText = v.findViewById(R.id.sponsorNameText);
        titleText = v.findViewById(R.id.titleText);
        postedByText = v.findViewById(R.id.postedByText);
        postText = v.findViewById(R.id.postText);
        categoryText = v.findViewById(R.id.categoryText);
        hideText = v.findViewById(R.id.hideText);
        photoView = v.findViewById(R.id.photoView);
        webView = v.findViewById(R.id.webView);
        advertList = v.findViewById(R.id.advertList);
        viewPager = v.findViewById(R.id.viewPager);
        pageIndicator = v.findViewById(R.id.pageIndicator);
    }
}
