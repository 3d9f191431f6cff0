/*
 * Fills a category list whose first row is a fixed emergency entry and whose other rows show
 * SubCategoryItem data. Binding reads the row from holder.getBindingAdapterPosition and the
 * display language from PreferenceStore. Each branch sets its own click handling:
 * NavigationClickListener on the whole item view for the emergency row, and ActionClickListener4
 * on the container for the others. Row 0 never shows categories.get(0), yet that element is still
 * counted by getItemCount, so the row count equals the list size.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.NavigationClickListener;
import com.squareup.picasso.Picasso;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.util.ArrayList;

public final class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {

    public final ArrayList<SubCategoryItem> categories;
    public final String title;
    public final boolean showHeader;
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Singleton store, read on each bind for the current language.
     */
    public final PreferenceStore prefs = PreferenceStore.getInstance();

    /* ---------- ViewHolder ---------- */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout container;
        public final ImageView image, defaultImage;
        public final TextView title;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtCategoryTitle);
            image = itemView.findViewById(R.id.imgCategory);
            defaultImage = itemView.findViewById(R.id.imgCategoryDefault);
            container = itemView.findViewById(R.id.relCategory);
        }
    }

    /* ---------- Constructor ---------- */
    public CategoryAdapter2(
            Activity activity,
            ArrayList<SubCategoryItem> categories,
            String title,
            boolean showHeader
    ) {
        this.inflater = LayoutInflater.from(activity);
        this.categories = categories;
        this.context = activity;
        this.title = title;
        this.showHeader = showHeader;
    }

    /* ---------- Adapter ---------- */
    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_category_left, parent, false);
        return new CategoryViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        // The emergency row takes the place of whatever data is at index 0; an empty list gives no
        // rows and so no emergency entry either.
        if (holder.getBindingAdapterPosition() == 0) {

            /* ---------- FIRST ITEM: EMERGENCY ---------- */
            int language = prefs.getLanguage(context.getApplicationContext());
            RelativeLayout layout = MainActivity.relAboutUs;

            // Language 1 takes lbl_emwergency_guj and 3 takes lbl_emwergency_eng; every other
            // value, including 2, falls through to lbl_emwergency_hindi.
            String emergencyText =
                    language == 1
                            ? context.getString(R.string.lbl_emwergency_guj)
                            : language == 3
                            ? context.getString(R.string.lbl_emwergency_eng)
                            : context.getString(R.string.lbl_emwergency_hindi);

            holder.title.setText(emergencyText);

            // INVISIBLE keeps the hidden image's space in the layout, unlike GONE.
            holder.image.setVisibility(View.INVISIBLE);
            holder.defaultImage.setVisibility(View.VISIBLE);
            holder.defaultImage.setBackground(
                    context.getResources().getDrawable(R.drawable.ic_govt_info)
            );

            // Mode 11 is passed to NavigationClickListener together with this adapter; the
            // listener goes on the whole item view, not on the container used by the other rows.
            holder.itemView.setOnClickListener(
                    new NavigationClickListener(
                            11,
                            this
                    )
            );

        } else {

            /* ---------- NORMAL CATEGORY ---------- */
            holder.defaultImage.setVisibility(View.INVISIBLE);
            // Both visibilities are reset on every bind because a recycled holder may have last
            // shown the emergency row.
            holder.image.setVisibility(View.VISIBLE);

            int language = prefs.getLanguage(context);
            RelativeLayout layout = MainActivity.relAboutUs;

            String categoryTitle = null;

            // Languages 1 and 2 show getSubCateName and 3 shows getName; any other value leaves
            // the title untouched, which on a recycled holder is the previous row's text.
            if (language == 1
                    || language == 2) {

                categoryTitle =
                        categories.get(holder.getBindingAdapterPosition())
                                .getSubCateName();
                holder.title.setText(categoryTitle);

            } else if (prefs.getLanguage(context) == 3) {

                categoryTitle =
                        categories.get(holder.getBindingAdapterPosition())
                                .getName();
                holder.title.setText(categoryTitle);
            }

            if (holder.getBindingAdapterPosition() == 0) {
                holder.image.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_govt_info)
                );
            } else {
                // The placeholder drawable is shown while loading and also when the load fails.
                Picasso.get()
                        .load(categories.get(holder.getBindingAdapterPosition()).getImage())
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(holder.image, null);
            }

            // The holder itself is passed rather than a fixed index.
            holder.container.setOnClickListener(
                    new ActionClickListener4(this, holder, 0)
            );
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


}
