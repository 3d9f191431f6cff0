/*
 * Fourth stage of the completion star sequence that OfflineCompleteStarTimer starts. It bursts
 * green stars from the bottom-left emitter, then starts the centre red stage. It reaches
 * OfflineCompleteActivity through the previous stages' back references (bottomRight, topLeft,
 * timer), so each stage must be built from the one before it.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OfflineCompleteStarStageBottomLeft extends CountDownTimer
{
    public final OfflineCompleteStarStageBottomRight bottomRight;
    
    public OfflineCompleteStarStageBottomLeft(final OfflineCompleteStarStageBottomRight bottomRight) {
        super(1000L, 1000L);
        this.bottomRight = bottomRight;
    }
    
    @Override
    public final void onFinish() {
        new OfflineCompleteStarStageCenterRed(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Overwrites firstRankView with a fresh emitter: up to 100 particles living 1000 ms, all
        // fired in one shot.
        this.bottomRight.topLeft.timer.activity.firstRankView = new ParticleSystem(this.bottomRight.topLeft.timer.activity.self, 100, R.drawable.star_green, 1000L);
        final ParticleSystem firstRankView = this.bottomRight.topLeft.timer.activity.firstRankView;
        firstRankView.setSpeedRange(0.1f, 0.25f);
        firstRankView.oneShot(this.bottomRight.topLeft.timer.activity.findViewById(R.id.emiter_bottom_left), 100);
    }
}
