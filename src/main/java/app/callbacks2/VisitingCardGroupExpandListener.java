/*
 * Closes the previously expanded group of the visiting-card list when another one opens.
 * selectedPosition records the open group, and -1 means none is open.
 */
package app.callbacks2;

import android.widget.ExpandableListView;

import com.elverel.stepupgujarat.activity.VisitingCardActivity;

public final class VisitingCardGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    public final VisitingCardActivity activity;

    public VisitingCardGroupExpandListener(VisitingCardActivity frag) {
        this.activity = frag;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // For example, with group 2 stored, expanding group 5 collapses 2 and stores 5; expanding
        // the stored group again collapses nothing.
        if ((activity).selectedPosition != -1
                && groupPosition != (activity).selectedPosition) {
            (activity).listView.collapseGroup((activity).selectedPosition);
        }
        (activity).selectedPosition = groupPosition;
    }
}
