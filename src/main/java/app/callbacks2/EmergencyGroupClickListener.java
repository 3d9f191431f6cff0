/*
 * Handles a click on a group header of the emergency contacts ExpandableListView. It recomputes
 * the list's height to fit every group header plus the children of the groups that will be open
 * once this click is processed, then sets that as a fixed layout height. Both branches return
 * false, so the list's own expand or collapse handling still runs.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

import app.ui.EmergencyContactAdapter;

public final class EmergencyGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final EmergencyContactActivity activity;

    public EmergencyGroupClickListener(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView listView, View v, int groupPosition, long id) {
        // With exactly one contact in currentContacts, the height is left unchanged.
        if (activity.currentContacts.size() != 1) {
            // size the list to fit all groups plus the children that are visible after this click
            EmergencyContactAdapter listAdapter = (EmergencyContactAdapter) listView.getExpandableListAdapter();
            int totalHeight = 0;
            // The width is fixed to the list's width and the height is unspecified, so each row
            // reports its natural height for that width.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);

            for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                View groupItem = listAdapter.getGroupView(i, false, null, listView);
                groupItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);

                totalHeight += groupItem.getMeasuredHeight();

                // Predicts the state after the click. A clicked group that is collapsed now counts
                // its children, and a clicked group that is expanded does not. Other groups count
                // their children only while expanded.
                if (((listView.isGroupExpanded(i)) && (i != groupPosition))
                        || ((!listView.isGroupExpanded(i)) && (i == groupPosition))) {
                    for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                        View listItem = listAdapter.getChildView(i, j, false, null, listView);
                        listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);

                        totalHeight += listItem.getMeasuredHeight();

                    }
                }
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Adds one divider between each pair of groups. For example, 3 groups with 2px
            // dividers add 4px.
            int height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
            params.height = height;
            listView.setLayoutParams(params);
            listView.requestLayout();

            return false;

        } else {
            return false;
        }
    }
}
