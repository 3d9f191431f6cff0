/*
 * Reacts to a Firebase value by storing whether it equals 50 as the session's firebase version
 * flag. It then requests the main slider images and passes itself to SliderResponseCallback, which
 * later uses its owner and flag.
 */
package app.feed;

import app.network.ApiClient;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public final class StatusCheckListener
        implements ValueEventListener {
    public final HomeFragment owner;
    public final boolean flag;

    public StatusCheckListener(HomeFragment owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onDataChange(DataSnapshot result) {
        // String.valueOf turns a null value into "null", so a missing value sets the flag to
        // false.
        if (String.valueOf(result.getValue()).equalsIgnoreCase(String.valueOf(50))) {
            HomeFragment.session.setFirebaseVersion(HomeFragment.activity, true);
        } else {
            HomeFragment.session.setFirebaseVersion(HomeFragment.activity, false);
        }
        ApiClient.getApi().getMainSliderImage("")
                .enqueue(new SliderResponseCallback(this));
    }

    /**
     * A cancelled read neither sets the flag nor requests sliders.
     */
    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
