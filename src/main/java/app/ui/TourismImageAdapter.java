/*
 * Shows the chosen tourism images in AddTourismActivity as cards, each loading its image with
 * Picasso and carrying an edit-style action button. Clicks on the card go to
 * ItemActionClickListener and clicks on the button area go to ActionClickListener2. Both get mode
 * 2 and the TourImage object itself rather than a position, so each handler acts on its item even
 * if positions shift.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.beans.TourImage;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;

public final class TourismImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<TourImage> items;
    public final Context context;
    public final String label;
    public final AddTourismActivity.TourImageActionListener listener;

    public TourismImageAdapter(AddTourismActivity activity, ArrayList<TourImage> list, AddTourismActivity.TourImageActionListener adapterListener, String str) {
        context = activity;
        items = list;
        listener = adapterListener;
        label = str;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_product_layout_row, parent, false);

        return new ItemHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        TourImage item = items.get(position);
        RequestCreator request = Picasso.get().load(item.getImage());
        // fit resizes the image to the ImageView's measured size, and centerCrop fills the view
        // while keeping the aspect ratio; Picasso needs centerCrop to come with a resize such as
        // fit.
        request.fit();
        request.centerCrop();
        request.into(itemHolder.photo, null);
        // The edit icon is loaded through the non-compat Resources.getDrawable, which is the lint
        // warning that the SuppressLint annotation silences.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_edit_grey);
        itemHolder.clearButton.setBackground(drawable);

        ItemActionClickListener productListener =
                new ItemActionClickListener(this, 2, item);
        itemHolder.card.setOnClickListener(productListener);

        ActionClickListener2 clearListener =
                new ActionClickListener2(this, 2, item);
        itemHolder.clearContainer.setOnClickListener(clearListener);
    }

    /**
     * Returning the position gives every row its own view type, so a holder made for one position
     * is never reused for another and each row inflates its own view.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are added or removed.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final ImageView clearButton;
        public final RelativeLayout clearContainer;
        public final CardView card;

        public ItemHolder(@NonNull View view) {
            super(view);
            clearButton = view.findViewById(R.id.imgClear);
            photo = view.findViewById(R.id.images);
            clearContainer = view.findViewById(R.id.relClear);
            card = view.findViewById(R.id.card);
        }
    }
}
