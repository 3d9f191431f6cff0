package app.quiz;

import android.util.Log;
import android.view.View;

import com.elverel.stepupgujarat.quiz.OnlineQuizCompletionActivity;

public final class InterstitialLoadCallback extends y6.b_2 {
    public final OnlineQuizCompletionActivity activity;

    public InterstitialLoadCallback(OnlineQuizCompletionActivity onlineQuizCompletionActivity) {
        activity = onlineQuizCompletionActivity;
    }

    // Ad failed to load
    @Override
    public void a(q6.j_2 adError) {
        // Sets up the same screen as InterstitialContentCallback.d. Keep the two in step.
        Log.i("TAGLLL", adError.b);
        activity.loader = null;
        activity.scrollView.setVisibility(View.VISIBLE);
        OnlineQuizCompletionActivity onlineQuizCompletionActivity = activity;
        if (onlineQuizCompletionActivity.prefsHelper.isMusic(onlineQuizCompletionActivity.getApplicationContext())) {
            activity.playCountdown();
        }
        activity.loadScores();
    }

    // Ad loaded: show it and listen for its full-screen events
    @Override
    public void b(Object o) {
        y6.a_2 interstitialAd = (y6.a_2) o;
        // Stored before use so InterstitialContentCallback can clear it later.
        activity.loader = interstitialAd;
        interstitialAd.d(activity.self);
        // The content callback is registered with this instance so it can reach the same activity.
        activity.loader.b(new InterstitialContentCallback(this));
    }
}
