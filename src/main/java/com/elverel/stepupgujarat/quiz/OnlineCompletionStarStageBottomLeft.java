/*
 * Fourth stage of the online completion star sequence. It bursts green stars from the bottom-left
 * emitter, then starts the centre red stage. OnlineQuizCompletionActivity is reached through the
 * earlier stages' back references, so each stage must be created by the one before it.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OnlineCompletionStarStageBottomLeft extends CountDownTimer
{
    public final OnlineCompletionStarStageBottomRight bottomRight;
    
    public OnlineCompletionStarStageBottomLeft(final OnlineCompletionStarStageBottomRight bottomRight) {
        super(1000L, 1000L);
        this.bottomRight = bottomRight;
    }
    
    @Override
    public final void onFinish() {
        new OnlineCompletionStarStageCenterRed(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Overwrites listener3 with a new emitter: 100 particles with a 1000 ms lifetime, fired in
        // one shot.
        this.bottomRight.topLeft.timer.activity.listener3 = new ParticleSystem(this.bottomRight.topLeft.timer.activity.self, 100, R.drawable.star_green, 1000L);
        final ParticleSystem listener3 = this.bottomRight.topLeft.timer.activity.listener3;
        listener3.setSpeedRange(0.1f, 0.25f);
        listener3.oneShot(this.bottomRight.topLeft.timer.activity.findViewById(R.id.emiter_bottom_left), 100);
    }
}
