/*
 * Fifth stage of the online completion star sequence. It fires red stars from the centre emitter,
 * then starts the final yellow stage at that same emitter. Each stage's one-second timer yields
 * one burst before the next begins.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OnlineCompletionStarStageCenterRed extends CountDownTimer
{
    public final OnlineCompletionStarStageBottomLeft bottomLeft;
    
    public OnlineCompletionStarStageCenterRed(final OnlineCompletionStarStageBottomLeft bottomLeft) {
        super(1000L, 1000L);
        this.bottomLeft = bottomLeft;
    }
    
    @Override
    public final void onFinish() {
        new OnlineCompletionStarStageCenterFinal(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Saves the emitter in listener4, replacing any previous one; the path to the activity
        // runs bottomLeft, bottomRight, topLeft, timer.
        this.bottomLeft.bottomRight.topLeft.timer.activity.listener4 = new ParticleSystem(this.bottomLeft.bottomRight.topLeft.timer.activity.self, 100, R.drawable.star_red, 1000L);
        final ParticleSystem listener4 = this.bottomLeft.bottomRight.topLeft.timer.activity.listener4;
        listener4.setSpeedRange(0.1f, 0.25f);
        listener4.oneShot(this.bottomLeft.bottomRight.topLeft.timer.activity.findViewById(R.id.emiter_center), 100);
    }
}
