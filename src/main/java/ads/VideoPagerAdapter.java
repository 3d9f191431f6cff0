/*
 * Pages through social media images, with one inflated view per item. instantiateItem inflates the
 * page layout and loads the item's image URL with Picasso, using a placeholder while loading and
 * an error drawable on failure. It also attaches a click handler built from the position and this
 * adapter, then adds the view to the container. The view itself is the page key, so
 * isViewFromObject compares by identity and destroyItem removes that view.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.ItemClickHandler;

import com.elverel.stepupgujarat.R;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.viewpager.widget.PagerAdapter;

public final class VideoPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<SocialMediaItem> items;

    public VideoPagerAdapter(Context context, ArrayList<SocialMediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // The list is kept by reference, so the page count follows later changes to it once the
        // pager is notified.
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_pager_item, container, false);
        ImageView imageView = view.findViewById(R.id.img);
        RequestCreator imageRequest = Picasso.get().load(items.get(position).getImageUrl());
        imageRequest.error(R.drawable.placeholder);
        imageRequest.placeholder(R.drawable.large_placeholer);
        // A null callback means nothing is told when the image load finishes or fails.
        imageRequest.into(imageView, null);
        imageView.setOnClickListener(new ItemClickHandler(position, 2, VideoPagerAdapter.this));
        container.addView(view);
        return view;
    }
}
