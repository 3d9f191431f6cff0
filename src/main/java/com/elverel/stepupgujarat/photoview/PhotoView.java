/*
 * Adds no behaviour to AppCompatImageView; its two constructors let it be created in code or
 * inflated from layout XML.
 */
package com.elverel.stepupgujarat.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The zoomable image view of the zoom screens; the code uses it only as an ImageView. */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
