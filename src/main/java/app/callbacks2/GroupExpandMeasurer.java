package app.callbacks2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.elverel.stepupgujarat.activity.VisitingCardActivity;

/**
 * Group click listener that resizes the ExpandableListView to the height of all groups plus the
 * children that are visible once the clicked group has toggled. Nothing is resized when the
 * activity's list holds exactly one entry.
 */
public final class GroupExpandMeasurer implements ExpandableListView.OnGroupClickListener {
    /**
     * Any activity with a brandList works; its size decides whether clicks resize the list.
     */
    public final VisitingCardActivity activity;

    public GroupExpandMeasurer(VisitingCardActivity activity) { this.activity = activity; }

    @Override
    public boolean onGroupClick (ExpandableListView parent, View v, int groupPosition, long id) {

        // With exactly one entry the height is left as it is; any other size, zero included,
        // remeasures.
        if(activity.brandList.size() != 1 ){

            int groupCount = parent.getExpandableListAdapter().getGroupCount();
            int totalHeight = 0;
            // Rows are measured at the list's current width and unbounded height, so wrapped rows
            // report their full height.
            int width =  View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            ExpandableListAdapter listAdapter = parent.getExpandableListAdapter();
            for (int i = 0; i < groupCount; i++) {
                View groupItem = listAdapter.getGroupView(i, false, null, parent);
                groupItem.measure(width, View.MeasureSpec.UNSPECIFIED);
                totalHeight += groupItem.getMeasuredHeight();

                // Count the children of groups that stay open and of the group that is about to open.
                if (((parent.isGroupExpanded(i)) && (i != groupPosition))
                        || ((!parent.isGroupExpanded(i)) && (i == groupPosition))) {
                    for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                        View listItem = listAdapter.getChildView(i, j, false, null,
                                parent);
                        listItem.measure(width, View.MeasureSpec.UNSPECIFIED);
                        totalHeight += listItem.getMeasuredHeight();

                    }
                }
            }

            ViewGroup.LayoutParams params = parent.getLayoutParams();
            // Dividers are counted only between groups: 4 groups of 50 px with a 2 px divider give
            // 200 + 2 * 3 = 206.
            int height = totalHeight
                    + (parent.getDividerHeight() * (groupCount - 1));
            params.height = height;
            parent.setLayoutParams(params);
            parent.requestLayout();

        }
        // Returning false lets the list toggle the group itself; the height set above already
        // matches the state after that toggle.
        return false;
    }
}
