/*
 * Background task that loads a MediaStore thumbnail for a media id. It first waits for the
 * ImageCache disk setup, then tries the disk cache, and falls back to the image or video thumbnail
 * provider. The result goes into the cache; only freshly loaded thumbnails go to disk. On
 * completion the bitmap is applied only if the ImageView, held weakly, still shows an
 * AsyncDrawable pointing back to this task.
 */
package app.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.elverel.stepupgujarat.customcomponents.RecyclingImageView;

import java.lang.ref.WeakReference;

public final class ThumbnailLoadTask extends AsyncTask<Long, Void, Bitmap> {

    /**
     * Static, so every task writes the same field. It holds the drawable from whichever run
     * assigned it last.
     */
    public static BitmapDrawable lastDrawable;
    public final Context context;
    public final String mediaType;
    public final WeakReference<ImageView> imageViewRef;
    public ImageCache imageCache = null;
    public Long mediaId = 0L;

    public ThumbnailLoadTask(final Context c, final RecyclingImageView imageView, final String mediaType, final ImageCache cache) {
        imageCache = cache;//Init the cache
        this.mediaType = mediaType;
        context = c;
        imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    public final Bitmap doInBackground(final Long... params) {
        mediaId = params[0];
        final ImageCache cache = imageCache;
        // The cache key is the decimal string of the media id, e.g. 42 becomes "42".
        final String key = String.valueOf(mediaId);
        Bitmap cachedBitmap;

        //Check in disk cache, waiting until it has been set up
        synchronized (cache.lock) {
            // Waiting in a loop repeats the check after each wake-up. Interrupts are swallowed, so
            // the thread keeps waiting until disk setup clears the flag.
            while (cache.initialized) {
                try {
                    cache.lock.wait();
                } catch (InterruptedException ignored) {
                }
            }
            final DiskLruCache diskCache = cache.diskCache;
            if (diskCache != null) {
                cachedBitmap = diskCache.get(key);
            }
            else {
                cachedBitmap = null;
            }
        }
        lastDrawable = cachedBitmap != null ? new BitmapDrawable(cache.context.getResources(), cachedBitmap) : null;

        // True only on a disk miss. Disk hits are stored in memory but are not written to disk
        // again.
        final boolean shouldAddToCache = lastDrawable == null;

        //BitmapDrawable wasn't found in cache, create it
        if (shouldAddToCache) {
            Bitmap bitmap;
            // Any media type other than "images" is loaded as a video thumbnail.
            if (mediaType.equals("images")) {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), mediaId, MediaStore.Images.Thumbnails.MINI_KIND, null);
            }
            else {
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), mediaId, MediaStore.Video.Thumbnails.MINI_KIND, null);
            }
            // The provider can return null. The drawable is still created, and the task then
            // returns null.
            lastDrawable = new BitmapDrawable(context.getResources(), bitmap);
        }

        //Cache the drawable
        imageCache.addBitmapToCache(String.valueOf(params[0]), lastDrawable, shouldAddToCache);

        //Return the bitmap
        return (lastDrawable.getBitmap() != null ? lastDrawable.getBitmap() : null);
    }

    @Override
    public final void onPostExecute(final Bitmap bitmap) {
        // A cancelled task delivers nothing to the view.
        if (isCancelled()) {
            super.onPostExecute(null);
            return;
        }
        if (imageViewRef != null && bitmap != null) {
            final ImageView imageView = imageViewRef.get();
            // The view may have been recycled for another item. Only the task its placeholder
            // references may set the bitmap.
            final ThumbnailLoadTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
            if (this == bitmapWorkerTask && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
        super.onPostExecute(bitmap);
    }

    /**
     * Returns the ThumbnailLoadTask associated with a given ImageView.
     *
     * @param imageView Image
     * @return The task, or null if there is none
     */
    static private ThumbnailLoadTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable downloadedDrawable = (AsyncDrawable) drawable;
                // The task is held weakly, so this can be null once the task has been collected.
                return downloadedDrawable.taskRef.get();
            }
        }
        return null;
    }

    /**
     * Placeholder drawable that keeps a reference to its loading task
     */
    public static final class AsyncDrawable extends BitmapDrawable {

        /**
         * A weak reference so the placeholder does not keep a finished task alive.
         */
        public final WeakReference<ThumbnailLoadTask> taskRef;

        public AsyncDrawable(final Resources res, final ThumbnailLoadTask task) {
            // Null bitmap: the placeholder draws nothing until the task sets the real image.
            super(res, (Bitmap) null);
            taskRef = new WeakReference<>(task);
        }
    }
}
