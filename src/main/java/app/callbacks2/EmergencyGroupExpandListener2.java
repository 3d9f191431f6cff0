/*
 * Group-expand listener that reads EmergencyContactActivity.instance each time a group opens;
 * groupPosition is not consulted.
 */
package app.callbacks2;

import android.widget.ExpandableListView;

import com.elverel.stepupgujarat.activity.EmergencyContactActivity;

public final class EmergencyGroupExpandListener2 implements ExpandableListView.OnGroupExpandListener {
    @Override
    public void onGroupExpand(int groupPosition) {
        // Reading the static field triggers EmergencyContactActivity's class initialization.
        EmergencyContactActivity activity = EmergencyContactActivity.instance;
    }
}
