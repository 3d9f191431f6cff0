/*
 * Opens the online completion star sequence on OnlineQuizCompletionActivity. For two seconds it
 * ticks about once a second, each tick firing 100 yellow stars from the top-right emitter. It then
 * starts the top-left stage, which sets off the chain of further stages.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OnlineCompletionStarTimer extends CountDownTimer
{
    public final OnlineQuizCompletionActivity activity;
    
    public OnlineCompletionStarTimer(final OnlineQuizCompletionActivity activity) {
        super(2000L, 1000L);
        this.activity = activity;
    }
    
    @Override
    public final void onFinish() {
        new OnlineCompletionStarStageTopLeft(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // This emitter stays local rather than being stored on the activity; its 2000 ms lifetime
        // matches the timer's length.
        final ParticleSystem emitter = new ParticleSystem(this.activity.self, 100, R.drawable.yellow_star, 2000L);
        emitter.setSpeedRange(0.1f, 0.25f);
        emitter.oneShot(this.activity.findViewById(R.id.emiter_top_right), 100);
    }
}
