/*
 * Grid adapter that shows one cell per folder, with its name and a thumbnail loaded by id through
 * the base class. Folder names come from the TreeMap's keys, so cells follow the map's sorted key
 * order. Each name maps to a numeric id string that is parsed for loadThumbnail. A click on either
 * the thumbnail or the name goes to a DialogClickListener2 built with the cell's position.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customcomponents.RecyclingImageView;

import app.imageloader.ImageCache;
import app.ui.DialogClickListener2;

import java.util.Objects;
import java.util.TreeMap;

/**
 * Display images in gridView of folders
 */
public final class FolderGalleryAdapter extends BaseMediaAdapter {

	public final TreeMap<String, String> folderIdsByName;

	public static final int defaultPosition;
	public final String[] folderNames;

	static {
		defaultPosition = 0;
	}

	public FolderGalleryAdapter(FragmentActivity context, TreeMap<String, String> folderIdsByName, String mediaType, ImageCache imageCache) {
		super(context, mediaType, imageCache);
		// Names are copied once, so keys added to the map later get no cell; itemCount is fixed
		// here to match.
		folderNames = folderIdsByName.keySet().toArray(new String[0]);
		this.folderIdsByName = folderIdsByName;
		itemCount = folderNames.length;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder gridGalleryViewHolder;

		// A new cell is inflated only when no recycled view is offered; its holder is stored as
		// the tag, so reuse skips findViewById.
		if (convertView == null) {
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.gridview_gallery_item, parent, false);

			gridGalleryViewHolder = new ViewHolder();
			gridGalleryViewHolder.folderName = (TextView) convertView.findViewById(R.id.tv_folder);
			gridGalleryViewHolder.thumbnail = (RecyclingImageView) convertView.findViewById(R.id.iv_thumbnail);
			convertView.setTag(gridGalleryViewHolder);
		} else {
			gridGalleryViewHolder = (ViewHolder) convertView.getTag();
		}

		gridGalleryViewHolder.folderName.setText(folderNames[position]);

		// Any media type other than "images" is loaded as "videos".
		if (mediaType.equals("images")) {
			// requireNonNull throws if a name has no id, and Long.valueOf throws
			// NumberFormatException for an id that is not numeric.
			loadThumbnail("images", Long.valueOf(Objects.requireNonNull(folderIdsByName.get(folderNames[position]))), gridGalleryViewHolder.thumbnail);
		} else {
			loadThumbnail("videos", Long.valueOf(Objects.requireNonNull(folderIdsByName.get(folderNames[position]))), gridGalleryViewHolder.thumbnail);
		}

		// A fresh listener is made on each bind, so a recycled cell reports its current position.
		DialogClickListener2 listener = new DialogClickListener2(position, 1, this);
		gridGalleryViewHolder.thumbnail.setOnClickListener(listener);
		gridGalleryViewHolder.folderName.setOnClickListener(listener);

		return convertView;
	}
}
