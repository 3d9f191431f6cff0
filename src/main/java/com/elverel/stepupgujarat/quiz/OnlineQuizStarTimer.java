/*
 * Plays two short star bursts on OnllineQuizActivity. A half-second timer fires 15 sky-coloured
 * stars from emiter_2. When it finishes, an anonymous half-second timer fires 15 red stars from
 * emiter_1. Particles live 500 ms, which matches each timer's length.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OnlineQuizStarTimer extends CountDownTimer
{
    public final OnllineQuizActivity activity;
    
    public OnlineQuizStarTimer(final OnllineQuizActivity activity) {
        // Duration equals interval, so onTick runs once at start and onFinish about 500 ms later.
        super(500L, 500L);
        this.activity = activity;
    }
    
    @Override
    public final void onFinish() {
        // The second burst waits for the first timer to finish; its own onFinish is empty, so the
        // sequence stops there.
        new CountDownTimer(500L, 500L) {
            @Override
            public final void onFinish() {
            }
            
            @Override
            public final void onTick(final long n) {
                // Only the red emitter is kept, in playerListHelper, and each run replaces the
                // previous one; both emitters use activityContext.
                OnlineQuizStarTimer.this.activity.playerListHelper = new ParticleSystem(OnlineQuizStarTimer.this.activity.activityContext, 15, R.drawable.star_red, 500L);
                final ParticleSystem playerListHelper = OnlineQuizStarTimer.this.activity.playerListHelper;
                playerListHelper.setSpeedRange(0.1f, 0.25f);
                playerListHelper.oneShot(OnlineQuizStarTimer.this.activity.findViewById(R.id.emiter_1), 15);
            }
        }.start();
    }
    
    @Override
    public final void onTick(final long n) {
        final ParticleSystem emitter = new ParticleSystem(this.activity.activityContext, 15, R.drawable.star_sky, 500L);
        emitter.setSpeedRange(0.1f, 0.25f);
        emitter.oneShot(this.activity.findViewById(R.id.emiter_2), 15);
    }
}
