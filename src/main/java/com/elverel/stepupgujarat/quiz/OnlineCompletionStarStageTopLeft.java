package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import ee.e_2;

/**
 * Second stage. Later stages reach the activity back through this object's timer field.
 */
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
        // Overwrites listener1 with a new object on each tick.
        this.timer.activity.listener1 = new e_2(this.timer.activity.self, 100, R.drawable.star_red, 1000L);
        final e_2 listener1 = this.timer.activity.listener1;
        listener1.e();
        listener1.d(this.timer.activity.findViewById(R.id.emiter_top_left), 100);
    }
}
