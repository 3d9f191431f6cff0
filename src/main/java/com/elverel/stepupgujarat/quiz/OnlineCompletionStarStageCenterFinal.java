/*
 * Sixth and last stage of the online completion star sequence. It bursts yellow stars from the
 * centre emitter, which the red stage before it also used. Its onFinish is empty, so no further
 * timer is started and the sequence ends.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OnlineCompletionStarStageCenterFinal extends CountDownTimer
{
    public final OnlineCompletionStarStageCenterRed centerRed;
    
    public OnlineCompletionStarStageCenterFinal(final OnlineCompletionStarStageCenterRed centerRed) {
        super(1000L, 1000L);
        this.centerRed = centerRed;
    }
    
    @Override
    public final void onFinish() {
    }
    
    @Override
    public final void onTick(final long n) {
        // Reaching the activity takes five back references, so this stage depends on being built
        // by the centre red stage; listener5 is overwritten with 100 particles living 1000 ms.
        this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.listener5 = new ParticleSystem(this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.self, 100, R.drawable.yellow_star, 1000L);
        final ParticleSystem listener5 = this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.listener5;
        listener5.setSpeedRange(0.1f, 0.25f);
        listener5.oneShot(this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.findViewById(R.id.emiter_center), 100);
    }
}
