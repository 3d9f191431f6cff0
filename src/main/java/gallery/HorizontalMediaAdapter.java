/*
 * Adapter for a horizontal strip of media thumbnails, one per MediaItem, loaded by id through the
 * base class's cache and task logic. It sets no click listeners. itemCount is fixed to the list
 * size at construction.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customcomponents.RecyclingImageView;

import app.imageloader.ImageCache;

import java.util.ArrayList;

/**
 * Display images in a horizontal list
 */
public final class HorizontalMediaAdapter extends BaseMediaAdapter {

	public final ArrayList<MediaItem> items;

	public HorizontalMediaAdapter(Context context, String mediaType, ArrayList<MediaItem> items, ImageCache imageCache) {
		super(context, mediaType, imageCache);
		this.items = items;
		// Taken once, so items added to the list later are not shown until a new adapter is built.
		this.itemCount = items.size();
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.horizontal_listview_item, parent, false);

			holder = new ViewHolder();
			holder.thumbnail = (RecyclingImageView) convertView.findViewById(R.id.iv_thumbnail);
			holder.itemLayout = (FrameLayout) convertView.findViewById(R.id.baseItemLayout);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		// Only the exact string "images" selects image thumbnails; every other media type loads as
		// videos.
		boolean isInternal = mediaType.equals("images");

		MediaItem item = items.get(position);
		if (isInternal) {
			// Long.valueOf parses the string id and throws NumberFormatException if it is not
			// numeric.
			loadThumbnail("images", Long.valueOf(item.id), holder.thumbnail);
		} else {
			loadThumbnail("videos", Long.valueOf(item.id), holder.thumbnail);
		}
		return convertView;
	}
}
