/*
 * A group-collapse callback for an expandable list whose handler is empty, so collapsing a group
 * runs no code.
 */
package listeners;

import android.widget.ExpandableListView;

/** Collapsing a contact group needs no action. */
public final class EmergencyGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    @Override
    public void onGroupCollapse(int groupPosition) {
    }
}
