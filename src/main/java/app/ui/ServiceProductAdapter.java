/*
 * Binds ImageTextItem entries to recycler rows that show an image, a title, a display switch and
 * an edit area. Each bind reloads the image through Picasso, restores the switch from the item's
 * is_display value, and attaches fresh ImageCheckListener and ItemClickListener objects carrying
 * the bound position. Switch listeners are detached before the state is restored and again when a
 * row is recycled, so reused views never report old changes.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import app.callbacks2.ServiceProductListListener;
import app.listeners.ServiceProductListener;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class ServiceProductAdapter extends RecyclerView.Adapter {

    public final ArrayList<ImageTextItem> items;
    public final ServiceProductListener listener;
    public final Context context;
    public int checkedPosition = 0;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_service_product, parent, false);
        return new ServiceProductViewHolder(itemView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServiceProductViewHolder holder = (ServiceProductViewHolder) viewHolder;

        // Picasso loads asynchronously into the holder's ImageView. The null callback means
        // success or failure of the load is not reported.
        Picasso.get().load(items.get(position).getImageUrl()).into(holder.image, null);

        // Visibility follows the first item's flag, not this row's, so all rows show or hide the
        // switch and edit area together, and a flag of "1" hides them. An empty list never binds,
        // so get(0) is only reached when an item exists.
        if(items.get(0).getFlag().equalsIgnoreCase("1")){
            holder.yesNoSwitch.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.GONE);
        } else {
            holder.yesNoSwitch.setVisibility(View.VISIBLE);
            holder.editLayout.setVisibility(View.VISIBLE);
        }

        // The listener is attached after the checked state is restored below, so that setChecked
        // call does not reach it.
        holder.yesNoSwitch.setOnCheckedChangeListener(null);
        // Appending "" turns a null text into the string "null" instead of failing.
        String title =  items.get(position).getImageText() + "";
        holder.title.setText(title);

        if (items.get(position).getIsDisplay().equalsIgnoreCase("0")) {
            holder.yesNoSwitch.setChecked(false);
        } else if (items.get(position).getIsDisplay().equalsIgnoreCase("1")) {
            holder.yesNoSwitch.setChecked(true);
        }
        holder.yesNoSwitch.setOnCheckedChangeListener(new ImageCheckListener(this, position));

        holder.editLayout.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Clearing the listener on recycle keeps a later setChecked on this view from firing the
     * listener of the row it showed before.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((ServiceProductViewHolder) viewHolder).yesNoSwitch.setOnCheckedChangeListener(null);
    }

    public ServiceProductAdapter(ServiceProductListActivity context, ArrayList<ImageTextItem> items, ServiceProductListListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    public static final class ServiceProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public final Switch yesNoSwitch;
        public final TextView title;
        public final ImageView image;
        public final LinearLayout editLayout;

        public ServiceProductViewHolder(final View view) {
            super(view);

            yesNoSwitch = view.findViewById(R.id.swchYesNo);
            title = view.findViewById(R.id.txtTitle);
            TextView share = view.findViewById(R.id.txtShare);
            image = view.findViewById(R.id.imgProduct);
            editLayout = view.findViewById(R.id.lineEdit);

            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {

        }
    }
}
