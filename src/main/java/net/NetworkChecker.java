/*
 * Reports whether the device has any connected network, using the context given at construction to
 * reach ConnectivityManager.
 */
package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

public final class NetworkChecker {

    public final Context context;

    public NetworkChecker(FragmentActivity context) {
        this.context = context;
    }

    public final boolean isConnected() {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 21 the per-Network query is used; older releases lack getAllNetworks, so the
        // NetworkInfo array is read instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();

            for (Network network : networks) {

                NetworkInfo networkInfo = cm.getNetworkInfo(network);

                // getNetworkInfo gives null for a network that is no longer known, so those are
                // skipped; the first CONNECTED one ends the loop with true.
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    isConnected = true;
                    break;

                }

            }
        } else if (cm != null) {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {

                        isConnected = true;
                        Log.d("Network", "NETWORKNAME: " + networkInfo.getTypeName());
                        break;
                    }
                }
            }
        }
        // False when no network is CONNECTED, when the list is empty, or on older releases when
        // the service is null.
        return isConnected;
    }
}
