/*
 * Sixth and last stage of the offline completion star sequence. It bursts yellow stars from the
 * centre emitter, which the red stage before it also used. Its onFinish is empty, so the chain of
 * timers ends here.
 */
package com.elverel.stepupgujarat.quiz;

import android.os.CountDownTimer;

import com.elverel.stepupgujarat.R;

import com.plattysoft.leonids.ParticleSystem;

public final class OfflineCompleteStarStageCenterFinal extends CountDownTimer
{
    public final OfflineCompleteStarStageCenterRed centerRed;
    
    public OfflineCompleteStarStageCenterFinal(final OfflineCompleteStarStageCenterRed centerRed) {
        super(1000L, 1000L);
        this.centerRed = centerRed;
    }
    
    @Override
    public final void onFinish() {
    }
    
    @Override
    public final void onTick(final long n) {
        // The activity is reached through five back references, so this stage works only when
        // built by OfflineCompleteStarStageCenterRed; thirdRankView is overwritten with 100
        // particles living 1000 ms.
        this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.thirdRankView = new ParticleSystem(this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.self, 100, R.drawable.yellow_star, 1000L);
        final ParticleSystem thirdRankView = this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.thirdRankView;
        thirdRankView.setSpeedRange(0.1f, 0.25f);
        thirdRankView.oneShot(this.centerRed.bottomLeft.bottomRight.topLeft.timer.activity.findViewById(R.id.emiter_center), 100);
    }
}
