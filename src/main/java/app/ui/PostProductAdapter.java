/*
 * Shows a list of ImageBean images as removable cards. Each bind loads the image with Picasso and
 * routes a card click to NotificationActionClickListener in mode 1 with the item. A click on the
 * clear area goes to ProductRemoveClickListener with the position current at click time. The list
 * is shared with ProductRemoveClickListener, which removes entries from it directly.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import app.listeners.ImageActionListener;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageBean;

import java.util.ArrayList;
import java.util.List;

public final class PostProductAdapter extends RecyclerView.Adapter<PostProductAdapter.PostProductViewHolder> {

    public final List<ImageBean> items;
    public final ImageActionListener listener;
    public final Context context;

    /* ---------- ViewHolder ---------- */
    public static final class PostProductViewHolder extends RecyclerView.ViewHolder {

        public final CardView card;
        public final ImageView image;
        public final RelativeLayout clearLayout;

        public PostProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ImageView clearImage = itemView.findViewById(R.id.imgClear);

            image = itemView.findViewById(R.id.images);
            clearLayout = itemView.findViewById(R.id.relClear);
            card = itemView.findViewById(R.id.card);
        }
    }

    /* ---------- Constructor ---------- */
    public PostProductAdapter(
            AppCompatActivity context,
            ArrayList<ImageBean> imageList,
            ImageActionListener listener
    ) {
        this.context = context;
        this.items = imageList;
        this.listener = listener;
    }

    /* ---------- Adapter ---------- */

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. Recycled holders are pooled per
        // type, so a holder is reused only for a row at the same position; onCreateViewHolder
        // ignores the type and inflates the same layout for all.
        return position;
    }

    @NonNull
    @Override
    public PostProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_product_layout_row, parent, false);

        return new PostProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull PostProductViewHolder holder,
            int position
    ) {


        // The item is fixed at bind time, while the clear handler reads the position afresh on
        // each click.
        final ImageBean item = items.get(position);

        Picasso.get()
                .load(item.getImage())
                .into(holder.image, null);

        holder.card.setOnClickListener(
                new NotificationActionClickListener(this, 1, item)
        );

        // The current position is read at click time and passed on to the remove listener.
        holder.clearLayout.setOnClickListener(v -> {
            // NO_POSITION means the holder is no longer tied to an adapter row, for instance while
            // it is being removed; the click is then ignored so no wrong index is removed.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                new ProductRemoveClickListener(this, currentPosition, item).onClick(v);
            }
        });



    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when earlier items are removed.
        return position;
    }
}
