/*
 * Fifth stage of the offline completion star sequence. It fires red stars from the centre emitter,
 * then starts the final yellow stage at the same spot. Each timer lasts one second with a
 * one-second interval, so each stage emits one burst.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OfflineCompleteStarStageCenterRed extends CountDownTimer
{
    public final OfflineCompleteStarStageBottomLeft bottomLeft;
    
    public OfflineCompleteStarStageCenterRed(final OfflineCompleteStarStageBottomLeft bottomLeft) {
        super(1000L, 1000L);
        this.bottomLeft = bottomLeft;
    }
    
    @Override
    public final void onFinish() {
        new OfflineCompleteStarStageCenterFinal(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Stores the emitter in secondRankView, replacing any earlier one; reaching the activity
        // needs the full chain bottomLeft, bottomRight, topLeft, timer.
        this.bottomLeft.bottomRight.topLeft.timer.activity.secondRankView = new ParticleSystem(this.bottomLeft.bottomRight.topLeft.timer.activity.self, 100, R.drawable.star_red, 1000L);
        final ParticleSystem secondRankView = this.bottomLeft.bottomRight.topLeft.timer.activity.secondRankView;
        secondRankView.setSpeedRange(0.1f, 0.25f);
        secondRankView.oneShot(this.bottomLeft.bottomRight.topLeft.timer.activity.findViewById(R.id.emiter_center), 100);
    }
}
