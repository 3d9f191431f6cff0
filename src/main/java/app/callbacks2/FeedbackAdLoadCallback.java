package app.callbacks2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.FeedbackActivity;

public final class FeedbackAdLoadCallback extends y6.b_2 {
    public final FeedbackActivity activity;

    public FeedbackAdLoadCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull Object loadedAd) {
        // The loaded object is cast unchecked; any type other than y6.a_2 throws
        // ClassCastException.
        y6.a_2 ad = (y6.a_2) loadedAd;
        activity.adLoader = ad;
        ad.d(activity.selfActivity);
        activity.adLoader.b(new FullScreenAdCallback(this));
    }

    @Override
    public void a(q6.j_2 loadError) {
        Log.i("TAGLLL", loadError.b);
        // A failed load leaves activity.adLoader null.
        activity.adLoader = null;
    }
}
