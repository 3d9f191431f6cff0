/*
 * Pages through a list of photos in a ViewPager. Each position gets one inflated PhotoView page,
 * and Picasso loads that page's image. Pages are added to and removed from the container directly,
 * and each page's view also serves as its key object.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.photoview.PhotoView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import androidx.viewpager.widget.PagerAdapter;

public final class PhotoPagerAdapter2 extends PagerAdapter {

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View inflate = this.inflater.inflate(R.layout.fragment_page, container, false);
        PhotoView page = (PhotoView) inflate.findViewById(com.elverel.stepupgujarat.R.id.image);

        // Photos must hold an entry at this position. Picasso fills the image asynchronously,
        // after the page has already been returned.
        RequestCreator load = Picasso.get().load(photos.get(position).getImg());
        load.into(page, null);

        container.addView(inflate);

        return inflate;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and rebuilt from the current list.
        return -2;
    }

    public final ArrayList<ImageText> photos;
    public final LayoutInflater inflater;

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // This holds because instantiateItem returns the inflated view itself as the key.
        return view.equals(obj);
    }

    public PhotoPagerAdapter2(Context context, ArrayList<ImageText> photos) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

}
