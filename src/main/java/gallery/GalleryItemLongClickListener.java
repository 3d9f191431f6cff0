/*
 * Long-press handler that switches an ImageGalleryAdapter into selection mode, selecting the
 * pressed item and notifying the adapter's listener.
 */
package gallery;

import android.view.View;

public final class GalleryItemLongClickListener implements View.OnLongClickListener {
	public final ImageGalleryAdapter adapter;
	public final ViewHolder holder;
	public final int position;

	public GalleryItemLongClickListener(ImageGalleryAdapter adapter, ViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View v) {
		ImageGalleryAdapter gridViewAdapter = adapter;
		boolean consumeEvent = false;
		// Only the first long press consumes the event; once selection mode is on, it returns
		// false and leaves the event to other handlers.
		if (!gridViewAdapter.selectionMode) {
			gridViewAdapter.selectionMode = true;
			gridViewAdapter.toggleSelection(holder.checkableLayout, position);
			gridViewAdapter.listener.setSelectionMode(true);
			consumeEvent = true;
		}
		return consumeEvent;
	}
}
