/*
 * When expanded is set, the list measures itself at the full height of all its rows rather than
 * scrolling inside the space it is given; when it is not set, it measures like a plain
 * ExpandableListView.
 */
package com.elverel.stepupgujarat.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** An ExpandableListView that, once expanded, takes the full height of its rows (inside a scroll view). */
public class CustomExpandableListView extends ExpandableListView {
    /**
     * Starts false, so the list keeps normal measuring until setExpanded(true) is called; the flag
     * is read on the next measure pass.
     */
    private boolean expanded;

    public CustomExpandableListView(Context context) {
        super(context);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2
            // (536870911) is a size that fits. With AT_MOST this lets the list grow as tall as all
            // its rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
