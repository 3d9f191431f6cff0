/*
 * RecyclerView adapter that shows AvatarItem images in a grid, one CircularImageView per cell,
 * inflated from single_grid_avtar. Each bind loads the item's image URL with Picasso, with a
 * placeholder on error, and attaches a MultiClickListener2 built from this adapter and the holder.
 * The AvatarSelectListener passed in is stored in listener.
 */
package app.quiz;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarSelectListener;
import app.ui.MultiClickListener2;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import android.view.LayoutInflater;

public final class AvatarGridAdapter extends RecyclerView.Adapter {
    public final List<AvatarItem> avatars;
    public final AvatarSelectListener listener;

    public static final class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CircularImageView avatarImage;

        public AvatarViewHolder(View view) {
            super(view);
            this.avatarImage = (CircularImageView) view.findViewById(R.id.imgAvtar);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
        }
    }

    /**
     * The position is used as the id, so an id follows the slot, not the avatar, if the list
     * changes order.
     */
    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * The list is held by reference, so changes to it show up here once the adapter is notified.
     */
    public AvatarGridAdapter(ArrayList arrayList, AvatarSelectListener listener) {
        this.avatars = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.avatars.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new AvatarViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.single_grid_avtar, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
        // An empty image string skips the Picasso request entirely, leaving the view's current
        // drawable as it is. The item is looked up by getBindingAdapterPosition rather than i.
        if (!this.avatars.get(avatarViewHolder.getBindingAdapterPosition()).getImage().equalsIgnoreCase("")) {
            RequestCreator request = Picasso.get().load(this.avatars.get(avatarViewHolder.getBindingAdapterPosition()).getImage());
            request.error(R.drawable.placeholder);
            request.error(R.drawable.placeholder);
            request.into(avatarViewHolder.avatarImage, null);
        }
        // A new click listener is attached on every bind and replaces the old one, so it always
        // wraps the current holder.
        avatarViewHolder.avatarImage.setOnClickListener(new MultiClickListener2(this, 6, avatarViewHolder));
    }
}
