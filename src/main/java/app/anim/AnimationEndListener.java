/*
 * Links the end of a YoYo animation to the splash screen: call casts target to
 * ActivitySplashScreen and passes kind as the step.
 */
package app.anim;

import android.animation.Animator;

import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;

/**
 * Runs when a YoYo animation ends. The only kind in use, 2, takes the splash screen and moves it
 * on to its next step.
 */
public final class AnimationEndListener implements YoYo.AnimatorCallback {
    public final int kind;
    public final Object target;

    public AnimationEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A target of any other type makes the cast throw ClassCastException. The kind value is handed
     * to moveToStep unchanged.
     */
    @Override
    public void call(Animator animator) {
        ((ActivitySplashScreen) target).moveToStep(kind);
    }
}
