/*
 * Shows sub-categories in a RecyclerView, one row per SubCategoryParcel, with an optional
 * emergency tile. When showEmergency is set, position 0 shows a localized emergency label and a
 * fixed drawable instead of an item's name and image, and its click goes to a SwitchClickListener.
 * Every other row shows the item's name and a Picasso-loaded image, and its clicks go to
 * HomeClickListener. Each row has two image views, and every bind switches which of them is
 * visible.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.SwitchClickListener;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.SubCategoryParcel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class CategoryAdapter3 extends RecyclerView.Adapter {
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // When the emergency tile is shown it takes the first slot, so the first entry of items is
        // not displayed, while getItemCount still counts it.
        if (this.showEmergency && holder.getBindingAdapterPosition() == 0) {
            // Language 1 selects the _guj label and 3 the _eng label. Any other value selects the
            // _hindi label.
            if (this.prefs.getLanguage(this.context.getApplicationContext()) == 1) {
                holder.title.setText(this.context.getString(R.string.lbl_emwergency_guj));
            } else if (this.prefs.getLanguage(this.context.getApplicationContext()) == 3) {
                holder.title.setText(this.context.getString(R.string.lbl_emwergency_eng));
            } else {
                holder.title.setText(this.context.getString(R.string.lbl_emwergency_hindi));
            }
            holder.itemView.setOnClickListener(new SwitchClickListener(10, this));

            holder.topImage.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.INVISIBLE);

            final Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_govt_info);
            holder.topImage.setBackground(drawable);
        } else {
            // Both image views are set on every bind because holders are reused. A holder that
            // last showed the emergency tile must hide topImage again here.
            holder.topImage.setVisibility(View.INVISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            holder.title.setText(this.items.get(holder.getBindingAdapterPosition()).getSubCateName());
            // An empty image string skips loading. Cancelling first stops any load still pending
            // on a reused holder from later replacing the placeholder set here.
            if (!this.items.get(holder.getBindingAdapterPosition()).getImage().equalsIgnoreCase("")) {
                RequestCreator request = Picasso.get().load(this.items.get(holder.getBindingAdapterPosition()).getImage());
                request.placeholder(R.drawable.placeholder);
                request.error(R.drawable.placeholder);

                request.into(holder.image, null);
            } else {
                Picasso.get().cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.placeholder);
            }

            holder.itemView.setOnClickListener(new HomeClickListener(this, 0, holder));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final ArrayList<SubCategoryParcel> items;
    public final Context context;
    public final LayoutInflater inflater;
    public final boolean showEmergency;
    public final PreferenceStore prefs = PreferenceStore.getInstance();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(this.inflater.inflate(R.layout.single_category, parent, false));
    }

    /**
     * The list is stored by reference, not copied, so the adapter always reads the caller's
     * current list.
     */
    public CategoryAdapter3(Activity activity, ArrayList items, boolean showEmergency) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.context = activity;
        this.showEmergency = showEmergency;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView image;
        public final ImageView topImage;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            this.title = (TextView) itemView.findViewById(R.id.txtCategoryTitle);
            this.image = (ImageView) itemView.findViewById(R.id.imgCategory);
            this.topImage = (ImageView) itemView.findViewById(R.id.imgCategoryTop);

        }
    }
}
