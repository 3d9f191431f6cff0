package app.imageloader;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.LruCache;

import androidx.fragment.app.Fragment;

/**
 * Empty, non ui fragment instance to hold mLRU cache data so that in case the device rotates state is retained.
 */
public class RetainFragment extends Fragment {
    public static final int VERSION = 0;

    /**
     * ImageCache fills this on first use. It stays null until then and survives rotation because
     * the instance is retained.
     */
    public LruCache<String, BitmapDrawable> cache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Allows the LRU cache to be retained as the user flips the device
        setRetainInstance(true);
    }

}
