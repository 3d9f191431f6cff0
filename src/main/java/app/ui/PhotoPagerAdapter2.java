package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.photoview.PhotoView;

import dd.t_2;
import dd.x_2;

import java.util.ArrayList;

/**
 * Pager of photos. Each page is inflated when requested and removed again when released, so no
 * page views are kept here.
 */
public final class PhotoPagerAdapter2 extends y1.a_2 {

    @Override
    public final Object e(ViewGroup container, int position) {
        View inflate = this.inflater.inflate(R.layout.fragment_page, container, false);
        PhotoView page = (PhotoView) inflate.findViewById(com.karumi.dexter.R.id.image);

        x_2 load = t_2.d().f(photos.get(position).getImg());
        load.e(page, null);

        // The page is added to container before it is returned, and the returned view is the key
        // compared in f.
        container.addView(inflate);

        return inflate;
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int c() {
        return photos.size();
    }

    @Override
    public final int d() {
        return -2;
    }

    public final ArrayList<ImageText> photos;
    public final LayoutInflater inflater;

    @Override
    public final boolean f(View view, Object obj) {
        // Page view and key are the same instance, so equality identifies the page.
        return view.equals(obj);
    }

    public PhotoPagerAdapter2(Context context, ArrayList<ImageText> photos) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

}
