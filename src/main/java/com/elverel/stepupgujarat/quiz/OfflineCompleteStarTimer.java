/*
 * Opens the offline completion star sequence on OfflineCompleteActivity. For two seconds it ticks
 * about once a second, each tick firing 100 yellow stars from the top-right emitter. It then hands
 * off to the top-left stage, which starts the chain of further stages.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OfflineCompleteStarTimer extends CountDownTimer
{
    public final OfflineCompleteActivity activity;
    
    public OfflineCompleteStarTimer(final OfflineCompleteActivity activity) {
        super(2000L, 1000L);
        this.activity = activity;
    }
    
    @Override
    public final void onFinish() {
        new OfflineCompleteStarStageTopLeft(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Unlike later stages, the emitter stays local and is not stored on the activity; its 2000
        // ms lifetime matches this timer's length.
        final ParticleSystem emitter = new ParticleSystem(this.activity.self, 100, R.drawable.yellow_star, 2000L);
        emitter.setSpeedRange(0.1f, 0.25f);
        emitter.oneShot(this.activity.findViewById(R.id.emiter_top_right), 100);
    }
}
