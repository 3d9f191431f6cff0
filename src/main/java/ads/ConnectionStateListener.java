package ads;

import app.network.ApiClient;
import remote.CookieInterceptor;
import remote.ErrorResult;
import remote.FinishedResult;

public final class ConnectionStateListener implements CookieInterceptor {
    public final HomeFragment homeFragment;
    public final boolean showProgress;

    public ConnectionStateListener(HomeFragment homeFragment, boolean showProgress) {
        this.homeFragment = homeFragment;
        this.showProgress = showProgress;
    }

    /**
     * The stored flag is true only when the code's string form equals "50". The slider fetch
     * happens either way.
     */
    @Override
    public void onFinished(FinishedResult packetIdProvider) {

        HomeFragment.prefs.setFirebaseVersion(HomeFragment.activity, packetIdProvider.getCode().
                toString().equalsIgnoreCase(String.valueOf(50))
        );

        ApiClient.getService().getMainSliders().enqueue(new MainSliderCallback(this));
    }

    /**
     * An error skips the slider fetch entirely.
     */
    @Override
    public void onError(ErrorResult configurationProvider) {

    }
}
