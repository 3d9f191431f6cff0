/*
 * Two-level bitmap cache: an in-memory LruCache kept in a retained fragment, plus an optional
 * DiskLruCache created on a background thread. The lock object guards the disk cache and its
 * setup. ThumbnailLoadTask waits on that lock until the initialized flag turns false, then reads
 * diskCache, which may be null. addBitmapToCache always fills memory and writes to disk only when
 * asked.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.LruCache;


import app.callbacks2.CompatHelper;

import java.io.File;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ImageCache {

    public final Object lock = new Object();
    public LruCache<String, BitmapDrawable> memoryCache;
    public DiskLruCache diskCache;
    public final Context context;
    // Stays true until the disk cache has been set up in the background
    public boolean initialized = true;

    public ImageCache(Context c, FragmentManager fragmentManager) {
        context = c;
        // Uses the external cache dir when storage is mounted or not removable, otherwise the
        // internal cache dir.
        File cacheDir = ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(CompatHelper.appendBoth(new StringBuilder(cacheDir.getPath()), File.separator, "thumbnails"));
        // The disk cache is built off the main thread. The memory cache below is ready as soon as
        // the constructor returns.
        new InitDiskCacheTask().execute(file);
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Budget in KB is one fifth of the max heap. For example, a 256 MB heap gives 262144 KB /
        // 5 = 52428 KB.
        final int size = memClass / 5;
        int version = RetainFragment.VERSION;
        // Reusing the tagged fragment lets the same LruCache survive activity recreation. A new
        // fragment starts with a null cache.
        RetainFragment fragment = (RetainFragment) fragmentManager.findFragmentByTag("RetainFragment");
        if (fragment == null) {
            RetainFragment retainFragment = new RetainFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(retainFragment, "RetainFragment");
            transaction.commit();
            fragment = retainFragment;
        }
        this.memoryCache = fragment.cache;
        if (memoryCache == null) {
            LruCache<String, BitmapDrawable> lruCache =
                    new LruCache<String, BitmapDrawable>(size) {

                        @Override
                        public final void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
                            super.entryRemoved(evicted, key, oldValue, newValue);
                        }

                        @Override
                        public final int sizeOf(String key, BitmapDrawable value) {
                            final Bitmap bitmap = value.getBitmap();

                            // Sizes are in KB to match the KB budget. A drawable with no bitmap
                            // counts as zero.
                            return (int) ((bitmap == null ? 0L : bitmap.getByteCount()) / 1024L);
                        }
                    };
            memoryCache = lruCache;
            fragment.cache = lruCache;
        }
    }

    public final void addBitmapToCache(String key, BitmapDrawable value, boolean disk) {
        if (value == null) return;

        //Add to cache if not there already
        if (memoryCache.get(key) == null) {
            memoryCache.put(key, value);
        }

        // Also add to disk cache
        if (disk == false) return;
        synchronized (lock) {
            // diskCache is null before setup finishes or when setup rejects the directory. In
            // either case disk writes are skipped.
            if (diskCache != null && diskCache.get(key) == null) {
                diskCache.put(value.getBitmap(), key);
            }
        }
    }

    public final class InitDiskCacheTask extends AsyncTask<File, Void, Void> {

        @Override
        public final Void doInBackground(File... params) {
            synchronized (lock) {
                File f = params[0];
                Context appContext = context;
                if (!f.exists()) {
                    boolean mkdir = f.mkdir();
                }
                // The disk cache is enabled only if the path is a writable directory with more
                // than 90 MB usable; otherwise it stays null.
                diskCache = (!f.isDirectory() || !f.canWrite() || f.getUsableSpace() <= 90L * DiskLruCache.MB) ? null : new DiskLruCache(f);

                // Setting the flag and notifying while holding the lock wakes every thread waiting
                // for disk setup.
                initialized = false;
                lock.notifyAll();
            }
            return null;
        }
    }
}
