/*
 * RecyclerView adapter that shows each CategoryBean as a card with its name and a Picasso-loaded
 * round image, and sends card taps through CategoryClickListener to the CategoryListener. Binding
 * also reads notification state from shared preferences. While the positive-notification flag is
 * set, each bind lowers a stored notification count by one and updates the launcher badge with
 * ShortcutBadger. The category whose id matches the stored positive category id also shows a
 * marker. CategoryClickListener clears the flag, so later binds return before the count and marker
 * steps.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.CategoryBean;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import app.prefs.PreferenceStore;
import app.listeners.CategoryListener;
import me.leolin.shortcutbadger.ShortcutBadger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Singleton preference store, also reached by CategoryClickListener through this public field
     * to clear the notification flag.
     */
    public final PreferenceStore helper = PreferenceStore.getInstance();
    public final LayoutInflater inflater;
    public final ArrayList<CategoryBean> items;
    public final CategoryListener listener;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardButton;
        public final CircularImageView circleImage;
        public final TextView nameText;
        public final ImageView notiImage;

        public CategoryViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.lbl1);
            this.notiImage = (ImageView) view.findViewById(R.id.imgNotiDistrict);
            this.circleImage = (CircularImageView) view.findViewById(R.id.img1);
            this.cardButton = (CardView) view.findViewById(R.id.btn1);
            RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.relRoot);
        }
    }

    public CategoryAdapter(Activity activity, ArrayList arrayList, CategoryListener categoryListener) {
        this.items = arrayList;
        this.context = activity;
        this.listener = categoryListener;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Ids are plain positions, so they follow an item's index rather than the item itself.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        ArrayList<CategoryBean> arrayList = this.items;
        TextView textView = categoryViewHolder.nameText;
        String name = arrayList.get(i).getName();
        textView.setText(name);
        RequestCreator imageRequest = Picasso.get().load(arrayList.get(categoryViewHolder.getAdapterPosition()).getImage());
        imageRequest.centerCrop();
        imageRequest.fit();
        imageRequest.into(categoryViewHolder.circleImage, null);
        // A new listener is made on each bind and captures the bound index i.
        categoryViewHolder.cardButton.setOnClickListener(new CategoryClickListener(this, categoryViewHolder, i));
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        PreferenceStore preferenceStore = this.helper;
        preferenceStore.getClass();
        // Reads the flag directly from the "STEPUPKUTCH" preferences, defaulting to false; when it
        // is unset, binding ends here and the marker's visibility is left untouched.
        if (!applicationContext.getSharedPreferences("STEPUPKUTCH", 0).getBoolean("NOTIPOSITIVE", false)) {
            return;
        }
        // Consume one pending notification and update the launcher badge
        if (preferenceStore.getNotiCount(context.getApplicationContext()) > 0) {
            // Runs on every bind while the flag is on; for example a stored count of 3 becomes 2
            // and the badge shows 2, and the > 0 check keeps it from going below zero.
            int notiCount = preferenceStore.getNotiCount(context.getApplicationContext()) - 1;
            preferenceStore.setNotiCount(context.getApplicationContext(), notiCount);
            ShortcutBadger.applyCount(context, notiCount);
        }
        // The match ignores case, so the ids "Ab1" and "ab1" are treated as the same category.
        if (arrayList.get(i).getCategoryId().equalsIgnoreCase(preferenceStore.getCatPositive(context.getApplicationContext()))) {
            categoryViewHolder.notiImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout parameters.
        return new CategoryViewHolder(this.inflater.inflate(R.layout.single_positive_category, recyclerView, false));
    }
}
