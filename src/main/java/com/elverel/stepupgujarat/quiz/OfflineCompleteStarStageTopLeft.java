package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import ee.e_2;

/**
 * Second stage. It reaches the activity through timer, and later stages use this object as their
 * path back.
 */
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
        // Overwrites any earlier fourthRankView.
        this.timer.activity.fourthRankView = new e_2(this.timer.activity.self, 100, R.drawable.star_red, 1000L);
        final e_2 fourthRankView = this.timer.activity.fourthRankView;
        fourthRankView.e();
        fourthRankView.d(this.timer.activity.findViewById(R.id.emiter_top_left), 100);
    }
}
