/*
 * Plays two short star bursts on OfflineQuizActivity. A half-second timer fires 15 sky-coloured
 * stars from emiter_2. When it finishes, an anonymous half-second timer fires 15 red stars from
 * emiter_1. Both bursts use a 500 ms particle lifetime, which matches the timer length.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OfflineQuizStarTimer extends CountDownTimer
{
    public final OfflineQuizActivity activity;
    
    public OfflineQuizStarTimer(final OfflineQuizActivity activity) {
        // Duration equals interval, so onTick fires once when started and onFinish about 500 ms
        // later.
        super(500L, 500L);
        this.activity = activity;
    }
    
    @Override
    public final void onFinish() {
        // The nested timer starts only after the first burst's timer ends; its own onFinish is
        // empty, so nothing follows it.
        new CountDownTimer(500L, 500L) {
            @Override
            public final void onFinish() {
            }
            
            @Override
            public final void onTick(final long n) {
                // Only this red emitter is kept, in the activity's sessionHelper; each run
                // replaces the previous one.
                OfflineQuizStarTimer.this.activity.sessionHelper = new ParticleSystem(OfflineQuizStarTimer.this.activity.selfActivity, 15, R.drawable.star_red, 500L);
                final ParticleSystem sessionHelper = OfflineQuizStarTimer.this.activity.sessionHelper;
                sessionHelper.setSpeedRange(0.1f, 0.25f);
                sessionHelper.oneShot(OfflineQuizStarTimer.this.activity.findViewById(R.id.emiter_1), 15);
            }
        }.start();
    }
    
    @Override
    public final void onTick(final long n) {
        final ParticleSystem emitter = new ParticleSystem(this.activity.selfActivity, 15, R.drawable.star_sky, 500L);
        emitter.setSpeedRange(0.1f, 0.25f);
        emitter.oneShot(this.activity.findViewById(R.id.emiter_2), 15);
    }
}
