/*
 * Reacts to a Firebase value by storing in preferences whether it equals "50". It then requests
 * the main slider images for the stored district and passes the reply to MainSliderCallback, which
 * carries showProgress back to HomeFragment.loadMainSliders.
 */
package ads;

import app.network.ApiClient;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ConnectionStateListener implements ValueEventListener {
    public final HomeFragment homeFragment;
    public final boolean showProgress;

    public ConnectionStateListener(HomeFragment homeFragment, boolean showProgress) {
        this.homeFragment = homeFragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onDataChange(DataSnapshot packetIdProvider) {

        // A null value becomes the string "null", so the stored flag is false in that case.
        HomeFragment.prefs.setFirebaseVersion(HomeFragment.activity, String.valueOf(packetIdProvider.getValue()).
                equalsIgnoreCase(String.valueOf(50))
        );

        ApiClient.getService().getMainSliderImage(HomeFragment.prefs.getDistrictId(HomeFragment.activity)).enqueue(new MainSliderCallback(this));
    }

    @Override
    public void onCancelled(DatabaseError configurationProvider) {

    }
}
