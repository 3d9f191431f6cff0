/*
 * Second stage of the online completion star sequence, started when OnlineCompletionStarTimer
 * finishes. It fires a red burst from the top-left emitter, then starts the bottom-right stage.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OnlineCompletionStarStageTopLeft extends CountDownTimer
{
    public final OnlineCompletionStarTimer timer;
    
    public OnlineCompletionStarStageTopLeft(final OnlineCompletionStarTimer timer) {
        super(1000L, 1000L);
        this.timer = timer;
    }
    
    @Override
    public final void onFinish() {
        new OnlineCompletionStarStageBottomRight(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Keeps the new emitter in listener1; 100 particles with a 1000 ms lifetime fire in one
        // shot.
        this.timer.activity.listener1 = new ParticleSystem(this.timer.activity.self, 100, R.drawable.star_red, 1000L);
        final ParticleSystem listener1 = this.timer.activity.listener1;
        listener1.setSpeedRange(0.1f, 0.25f);
        listener1.oneShot(this.timer.activity.findViewById(R.id.emiter_top_left), 100);
    }
}
