/*
 * Binds a list of GalleryImage banners into RecyclerView rows, each with an image, a yes/no switch
 * and a share label. onBindViewHolder loads the image with Picasso and builds three per-row
 * listeners with the bound position: PostClickListener for the image, SliderCheckListener for the
 * switch and GalleryClickListener for the share label. The switch state comes from each item's
 * display value. Its listener is detached while that state is set and again when the row is
 * recycled, so only user changes reach SliderCheckListener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.GalleryClickListener;
import app.callbacks2.SliderListListener2;
import com.squareup.picasso.Picasso;
import app.listeners.SliderListener;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.beans.GalleryImage;

import java.util.ArrayList;

public final class BannerSliderAdapter extends RecyclerView.Adapter<BannerSliderAdapter.BannerViewHolder> {

    /**
     * Shared with the listeners built in onBindViewHolder, which each receive this adapter.
     */
    public final ArrayList<GalleryImage> banners;
    public int selectedPosition = 0;
    public final SliderListener listener;
    public final Context context;

    /* ---------- ViewHolder ---------- */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public final Switch yesNoSwitch;
        public final TextView shareText;
        public final ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            yesNoSwitch = itemView.findViewById(R.id.swchYesNo);
            shareText = itemView.findViewById(R.id.txtShare);
            bannerImage = itemView.findViewById(R.id.imgVideo);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {}
    }

    /* ---------- Constructor ---------- */
    public BannerSliderAdapter(
            SliderListActivity context,
            ArrayList<GalleryImage> bannerList,
            SliderListListener2 eventClickListener
    ) {
        this.banners = bannerList;
        this.context = context;
        this.listener = eventClickListener;
    }

    /* ---------- Adapter ---------- */
    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_banner_slider, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {

        Picasso.get()
                .load(banners.get(position).getImage())
                .into(holder.bannerImage, null);

        // Visibility depends on the first banner's flag, not the bound row's, so every row shows
        // or hides the switch together; a flag of "1" hides it.
        if (banners.get(0).getFlag().equalsIgnoreCase("1")) {
            holder.yesNoSwitch.setVisibility(View.GONE);
        } else {
            holder.yesNoSwitch.setVisibility(View.VISIBLE);
        }

        /* ---------- Image Click ---------- */
        holder.bannerImage.setOnClickListener(
                new PostClickListener(this, position, 0)
        );

        /* ---------- Switch Listener ---------- */
        holder.yesNoSwitch.setOnCheckedChangeListener(null);

        // The old listener was removed just above, so these setChecked calls do not fire a
        // listener that still holds an earlier position. A value other than "0" or "1" leaves the
        // switch in whatever state the recycled view last had.
        if (banners.get(position).getIsDisplay().equalsIgnoreCase("0")) {
            holder.yesNoSwitch.setChecked(false);
        } else if (banners.get(position).getIsDisplay().equalsIgnoreCase("1")) {
            holder.yesNoSwitch.setChecked(true);
        }

        // Attached only after the state is set; the position is fixed at bind time.
        holder.yesNoSwitch.setOnCheckedChangeListener(
                new SliderCheckListener(this, position)
        );

        /* ---------- Share Click ---------- */
        holder.shareText.setOnClickListener(
                new GalleryClickListener(position, 1, this)
        );
    }

    @Override
    public void onViewRecycled(@NonNull BannerViewHolder holder) {
        // Clears the switch listener so a recycled view cannot report changes against the position
        // it was last bound to.
        holder.yesNoSwitch.setOnCheckedChangeListener(null);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
