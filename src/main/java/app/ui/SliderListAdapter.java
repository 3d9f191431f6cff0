/*
 * Lists slider banners. Each row has its image loaded by Picasso, a yes/no switch that mirrors the
 * entry's isDisplay value, and a share label. Taps on the image, the share label and the switch go
 * to separate listener objects that each get this adapter and the row's bound position. The switch
 * listener is removed during binding and when a row is recycled, and reattached at the end of each
 * bind.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.GalleryClickListener;
import app.callbacks2.SliderListListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.listeners.ChangeListener;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.beans.SliderEntry;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class SliderListAdapter extends RecyclerView.Adapter<SliderListAdapter.SliderViewHolder> {
    public final ChangeListener listener;
    public final Context context;
    public int selectedIndex = 0;
    public final ArrayList<SliderEntry> items;

    /**
     * The activity is kept as the context, and the item list is stored by reference, not copied.
     * The list must hold SliderEntry objects, or the casts fail at bind time.
     */
    public SliderListAdapter(SliderListActivity activity, ArrayList items, SliderListListener listener) {
        this.items = items;
        this.context = activity;
        this.listener = listener;
    }

    public static final class SliderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView videoImage;
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public final Switch switchYesNo;
        public final TextView shareText;

        @Override
        public void onClick(View v) {
        }

        public SliderViewHolder(View v) {
            super(v);
            this.switchYesNo = (Switch) v.findViewById(R.id.swchYesNo);
            this.shareText = (TextView) v.findViewById(R.id.txtShare);
            this.videoImage = (ImageView) v.findViewById(R.id.imgVideo);
            v.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_banner_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        // Only the first entry's flag is checked, so it decides for every row: if items[0] has
        // flag "1", all switches are hidden. The flag must be non-null.
        if (this.items.get(0).getFlag().equalsIgnoreCase("1")) {
            holder.switchYesNo.setVisibility(View.GONE);
        } else {
            holder.switchYesNo.setVisibility(View.VISIBLE);
        }
        RequestCreator request = Picasso.get().load(this.items.get(position).getImage());
        request.placeholder(R.drawable.large_placeholer);
        request.error(R.drawable.large_placeholer);
        request.into(holder.videoImage, null);
        // The image tap listener captures the position at bind time together with kind 1.
        holder.videoImage.setOnClickListener(new NotificationOpenListener(this, position, 1));
        // The listener is attached after setChecked below, so those calls do not reach
        // CheckChangeListener.
        holder.switchYesNo.setOnCheckedChangeListener(null);
        // Any isDisplay value other than "0" or "1" leaves the switch in whatever checked state
        // the reused view already had.
        if (this.items.get(position).getIsDisplay().equalsIgnoreCase("0")) {
            holder.switchYesNo.setChecked(false);
        } else if (this.items.get(position).getIsDisplay().equalsIgnoreCase("1")) {
            holder.switchYesNo.setChecked(true);
        }
        holder.switchYesNo.setOnCheckedChangeListener(new CheckChangeListener(this, position, 1));
        // This listener takes its arguments as position, kind, adapter, unlike the other two row
        // listeners, which take the adapter first.
        holder.shareText.setOnClickListener(new GalleryClickListener(position, 1, this));
    }

    @Override
    public void onViewRecycled(SliderViewHolder holder) {
        holder.switchYesNo.setOnCheckedChangeListener(null);
    }
}
