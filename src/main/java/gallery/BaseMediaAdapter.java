/*
 * Shared base for the gallery adapters: it holds the context, the image cache and the media type
 * string. loadThumbnail fills a RecyclingImageView with a thumbnail for a media id. A memory-cache
 * hit is shown at once. Otherwise the view gets an AsyncDrawable wrapping a new ThumbnailLoadTask,
 * unless the task already bound to that view loads the same id. Subclasses set itemCount in their
 * constructors, and getCount reports it.
 */
package gallery;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;

import com.elverel.stepupgujarat.customcomponents.RecyclingImageView;

import app.imageloader.ImageCache;
import app.imageloader.ThumbnailLoadTask;

import java.util.concurrent.RejectedExecutionException;

/**
 * Base adapter that loads media thumbnails asynchronously.
 */
public abstract class BaseMediaAdapter extends BaseAdapter {
	public final Context context;
	public final ImageCache imageCache;
	public final String mediaType;
	public int itemCount = 0;

	public BaseMediaAdapter(Context context, String mediaType, ImageCache imageCache) {
		this.context = context;
		this.mediaType = mediaType;
		this.imageCache = imageCache;
	}

	public final void loadThumbnail(String action, Long id, RecyclingImageView imageView) {

		BitmapDrawable value = imageCache.memoryCache.get(String.valueOf(id));

		if (value != null) {
			// Bitmap found in memory cache
			imageView.setImageDrawable(value);
		} else {
			BitmapDrawable loadingDrawable = ThumbnailLoadTask.lastDrawable;
			// A task already bound to this view is kept only if it loads the same id
			ThumbnailLoadTask pendingTask = null;
			Drawable currentDrawable;
			if (imageView != null && (currentDrawable = imageView.getDrawable()) instanceof ThumbnailLoadTask.AsyncDrawable) {
				pendingTask = ((ThumbnailLoadTask.AsyncDrawable) currentDrawable).taskRef.get();
			}
			boolean startNewTask = true;
			if (pendingTask != null) {
				Long pendingId = pendingTask.mediaId;
				// An id of 0 never counts as a match, so a pending task for 0 is always cancelled
				// and a new one started.
				if (pendingId.longValue() != 0L && pendingId.equals(id)) {
					startNewTask = false;
				} else {
					pendingTask.cancel(true);
				}
			}
			if (startNewTask) {
				final ThumbnailLoadTask task = new ThumbnailLoadTask(context, imageView, action, imageCache);
				// Putting the AsyncDrawable into the view before execute links the view to its
				// task, which is how a later call finds and cancels that task.
				final ThumbnailLoadTask.AsyncDrawable downloadedDrawable = new ThumbnailLoadTask.AsyncDrawable(context.getResources(), task);
				imageView.setImageDrawable(downloadedDrawable);
				try {
					task.execute(id);
				} catch (RejectedExecutionException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public final int getCount() {
		return itemCount;
	}

	@Override
	public final Object getItem(int position) {
		// Rows carry no item object; callers work from the position, which getItemId also returns
		// as the id.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
}
