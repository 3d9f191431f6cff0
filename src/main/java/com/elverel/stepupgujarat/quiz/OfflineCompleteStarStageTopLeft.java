/*
 * Second stage of the offline completion star sequence, started when OfflineCompleteStarTimer
 * finishes. It fires a red burst from the top-left emitter, then starts the bottom-right stage.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OfflineCompleteStarStageTopLeft extends CountDownTimer
{
    public final OfflineCompleteStarTimer timer;
    
    public OfflineCompleteStarStageTopLeft(final OfflineCompleteStarTimer timer) {
        super(1000L, 1000L);
        this.timer = timer;
    }
    
    @Override
    public final void onFinish() {
        new OfflineCompleteStarStageBottomRight(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Keeps the new emitter in fourthRankView; 100 particles with a 1000 ms lifetime fire in
        // one shot.
        this.timer.activity.fourthRankView = new ParticleSystem(this.timer.activity.self, 100, R.drawable.star_red, 1000L);
        final ParticleSystem fourthRankView = this.timer.activity.fourthRankView;
        fourthRankView.setSpeedRange(0.1f, 0.25f);
        fourthRankView.oneShot(this.timer.activity.findViewById(R.id.emiter_top_left), 100);
    }
}
