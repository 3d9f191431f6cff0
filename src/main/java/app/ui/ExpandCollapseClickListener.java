/*
 * Toggles one group of an ExpandableListView, collapsing or expanding it according to the state
 * captured when the listener was built.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public final class ExpandCollapseClickListener implements View.OnClickListener {
    /**
     * This is a snapshot taken at construction, not re-read on click, so the listener has to be
     * rebuilt whenever the group's state changes for the toggle to stay correct.
     */
    public final boolean expanded;
    public final ViewGroup listView;
    public final int groupPosition;

    public ExpandCollapseClickListener (boolean expanded, ViewGroup listView, int groupPosition)
    {
        this.expanded = expanded;
        this.listView = listView;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void onClick (View view)
    {
        ExpandableListView expandableListView = (ExpandableListView) this.listView;
        if (this.expanded)
        {
            expandableListView.collapseGroup (this.groupPosition);
        }
        else
        {
            // The second argument animates the expansion.
            expandableListView.expandGroup (this.groupPosition, true);
        }
    }
}
