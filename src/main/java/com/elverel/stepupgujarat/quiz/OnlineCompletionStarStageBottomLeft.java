package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import ee.e_2;

/**
 * Fourth stage. It fills listener3 and aims at emiter_bottom_left before handing on to the center
 * stages.
 */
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
        // Walks back through every earlier stage to reach the activity.
        this.bottomRight.topLeft.timer.activity.listener3 = new e_2(this.bottomRight.topLeft.timer.activity.self, 100, R.drawable.star_green, 1000L);
        final e_2 listener3 = this.bottomRight.topLeft.timer.activity.listener3;
        listener3.e();
        listener3.d(this.bottomRight.topLeft.timer.activity.findViewById(R.id.emiter_bottom_left), 100);
    }
}
