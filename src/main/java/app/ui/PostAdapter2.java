/*
 * RecyclerView adapter for the SocialMediaItem images shown by AddPositiveWorldActivity. Each row
 * loads its image with Picasso and shows either a clear area or a more area, chosen by the
 * editMode flag fixed at construction. Taps on the card, the clear area and the more area go to
 * three separate listener classes. Each of them is built with this adapter and the row's item.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;

import ads.SocialMediaItem;
import com.squareup.picasso.Picasso;
import app.listeners.PositiveWorldCallback;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;

public final class PostAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Set once in the constructor, so every row shows the same action for the adapter's whole
     * life.
     */
    public final boolean editMode;
    public final List<SocialMediaItem> items;
    public final PositiveWorldCallback listener;

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout clearLayout;
        public final CardView card;
        public final ImageView image;
        public final RelativeLayout moreLayout;

        public PostViewHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.imgClear);
            this.image = (ImageView) view.findViewById(R.id.images);
            this.moreLayout = (RelativeLayout) view.findViewById(R.id.relMore);
            this.clearLayout = (RelativeLayout) view.findViewById(R.id.relClear);
            this.card = (CardView) view.findViewById(R.id.card);
        }
    }

    public PostAdapter2(boolean z, AddPositiveWorldActivity addPositiveWorldActivity, ArrayList arrayList, PositiveWorldCallback positiveWorldCallback) {
        this.context = addPositiveWorldActivity;
        this.items = arrayList;
        this.listener = positiveWorldCallback;
        this.editMode = z;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and creates one per distinct row.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        PostViewHolder postViewHolder = (PostViewHolder) viewHolder;
        final SocialMediaItem socialMediaItem = this.items.get(i);
        Picasso.get().load(socialMediaItem.getImageUrl()).into(postViewHolder.image, null);
        View view = postViewHolder.clearLayout;
        View view2 = postViewHolder.moreLayout;
        // Edit mode shows the "more" action instead of "clear"
        if (this.editMode) {
            view.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }
        // The card listener gets only the item, the clear listener also gets the bound index i,
        // and the more listener also gets the holder.
        ActionClickListener2 actionClickListener2 = new ActionClickListener2(this, 1, socialMediaItem);
        postViewHolder.card.setOnClickListener(actionClickListener2);
        view.setOnClickListener(new ActionClickListener(this, socialMediaItem, i));
        view2.setOnClickListener(new ItemActionClickListener2(this, postViewHolder, socialMediaItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The view type is ignored here, so every row inflates post_product_layout_row.
        return new PostViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.post_product_layout_row, recyclerView, false));
    }
}
