/*
 * Child-click handler for an expandable list that does nothing and returns false, so the click
 * counts as not handled.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ExpandableListView;

public final class ChildClickListener implements ExpandableListView.OnChildClickListener {
    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        return false;
    }
}
