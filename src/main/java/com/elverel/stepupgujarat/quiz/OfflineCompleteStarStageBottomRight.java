/*
 * Third stage of the offline completion star sequence. It bursts sky-coloured stars from the
 * bottom-right emitter and then starts the bottom-left stage. With equal duration and interval,
 * onTick runs once at start and onFinish about a second later.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OfflineCompleteStarStageBottomRight extends CountDownTimer
{
    public final OfflineCompleteStarStageTopLeft topLeft;
    
    public OfflineCompleteStarStageBottomRight(final OfflineCompleteStarStageTopLeft topLeft) {
        super(1000L, 1000L);
        this.topLeft = topLeft;
    }
    
    @Override
    public final void onFinish() {
        new OfflineCompleteStarStageBottomLeft(this).start();
    }
    
    @Override
    public final void onTick(final long n) {
        // Replaces the activity's fifthRankView each tick; 100 particles with a 1000 ms lifetime
        // fire at once.
        this.topLeft.timer.activity.fifthRankView = new ParticleSystem(this.topLeft.timer.activity.self, 100, R.drawable.star_sky, 1000L);
        final ParticleSystem fifthRankView = this.topLeft.timer.activity.fifthRankView;
        fifthRankView.setSpeedRange(0.1f, 0.25f);
        fifthRankView.oneShot(this.topLeft.timer.activity.findViewById(R.id.emiter_bottom_right), 100);
    }
}
