/*
 * Grid adapter for the images inside one folder, with tap and long-press selection. Outside
 * selection mode, a tap adds the position and calls submitSelection on the hosting
 * GalleryChildActivity. A long press, through GalleryItemLongClickListener, turns selection mode
 * on. After that, each tap toggles the cell through toggleSelection and reports the new checked
 * state to the listener. Selected positions are kept as decimal strings, and getView restores each
 * recycled cell's checked state from that list.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.androidcustomgallery.GalleryChildActivity;
import com.elverel.stepupgujarat.customcomponents.GalleryFrameLayout;
import com.elverel.stepupgujarat.customcomponents.RecyclingImageView;

import app.imageloader.ImageCache;
import selection.GallerySelectionListener;

import java.util.ArrayList;

/**
 * Display images in gridView of images
 */
public final class ImageGalleryAdapter extends BaseMediaAdapter {

	public final ArrayList<MediaItem> items;
	public boolean selectionMode = false;
	public final GallerySelectionListener listener;
	/**
	 * Positions are stored as strings, e.g. position 3 as "3", in the order they were selected.
	 */
	public ArrayList<String> selectedPositions;

	public ImageGalleryAdapter(Context context, String mediaType, ArrayList<MediaItem> items, ImageCache imageCache) {

		super(context, mediaType, imageCache);
		this.items = items;
		// The context must implement GallerySelectionListener, or this cast throws
		// ClassCastException.
		listener = (GallerySelectionListener) context;
		this.selectedPositions = new ArrayList<String>();
		this.itemCount = items.size();
	}

	public final void toggleSelection(GalleryFrameLayout parentLayout, int position) {
		boolean is_show_checked = true;

		// The layout's current checked flag, not the list, decides whether this is a select or a
		// deselect.
		if (parentLayout.checked) {
			is_show_checked = false;
			selectedPositions.remove(String.valueOf(position));
		} else {
			selectedPositions.add(String.valueOf(position));
			is_show_checked = true;
		}

		parentLayout.setChecked(is_show_checked);
	}


	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.gridview_child_gallery_item, parent, false);

			holder = new ViewHolder();
			holder.thumbnail = (RecyclingImageView) convertView.findViewById(R.id.iv_thumbnail);
			holder.checkableLayout = (GalleryFrameLayout) convertView.findViewById(R.id.baseItemLayout);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A recycled cell may carry another position's checked state, so it is reset here on every
		// bind.
		if (selectedPositions.contains(String.valueOf(position))) {
			holder.checkableLayout.setChecked(true);
		} else {
			holder.checkableLayout.setChecked(false);
		}

		if (mediaType.equals("images")) {
			loadThumbnail("images", Long.valueOf(items.get(position).id), holder.thumbnail);
		} else {
			loadThumbnail("videos", Long.valueOf(items.get(position).id), holder.thumbnail);
		}

		holder.checkableLayout.setOnLongClickListener(new GalleryItemLongClickListener(this, holder, position));

		ViewHolder clickedHolder = holder;
		holder.checkableLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectionMode) {
					toggleSelection(clickedHolder.checkableLayout, position);
					listener.onItemSelectionChanged(clickedHolder.checkableLayout.checked);
				} else {
					// The context must also be a GalleryChildActivity, or the cast on the next
					// line throws.
					selectedPositions.add(String.valueOf(position));
					((GalleryChildActivity) context).submitSelection();
				}
			}
		});

		return convertView;
	}
}
