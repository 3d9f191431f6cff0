/*
 * Backs a fragment pager with a list of strings, one page per entry, each shown by a new
 * PhotoFragment.
 */
package app.ui;


import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class TitlePagerAdapter extends FragmentStatePagerAdapter {

    public final List<String> titles;

    public TitlePagerAdapter(FragmentManager fragmentManager, ArrayList<String> titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    /** Each page shows one image (the list holds image URLs) in a PhotoFragment. */
    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        app.feed.PhotoFragment fragment = new app.feed.PhotoFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The entry reaches the fragment only as the "image_source" argument; getItem builds a new
        // fragment on every call.
        args.putString("image_source", titles.get(position));
        fragment.setArguments(args);
        return fragment;
    }

}
