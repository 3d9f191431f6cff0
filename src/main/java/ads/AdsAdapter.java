/*
 * Feeds a RecyclerView with one row per VideoItem3 plus one trailing footer row. getItemViewType
 * marks the position equal to the list size as type 1, onCreateViewHolder inflates the footer
 * layout for it and the video layout otherwise, and onBindViewHolder fills only the video rows.
 * Binding reads each item's ImageRequestHolder, caches a parsed thumbnail Uri and a
 * language-dependent play label on it, sets the switch and row visibility, attaches the click and
 * check listeners, and loads the thumbnail through Fresco. The fragment holder supplies the
 * activity used for resources and for the play listener.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ActionClickListener7;
import app.callbacks2.MultiClickHandler;
import app.listeners.VideoActionListener;
import app.prefs.PreferenceStore;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;

import java.util.ArrayList;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

public final class AdsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of VideoItem3 entries; positions 0 to size-1 map to it, and position size is the
     * footer.
     */
    public final ArrayList items;
    public final VideoActionListener listener;
    public final boolean showSwitch;
    public final FragmentHolder fragment;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        VideoViewHolder holder1 = (VideoViewHolder) holder2;
        // The footer row has no item behind it; skipping it here avoids get(size), which would be
        // out of range.
        if (position != this.items.size()) {
            VideoItem3 item = (VideoItem3) this.items.get(position);
            ImageRequestHolder binder = item.binder;
            VideoItem3 source = binder.source;
            // The Uri is parsed once and cached on the binder, so later binds of the same item
            // skip parsing; if parsing throws, uri stays null and the next bind tries again.
            if (!TextUtils.isEmpty(source.getThumbnailUrl()) && binder.uri == null) {
                try {
                    binder.uri = Uri.parse(source.getThumbnailUrl());
                } catch (Exception unused) {
                }
            }
            // Pick the play label text matching the selected app language
            Context context = this.fragment.getFragment().requireActivity().getApplicationContext();
            PreferenceStore preferences = binder.builder;
            int language = preferences.getLanguage(context);
            RelativeLayout layout = MainActivity.relAboutUs;
            Resources resources;
            // Language codes 3, 2 and 1 each pick their own label resource; any other value leaves
            // binder.title as an earlier bind left it.
            if (language == 3) {
                resources = this.fragment.getFragment().requireActivity().getResources();
                binder.title = resources.getString(R.string.text_play_store);
            } else if (preferences.getLanguage(this.fragment.getFragment().requireActivity().getApplicationContext()) == 2) {
                resources = this.fragment.getFragment().requireActivity().getResources();
                binder.title = resources.getString(R.string.txt_play_hindi);
            } else if (preferences.getLanguage(this.fragment.getFragment().requireActivity().getApplicationContext()) == 1) {
                resources = this.fragment.getFragment().requireActivity().getResources();
                binder.title = resources.getString(R.string.txt_play_gujju);
            }
            View view = holder1.rowLayout;
            Switch switchView = holder1.toggleSwitch;
            // Example: with showSwitch true, flag "1" and recVideoId "12", the switch is checked
            // and the row shown; recVideoId "0" hides the row. Flags other than "0" or "1" leave
            // the switch in its previous state.
            if (this.showSwitch) {
                if (source.getFlag().equalsIgnoreCase("0")) {
                    switchView.setChecked(false);
                } else if (source.getFlag().equalsIgnoreCase("1")) {
                    switchView.setChecked(true);
                }
                if (!source.getRecVideoId().equalsIgnoreCase("0")) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
            // New listeners are built on every bind so each one reports the item now shown in this
            // recycled holder, not one bound earlier.
            MultiClickHandler listener1 = new MultiClickHandler(item.binder, 3, this.listener);
            holder1.editButton.setOnClickListener(listener1);
            CheckedChangeListener listener2 = new CheckedChangeListener(item.binder, this.listener);
            switchView.setOnCheckedChangeListener(listener2);
            ActionClickListener7 listener3 = new ActionClickListener7(item.binder, 5, this.fragment);
            holder1.shareButton.setOnClickListener(listener3);
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity at bind time.
            holder1.zoomButton.setOnClickListener(new app.postlist.VideoPlayListener(source.getVideoId(), this.fragment.getFragment().requireActivity()));
            if (source.getText().equalsIgnoreCase("")) {
                holder1.titleText.setVisibility(View.GONE);
            } else {
                TextView textView = holder1.titleText;
                textView.setVisibility(View.VISIBLE);
                textView.setText("" + source.getText());
            }
            SimpleDraweeView draweeView = holder1.thumbnail;
            // 16:9 frame: width over height is 16/9, about 1.7777778, so a 320-pixel-wide view is
            // 180 pixels tall.
            draweeView.setAspectRatio(1.7777778f);
            // Without a prepared request the load is posted to run after layout through
            // ImageLoadRunnable; with one, a new controller is built and setOldController lets
            // Fresco reuse this recycled view's previous controller.
            if (item.binder.imageRequest == null) {
                draweeView.post(new ImageLoadRunnable(item.binder, holder1));
            } else {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setImageRequest(item.binder.imageRequest);
                builder.setOldController(draweeView.getController());
                draweeView.setController(builder.build());
            }
            holder1.itemView.findViewWithTag(holder1.itemView.getContext().getString(R.string.video_component_tag));
            if (source.getText().equalsIgnoreCase("")) {
                holder1.titleText.setVisibility(View.GONE);
                return;
            }
            holder1.titleText.setText(source.getText());
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 4 items give a count of 5, with position 4 as the footer.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int pos) {
        if (pos == this.items.size()) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view;
        // Type 1 is the footer from getItemViewType; every other type gets the video layout. Both
        // are wrapped in VideoViewHolder.
        if (type == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_extra, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_detail, parent, false);
        }
        VideoViewHolder viewHolder = new VideoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
    }

    public AdsAdapter(FragmentHolder fragment, ArrayList items, VideoActionListener activity, boolean showSwitch, VideoActionListener listener) {
        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
        this.showSwitch = showSwitch;
    }

}
