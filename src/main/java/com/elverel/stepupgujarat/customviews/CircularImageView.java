/*
 * Draws the view's bitmap clipped to a circle over a slightly larger white circle with a soft
 * black shadow, which forms a ring around the image. onMeasure subtracts the border from both
 * sides to get innerWidth and innerHeight, and onDraw sizes both circles from innerWidth, so a
 * measure pass must happen before drawing. A software layer is set so that the shadow layer on
 * borderPaint is rendered.
 */
package com.elverel.stepupgujarat.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CircularImageView extends AppCompatImageView {

    public int borderWidth = 2;
    public int innerWidth, innerHeight;
    public Bitmap bitmap;
    public Paint bitmapPaint;
    public Paint borderPaint;

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        borderPaint = new Paint();
        setBorderColor(Color.WHITE);
        borderPaint.setAntiAlias(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
        borderPaint.setShadowLayer(3.0f, 0.0f, 1.5f, Color.BLACK);
    }

    public void setBorderColor(int color) {
        if (borderPaint != null)
            borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        // The cast requires a BitmapDrawable, and any other drawable type throws. When there is no
        // drawable, the previous bitmap field is kept and drawn again.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) this.getDrawable();
        if (bitmapDrawable != null)
            bitmap = bitmapDrawable.getBitmap();
        if (bitmap == null) return;
        // The bitmap is stretched to the whole view, and the clamped shader maps it from the
        // view's origin, so every point inside the inner circle samples the image.
        Bitmap b = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), false);
        BitmapShader shader;
        shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setShader(shader);
        // Example: an exact 100x100 view with borderWidth 2 gives innerWidth 96 and radius 48.
        // Both circles are centred at 50, with the ring at radius 46 and the image at radius 44,
        // which leaves a 2 px visible ring.
        int borderRadius = innerWidth / 2;
        canvas.drawCircle(
                borderRadius + borderWidth,
                borderRadius + borderWidth,
                borderRadius + borderWidth - 4.0f,
                borderPaint);
        canvas.drawCircle(
                borderRadius + borderWidth,
                borderRadius + borderWidth,
                borderRadius - 4.0f,
                bitmapPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In modes other than EXACTLY, the size falls back to the previous innerWidth or
        // innerHeight, which start at 0.
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : innerWidth;
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : innerHeight;
        // Height gets 2 extra pixels, so an exact height of 100 is measured as 102 and innerHeight
        // becomes 98.
        h += 2;
        innerWidth = w - (borderWidth * 2);
        innerHeight = h - (borderWidth * 2);
        setMeasuredDimension(w, h);
    }

}
