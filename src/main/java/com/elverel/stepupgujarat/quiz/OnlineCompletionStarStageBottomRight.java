/*
 * Third stage of the online completion star sequence, started by the top-left stage. It fires a
 * sky-coloured burst from the bottom-right emitter, then starts the bottom-left stage. One-second
 * duration and interval give a single tick per stage.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OnlineCompletionStarStageBottomRight extends CountDownTimer
{
    public final OnlineCompletionStarStageTopLeft topLeft;
    
    public OnlineCompletionStarStageBottomRight(final OnlineCompletionStarStageTopLeft topLeft) {
        super(1000L, 1000L);
        this.topLeft = topLeft;
    }
    
    @Override
    public final void onFinish() {
        new OnlineCompletionStarStageBottomLeft(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Stores the emitter in listener2, replacing any earlier one; 100 particles living 1000
        // ms.
        this.topLeft.timer.activity.listener2 = new ParticleSystem(this.topLeft.timer.activity.self, 100, R.drawable.star_sky, 1000L);
        final ParticleSystem listener2 = this.topLeft.timer.activity.listener2;
        listener2.setSpeedRange(0.1f, 0.25f);
        listener2.oneShot(this.topLeft.timer.activity.findViewById(R.id.emiter_bottom_right), 100);
    }
}
