package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QuadFlask ColorPickerView (not served here): a wheel of colour dots, hue by
 * angle and saturation by ring; a tap selects the nearest dot.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER,
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnColorSelectedListener> selectedListeners = new ArrayList<>();
    private WHEEL_TYPE type = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float selectedX = -1;
    private float selectedY = -1;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        marker.setColor(Color.BLACK);
    }

    public void setWheelType(WHEEL_TYPE type) {
        this.type = type;
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
    }

    public void setInitialColor(int color, boolean updateText) {
        // updateText is ignored and no marker is placed, unlike the QuadFlask view, which marks
        // the nearest dot and can update its colour text.
        selectedColor = color;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private int colorAt(int ring, int index, int count) {
        return Color.HSVToColor(new float[]{360f * index / count, ring / (float) (density - 1), 1f});
    }

    private float dotRadius(float step, int ring) {
        return type == WHEEL_TYPE.FLOWER ? step * (0.25f + 0.25f * ring / density) : step * 0.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / density;
        for (int ring = 0; ring < density; ring++) {
            int count = Math.max(1, ring * 6);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                paint.setColor(colorAt(ring, i, count));
                canvas.drawCircle(cx + (float) Math.cos(angle) * ring * step, cy + (float) Math.sin(angle) * ring * step,
                        dotRadius(step, ring), paint);
            }
        }
        if (selectedX >= 0) {
            canvas.drawCircle(selectedX, selectedY, step * 0.5f, marker);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / density;
        float best = Float.MAX_VALUE;
        for (int ring = 0; ring < density; ring++) {
            int count = Math.max(1, ring * 6);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float x = cx + (float) Math.cos(angle) * ring * step;
                float y = cy + (float) Math.sin(angle) * ring * step;
                float d = (x - event.getX()) * (x - event.getX()) + (y - event.getY()) * (y - event.getY());
                if (d < best) {
                    best = d;
                    selectedX = x;
                    selectedY = y;
                    selectedColor = colorAt(ring, i, count);
                }
            }
        }
        // Only OnColorSelectedListeners are told, on ACTION_UP; the QuadFlask view also calls
        // OnColorChangedListeners while the finger goes down and moves.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (OnColorSelectedListener l : selectedListeners) {
                l.onColorSelected(selectedColor);
            }
        }
        invalidate();
        return true;
    }
}
