/*
 * Lists ImageText items as image cards in a RecyclerView and routes taps to other listeners. Each
 * bind loads the image with Picasso and sets the corner icon. It then attaches an
 * ActionClickListener7 of type 2 to the card and a RemoveImageClickListener to the corner area.
 * The editable flag decides whether that corner tap edits or removes the image, and the callback
 * receives the outcome.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;

import app.callback.ImageCallback;
import app.callbacks2.ActionClickListener7;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class MultipleImageAdapter extends RecyclerView.Adapter {
   public final  Context context;
    public final boolean editable;
   public final ImageCallback callback;
     public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView clearImage;
        public final ImageView image;
       public final RelativeLayout clearLayout;
       public final CardView card;
        public ImageViewHolder(View view) {
            super(view);
            this.clearImage = (ImageView) view.findViewById(R.id.imgClear);
            this.image = (ImageView) view.findViewById(R.id.images);
            this.clearLayout = (RelativeLayout) view.findViewById(R.id.relClear);
            this.card = (CardView) view.findViewById(R.id.card);
        }
    }
    /**
     * RemoveImageClickListener removes entries from this list directly, so the list passed in must
     * be mutable.
     */
    public final List<ImageText> items;
    public MultipleImageAdapter(AppCompatActivity context, ArrayList<ImageText> items, ImageCallback callback, boolean editable) {
        this.callback=callback;
        this.context = context;
        this.items = items;
        this.editable=editable;
    }
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    @Override
    public final long getItemId(int position) {
        return (long) position;
    }
    @Override
    public final int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView never
        // reuses a holder from one position at another.
        return position;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_multiple_img_view, viewGroup, false));
    }
    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
       final ImageViewHolder holder = (ImageViewHolder) viewHolder;
       final ImageText item = this.items.get(position);
        // fit() sizes the request to the ImageView's measured bounds and centerCrop fills them; no
        // load callback is passed.
        RequestCreator request = Picasso.get().load(item.getImg());
        request.fit();
        request.centerCrop();
        request.into(holder.image, null);
        // In editable mode the corner shows the edit icon; otherwise the background from the
        // layout is left unchanged.
        if(editable){
            Drawable myIcon = context.getResources().getDrawable(R.drawable.ic_edit_dashboard);
            holder.clearImage.setBackground(myIcon);
        }
        ActionClickListener7 actionClickListener7=new ActionClickListener7(this,2,item);
        holder.card.setOnClickListener(actionClickListener7);
        // The bound position is handed over, but the removal path looks the item up again when
        // tapped.
        RemoveImageClickListener clearImageClickListener1= new RemoveImageClickListener(this, item, position);
        holder.clearLayout.setOnClickListener(clearImageClickListener1);
    }
}
