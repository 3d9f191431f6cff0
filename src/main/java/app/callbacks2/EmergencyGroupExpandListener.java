/*
 * Tracks the expanded group index in EmergencyContactActivity.selectedIndex, a field shared with
 * the activity. Whenever a different group opens, it collapses the group recorded before.
 */
package app.callbacks2;

import android.widget.ExpandableListView;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

// Keeps only one group of the contact list expanded at a time.
public final class EmergencyGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final EmergencyContactActivity activity;

    public EmergencyGroupExpandListener(EmergencyContactActivity emergencyContactActivity) {
        this.activity = emergencyContactActivity;
    }

    @Override
    public final void onGroupExpand(int i) {
        int lastGroup = this.activity.selectedIndex;
        // -1 means no group has been recorded yet, so nothing is collapsed; re-expanding the
        // recorded group also collapses nothing.
        if (!(lastGroup == -1 || i == lastGroup)) {
            this.activity.contactListView.collapseGroup(lastGroup);
        }
        this.activity.selectedIndex = i;
    }
}
