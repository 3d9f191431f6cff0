package app.quiz;

import android.util.Log;

import com.elverel.stepupgujarat.quiz.OfflineCompleteActivity;

/**
 * Load callback for OfflineCompleteActivity: on success it stores and shows the loaded object,
 * on failure it clears the stored one.
 */
public final class OfflineCompleteCallback extends y6.b_2
{
    public final OfflineCompleteActivity activity;

    public OfflineCompleteCallback(OfflineCompleteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(q6.j_2 loadError)
    {
        Log.i("TAGLLL", loadError.b);
        // Clearing the field means any later use of apiHelper must check for null.
        activity.apiHelper = null;
    }

    @Override
    public final void b(Object loaded)
    {
        // The loaded object must be a y6.a_2, or this cast throws ClassCastException.
        y6.a_2 interstitialAd = (y6.a_2) loaded;
        activity.apiHelper = interstitialAd;
        interstitialAd.d(activity.selfActivity);
        activity.apiHelper.b(new InterstitialAdCallback(this));
    }
}
