/*
 * A frame that keeps a checked flag and shows it as a foreground overlay.
 */
package com.elverel.stepupgujarat.customcomponents;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A grid cell that can be checked; a checked cell is covered by a translucent blue layer. */
public class GalleryFrameLayout extends FrameLayout {
    /**
     * Public, but writing it directly does not change the overlay; setChecked keeps both in step.
     */
    public boolean checked;

    public GalleryFrameLayout(Context context) {
        super(context);
    }

    public GalleryFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Null removes the overlay.
        setForeground(checked ? new ColorDrawable(0x801565C0) : null);
    }
}
