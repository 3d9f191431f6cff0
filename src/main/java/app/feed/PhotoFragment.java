/*
 * Shows one zoomable image per page: onCreate reads its address from the "image_source" argument,
 * onCreateView inflates the page layout, and onViewCreated has Picasso load that address into the
 * PhotoView.
 */
package app.feed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.photoview.PhotoView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PhotoFragment extends Fragment {
    public String imageSource;
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        PhotoView photoView = view.findViewById(R.id.image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        options.inDither = false;

        RequestCreator requestCreator = Picasso.get().load(imageSource);
        // One placeholder covers both the loading time and a failed load, so a bad address still
        // shows an image.
        requestCreator.placeholder(com.elverel.stepupgujarat.R.drawable.placeholder);
        requestCreator.error(com.elverel.stepupgujarat.R.drawable.placeholder);
        requestCreator.into(photoView,null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needs an arguments bundle set before the fragment is created; a missing key leaves
        // imageSource null.
        imageSource = getArguments().getString("image_source");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(com.elverel.stepupgujarat.R.layout.fragment_page, viewGroup, false);
    }
}
