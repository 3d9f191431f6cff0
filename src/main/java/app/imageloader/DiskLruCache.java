/*
 * Stores bitmaps as JPEG files in one directory and tracks them in an access-ordered map from URL
 * key to file path. get and put both lock that map. A file left on disk by an earlier run is
 * adopted on first lookup. After each write, the least recently used files are deleted until the
 * entry and byte limits are met again.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiskLruCache {

    static final int MB = 1024 * 1024;
    private final static int MAX_SIZE = 20 * MB;
    public final File directory;
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public final int quality = 70;

    public final Map<String, String> lruEntries;
    public long maxSize = MAX_SIZE;
    public int entryCount = 0;
    public int size = 0;

    public DiskLruCache(final File directory) {
        // accessOrder true means iteration starts at the least recently used key. The synchronized
        // wrapper makes the map itself usable as the lock.
        lruEntries = Collections.synchronizedMap(new LinkedHashMap<>(32, .75f, true));
        this.directory = directory;
        // Keep at most 90 MB on disk
        maxSize = 90L * MB;
    }

    public static String buildPath(final File directory, final String key) {
        try {
            // Asterisks are removed before URL-encoding, so "a*b" and "ab" map to the same file.
            // For example, "img 7" becomes ".../cache_img+7".
            return directory.getAbsolutePath() + File.separator + "cache_" + URLEncoder.encode(key.replace("*", ""), "UTF-8");
        } catch (UnsupportedEncodingException ignored) {

        }
        // Reached only if UTF-8 encoding is unsupported. Callers then receive null.
        return null;
    }

    /**
     * Trim the cache if required
     */
    public final void trimToSize() {
        // At most four files are evicted per call, so the limits can stay exceeded until later
        // puts.
        int max = 4;
        for (int i = 0; i < max; i++) {
            // Trimming runs when there are more than 1000 entries or the byte total is over
            // maxSize.
            if (entryCount > 1000 || this.size > maxSize) {//Trim
                // With access order, the first entry is the eldest. Its length is read before the
                // file is deleted so the size total stays accurate.
                final Map.Entry<String, String> m = lruEntries.entrySet().iterator().next();
                final File file = new File(m.getValue());
                long length = file.length();
                lruEntries.remove(m.getKey());
                boolean delete = file.delete();
                entryCount = lruEntries.size();
                this.size = (int) (this.size - length);
            }
            else {
                break;
            }
        }
    }

    public final Bitmap get(final String url) {
        synchronized (lruEntries) {
            //Check if it exists in the internal LRU cache (URL already added)
            String path = lruEntries.get(url);
            if (path != null) {
                // A map hit decodes straight from the stored path. The lookup also marks the entry
                // as most recently used.
                return BitmapFactory.decodeFile(path);
            }
            //Else, check if it exists in the filesystem (not actually added but pre existing)
            path = buildPath(directory, url);
            // If the file is not in the map, it may still exist on disk from before. If so, it is
            // registered and its length is counted.
            if (new File(path).exists()) {
                lruEntries.put(url, path);//Add it to our lru cache as well
                entryCount = lruEntries.size();
                this.size = (int) (this.size + (new File(path).length()));
                return BitmapFactory.decodeFile(path);
            }
        }
        return null;
    }

    /**
     * Adds an entry to this cache.
     */
    public final void put(final Bitmap bitmap, final String url) {
        if (bitmap == null) {
            return;
        }
        synchronized (lruEntries) {
            // Existing keys are never rewritten, so the first bitmap stored for a URL stays.
            if (lruEntries.get(url) == null) {//Not already here
                try {
                    final String path = buildPath(directory, url);
                    boolean writeBitmap = writeBitmap(bitmap, path);
                    // A failed compress leaves the file untracked, and no trimming happens.
                    if (writeBitmap) {//Since we saved to disk, add to our hashtable
                        lruEntries.put(url, path);
                        entryCount = lruEntries.size();
                        this.size = (int) (this.size + (new File(path).length()));
                        trimToSize();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Writes a bitmap to file.
     */
    public final boolean writeBitmap(final Bitmap bitmap, final String location) throws IOException {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(location), 8192);
            // JPEG at quality 70 through an 8 KB buffer. The stream is closed in every case,
            // including when compress throws.
            return bitmap.compress(compressFormat, quality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
