package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class RecyclingBitmapDrawable extends BitmapDrawable {


    /**
     * Display reference count; the bitmap is only recycled once it is zero or less.
     */
    public int mDisplayRefCount;
    /**
     * Only a bitmap that has been displayed is recycled.
     */
    public boolean mHasBeenDisplayed;

    /**
     * Recycles only when no display holds the bitmap, it was shown at least once, and it is not
     * already recycled.
     */
    public final synchronized void releaseBitmap() {
        //Release the bitmap if
        if (mDisplayRefCount <= 0 && mHasBeenDisplayed && hasValidBitmap()) {
            getBitmap().recycle();
        }
    }

    public final synchronized boolean hasValidBitmap() {

        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
