package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.ItemClickHandler;

import com.elverel.stepupgujarat.R;

import java.util.ArrayList;

/**
 * Pager adapter with one image page per item. A click on the image is reported with its position.
 */
public final class VideoPagerAdapter extends y1.a_2 {
    public final Context context;
    public final ArrayList<SocialMediaItem> items;

    public VideoPagerAdapter(Context context, ArrayList<SocialMediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int c() {
        return items.size();
    }

    @Override
    public final boolean f(View view, Object object) {
        // Each page is keyed by its own view, which is what e returns.
        return view == object;
    }

    @Override
    public final Object e(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the view is added to the container explicitly below.
        View view = layoutInflater.inflate(R.layout.view_pager_item, container, false);
        ImageView imageView = view.findViewById(R.id.img);
        dd.x_2 imageRequest = dd.t_2.d().f(items.get(position).getImageUrl());
        imageRequest.b(R.drawable.placeholder);
        imageRequest.i(R.drawable.large_placeholer);
        imageRequest.e(imageView, null);
        imageView.setOnClickListener(new ItemClickHandler(position, 2, VideoPagerAdapter.this));
        container.addView(view);
        return view;
    }
}
