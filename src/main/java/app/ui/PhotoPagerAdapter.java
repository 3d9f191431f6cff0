/*
 * Supplies ViewPager pages, one per SocialMediaItem, each inflated from a zoom layout with a
 * PhotoView showing that item's image. instantiateItem hides the call, volume and line views,
 * loads the image with Picasso and wires the share button to ShareOrAddClickListener in its share
 * mode. The returned view serves as both the page and its key. The static prefs instance is also
 * read by ShareOrAddClickListener when sharing.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.SocialMediaItem;
import com.squareup.picasso.Picasso;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.photoview.PhotoView;

import java.util.ArrayList;
import androidx.viewpager.widget.PagerAdapter;

public final class PhotoPagerAdapter extends PagerAdapter {

    public final ArrayList<SocialMediaItem> photos;
    public final Activity activity;
    public final LayoutInflater inflater;

    public static final PreferenceStore prefs = PreferenceStore.getInstance();

    public PhotoPagerAdapter(Activity activity, ArrayList<SocialMediaItem> photos) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.photos = photos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the page view, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(
                R.layout.single_zoom_event,
                container,
                false
        );

        PhotoView imageView = view.findViewById(com.elverel.stepupgujarat.R.id.image);
        ImageView volumeImgButton = view.findViewById(R.id.imgVideo);
        ImageView callImgButton = view.findViewById(R.id.imgIcon);
        ImageView shareImgButton = view.findViewById(R.id.imgShare);
        LinearLayout line = view.findViewById(R.id.line);

        callImgButton.setVisibility(View.GONE);
        volumeImgButton.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        Picasso.get()
                .load(photos.get(position).getImageUrl())
                .error(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView, null);

        // Mode 0 shares; the listener receives this page's PhotoView and the hosting activity.
        shareImgButton.setOnClickListener(
                new ShareOrAddClickListener(activity, imageView, 0)
        );

        // The page must be added to the container before it is returned, as PagerAdapter expects.
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is treated as
        // gone and rebuilt from the current list.
        return -2;
    }
}
