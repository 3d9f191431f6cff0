/*
 * Shows a list of advert images, each under the same heading text, and sends taps to other
 * screens. The constructor keeps the context, list and heading. onCreateViewHolder inflates the
 * single_multiple_adv row, and AdvertViewHolder looks up its four views. onBindViewHolder fills
 * those views and attaches the listeners. A tap on the card goes to MultiActionClickListener
 * action 0, which reads this adapter's context and items and the holder's current position, so
 * those fields are shared with that listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ActionClickListener4;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;

import java.util.ArrayList;

/*
* Adapter for displaying advert images with a link heading*/

public final class AdvertAdapter extends RecyclerView.Adapter<AdvertAdapter.AdvertViewHolder> {
    public final Context context;
    public final ArrayList<ImageText> items;
    /**
     * Built once from the context in the constructor and reused for every row.
     */
    public final LayoutInflater inflater;
    /**
     * The same text is shown on every row; it is not taken from the items.
     */
    public final String heading;

    public AdvertAdapter(Context context, ArrayList<ImageText> items, String heading) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = inflater;
        this.items = items;
        this.context = context;
        this.heading = heading;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final AdvertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_multiple_adv, parent, false);
        return new AdvertViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull final AdvertViewHolder holder, int position) {
        holder.linkText.setText(heading);
        // When a row's image string is empty, the Picasso load is skipped and the ImageView keeps
        // whatever drawable it already had, for example from a recycled row.
        if (!items.get(holder.getBindingAdapterPosition()).getImg().isEmpty()) {
            RequestCreator request = Picasso.get().load(items.get(position).getImg());
            // The placeholder is shown both while the load is in progress and after a failed load.
            request.placeholder(R.drawable.placeholder);
            request.error(R.drawable.placeholder);
            request.into(holder.multiImage, null);
        }
        ActionClickListener4 clickListener = new ActionClickListener4(12, this);
        holder.linkLayout.setOnClickListener(clickListener);
        // The card listener is given the holder rather than the position, so the position is read
        // when the tap happens.
        MultiActionClickListener listener = new MultiActionClickListener(this, 0, holder);
        holder.card.setOnClickListener(listener);
    }

    public static final class AdvertViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final LinearLayout linkLayout;
        public final TextView linkText;
        public final ImageView multiImage;

        public AdvertViewHolder(final View view) {
            super(view);
            this.card = view.findViewById(R.id.card);
            this.linkLayout = view.findViewById(R.id.lineLink);
            this.linkText = view.findViewById(R.id.txtLink);
            this.multiImage = view.findViewById(R.id.imgMulti);
        }
    }
}
