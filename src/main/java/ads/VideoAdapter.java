/*
 * RecyclerView adapter that binds a list of VideoItem records into PostViewHolder rows inflated
 * from a single layout. Each bind takes the item's own NotificationOpener, copies the item's type
 * into its caption and parses the video image URL into a Uri once. It then resets the recycled row
 * and picks the layout by type. Type "1" also loads the item image through Glide and attaches
 * click listeners that hand the opener to NotificationActionClickListener with action 3. The
 * FragmentHolder supplies the fragment whose activity scopes the Glide requests.
 */
package ads;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import app.ui.NotificationActionClickListener;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.LayoutInflater;

/**
 * getItemViewType is not overridden, so every row shares one view type and onCreateViewHolder
 * always builds a PostViewHolder.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    public final List<VideoItem> videos;
    public final FragmentHolder fragmentHolder;
    /**
     * Set to false in the constructor, so every branch that checks it hides topLayout.
     */
    public final boolean showTop;

    /**
     * The list is kept by reference, not copied, so adding or removing items changes what
     * getItemCount and later binds see, and the adapter still has to be notified of those changes.
     */
    public VideoAdapter(FragmentHolder fragmentHolder, ArrayList list, NativeAd.OnNativeAdLoadedListener adCallback, Activity activity) {
        this.videos = list;
        this.fragmentHolder = fragmentHolder;
        this.showTop = false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still gives the inflated view its layout params.
        return new PostViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item, viewGroup, false));
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
        VideoItem item = this.videos.get(position);
        NotificationOpener notificationOpener = item.media;
        VideoItem item2 = notificationOpener.notification;
        // The opener keeps state across binds: caption is overwritten with the current type each
        // time, while imageUri is set at most once.
        notificationOpener.caption = item2.getType();
        
        // imageUri is parsed only while still null, so a later change to the video image URL is
        // not picked up; if parsing throws, it stays null and the next bind tries again.
        if (!TextUtils.isEmpty(item2.getVideoImage()) && notificationOpener.imageUri == null) {
            try {
                notificationOpener.imageUri = Uri.parse(item2.getVideoImage());
            } catch (Exception unused) {
            }
        }
        
        // Holders are recycled, so the status cards are hidden and click listeners cleared on every
        // bind before the branches decide what shows.
        viewHolder.photoView.setOnClickListener(null);
        viewHolder.postTitleText1.setOnClickListener(null);
        viewHolder.postTitleText2.setOnClickListener(null);
        viewHolder.postTitleText.setOnClickListener(null);
        viewHolder.bbbLayout.setVisibility(View.GONE);
        viewHolder.statusCard1.setVisibility(View.GONE);
        viewHolder.statusCard3.setVisibility(View.GONE);
        viewHolder.statusCard2.setVisibility(View.GONE);
        viewHolder.statusCard4.setVisibility(View.GONE);
        
        // Type "2" shows the video layout; every other type shows the alternate layout.
        boolean isType2 = notificationOpener.caption.equalsIgnoreCase("2");
        // view5 is the video layout, view4 the alternate layout, view the ad card, view2 the top
        // ad layout, view3 the link layout and view6 the top layout.
        boolean showTop = this.showTop;
        View view = viewHolder.adCard;
        View view2 = viewHolder.adTopLayout1;
        View view3 = viewHolder.linkLayout;
        View view4 = viewHolder.altLayout;
        TextView textView = viewHolder.postTitleText;
        View view5 = viewHolder.videoLayout;
        View view6 = viewHolder.topLayout;
        TextView textView2 = viewHolder.postTitleText1;
        
        if (isType2) {
            view3.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);

            if (showTop) {
                view6.setVisibility(View.VISIBLE);
            } else {
                view6.setVisibility(View.GONE);
            }
            view5.setVisibility(View.VISIBLE);
            view4.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

            // getTitle() must be non-null or equalsIgnoreCase throws; an empty title hides the
            // view instead of leaving a blank line.
            if (item2.getTitle().equalsIgnoreCase("")) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText("" + item2.getTitle());
            }
            notificationOpener.loadHtmlContent(viewHolder);

            if (item2.getTitle().equalsIgnoreCase("")) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(item2.getTitle());
            }
        } else {
            view5.setVisibility(View.GONE);
            view4.setVisibility(View.VISIBLE);
            notificationOpener.loadHtmlContent(viewHolder);

            if (item2.getTitle().equalsIgnoreCase("")) {
                textView2.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText("" + item2.getTitle());
            }

            // Type "1" is the image row: it hides the title text and the video, ad, top ad and
            // link layouts, then fills photoView and makes it and the three title views clickable.
            if (notificationOpener.caption.equalsIgnoreCase("1")) {
                if (showTop) {
                    view6.setVisibility(View.VISIBLE);
                } else {
                    view6.setVisibility(View.GONE);
                }
                viewHolder.titleText.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);

                // getImage() must be non-null. The image is loaded only when its URL is non-empty,
                // and otherwise photoView is cleared by this bind.
                boolean imageEmpty = item2.getImage().equalsIgnoreCase("");
                // requireActivity throws IllegalStateException if the holder's fragment is not
                // attached to an activity when the row binds.
                FragmentHolder fragmentHolder = this.fragmentHolder;
                PhotoView photoView = viewHolder.photoView;
                if (!imageEmpty) {
                    FragmentActivity activity = fragmentHolder.getFragment()
                            .requireActivity();
                    RequestBuilder request = (RequestBuilder) Glide.with(activity).load(item2.getImage())
                            .centerCrop();
                    request.dontAnimate();
                    ((RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_book_place))
                            .into(photoView);
                } else {
                    // Clearing cancels any load still running for this recycled view, so an image
                    // requested for an earlier row cannot land in it.
                    Glide.with(fragmentHolder.getFragment().requireActivity()).clear(photoView);
                }

                // Each of the four views gets its own listener built from the same opener, action
                // 3 and holder, so tapping the image or any title runs the same action.
                photoView.setOnClickListener(new NotificationActionClickListener(notificationOpener, 3, fragmentHolder));
                viewHolder.postTitleText1.setOnClickListener(new NotificationActionClickListener(notificationOpener, 3, fragmentHolder));
                View.OnClickListener editClickListener = new NotificationActionClickListener(notificationOpener, 3, fragmentHolder);
                viewHolder.postTitleText2.setOnClickListener(editClickListener);
                viewHolder.postTitleText.setOnClickListener(new NotificationActionClickListener(notificationOpener, 3, fragmentHolder));
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        PostViewHolder viewHolder = (PostViewHolder) holder;
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }
}
