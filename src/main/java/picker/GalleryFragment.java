/*
 * Queries the media store for images or videos, newest first, keeps one entry per folder name, and
 * hands the sorted folder map to a FolderGalleryAdapter on the grid.
 */
package picker;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.elverel.stepupgujarat.R;

import java.util.TreeMap;

import app.imageloader.ImageCache;
import gallery.FolderGalleryAdapter;

/**
 * The folders of the device's images (or videos, argument "arguments"), each shown with its newest
 * item's thumbnail; a folder opens GalleryChildActivity.
 */
public class GalleryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_view, container, false);
        // With no arguments, or no such key, the screen shows images.
        String mediaType = getArguments() == null ? "images" : getArguments().getString("arguments", "images");
        // Any value other than exactly images selects videos.
        Uri uri = "images".equals(mediaType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Sorted by folder name; each value is the _id of the first row met for that folder.
        TreeMap<String, String> folders = new TreeMap<>();
        Cursor cursor = requireActivity().getContentResolver().query(uri, new String[]{"bucket_display_name", "_id"}, null, null, "date_added DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                // Rows arrive newest first, so the first id kept for a folder is its newest item;
                // rows without a folder name are skipped.
                if (name != null && !folders.containsKey(name)) folders.put(name, cursor.getString(1));
            }
            cursor.close();
        }
        ((GridView) view.findViewById(R.id.gv_gallery)).setAdapter(new FolderGalleryAdapter(requireActivity(), folders, mediaType,
                new ImageCache(requireActivity(), getParentFragmentManager())));
        return view;
    }
}
