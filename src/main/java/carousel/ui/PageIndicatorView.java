/*
 * Draws a horizontal row of shadowed circles, one per item up to count, and a filled circle over
 * the selected one. onMeasure computes itemWidth, which every position in onDraw is based on, so
 * drawing relies on a prior measure pass. In animated mode the marker follows selectedIndex plus
 * the fractional scrollOffset; otherwise it sits on currentPosition. Only setCurrentPosition
 * triggers a redraw; the other setters take effect on the next draw or measure.
 */
package carousel.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

public final class PageIndicatorView extends View implements PageIndicator {
    public final int spacing;
    public int circleDiameter;
    public int count;
    public int currentPosition;
    public Paint fillPaint;
    public int itemWidth;
    public Paint shadowPaint;
    public int strokeWidth;
    public int margin = 10;
    public int selectedIndex = 0;
    public float scrollOffset = 0.0f;
    public boolean animated = true;

    public PageIndicatorView(Context context) {
        super(context);
        this.spacing = 5;
        this.count = 0;
        this.currentPosition = 0;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Eight density-independent pixels, rounded to the nearest pixel: at density 2.75 this is
        // 22 + 0.5 = 22.5, truncated to 22.
        this.circleDiameter = (int) ((metrics.density * 8.0f) + 0.5f);
        this.strokeWidth = 1;
        Paint paint = new Paint();
        this.shadowPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setColor(1442840575);
        this.shadowPaint.setShadowLayer(5.0f, 0.0f, 0.0f, -3355444);
        // Layer type 1 is a software layer, which setShadowLayer on shapes needs; the second
        // setLayerType call below swaps the layer paint to fillPaint and keeps the software layer.
        setLayerType(1, this.shadowPaint);
        Paint paint2 = new Paint();
        this.fillPaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-1);
        setLayerType(1, this.fillPaint);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.count; i++) {
            if (i >= 0) {
                int i2 = this.count;
                if (i < i2) {
                    int width = this.itemWidth;
                    // Each circle is centred in its own itemWidth cell, using integer halves: with
                    // itemWidth 38 and i = 0, cx = 38 - 19 = 19 and cy = 19.
                    float cx = ((i + 1) * width) - (width / 2);
                    float cy = width / 2;
                    int diameter = this.circleDiameter;
                    canvas.drawCircle(cx, cy, diameter / 2, this.shadowPaint);
                }
            }
        }
        float circleX = 0.0f;
        if (this.animated) {
            int i3 = this.selectedIndex;
            if (i3 >= 0 && i3 < this.count) {
                int i4 = i3 + 1;
                float f = this.scrollOffset;
                int width = this.itemWidth;
                // With selectedIndex 1, scrollOffset 0.5 and itemWidth 38, this gives 2.5 * 38 -
                // 19 = 76, so the marker sits halfway between cells 1 and 2.
                circleX = (int) (((i4 + f) * width) - (width / 2));
            } else {
                // An out-of-range selectedIndex skips the marker; the background circles are
                // already drawn.
                return;
            }
        } else {
            // This branch has no range check, so any currentPosition is drawn, even outside the
            // row.
            int i5 = this.currentPosition + 1;
            int width = this.itemWidth;
            circleX = i5 * width;
            circleX -= width / 2;
        }
        float circleY = this.itemWidth / 2;
        canvas.drawCircle(circleX, circleY, this.circleDiameter / 2, this.fillPaint);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Cell width is diameter + stroke + spacing + margin, for example 22 + 1 + 5 + 10 = 38;
        // the view is one cell high.
        int i = this.circleDiameter + this.strokeWidth + this.spacing + this.margin;
        this.itemWidth = i;
        int i2 = this.count * i;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so only that mode clamps to the offered size;
        // other modes use the full count * itemWidth. Padding is added after clamping.
        int width = widthMode == Integer.MIN_VALUE ? Math.min(i2, widthSize) : i2;
        int height = heightMode == Integer.MIN_VALUE ? Math.min(i, heightSize) : i;
        setMeasuredDimension(getPaddingRight() + getPaddingLeft() + width, height + getPaddingBottom() + getPaddingTop());
    }

    @Override
    public final void setAnimated(boolean b) {
        this.animated = b;
    }

    /**
     * Does not request a new layout, so itemWidth only changes on the next measure.
     */
    public final void setCircleDiameter(int diameter) {
        this.circleDiameter = diameter;
    }

    @Override
    public final void setCurrentPosition(int i) {
        this.currentPosition = i;
        invalidate();
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }
}
