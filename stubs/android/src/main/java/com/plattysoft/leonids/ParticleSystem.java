package com.plattysoft.leonids;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Stand-in for the leonids ParticleSystem (not served here): a one-shot burst of the drawable
 * from the centre of a view, each particle flying off at a random angle and speed and fading out.
 */
public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin;
    private float speedMax;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRedId;
        this.timeToLive = timeToLive;
    }

    /** Speeds in pixels per millisecond. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null || emitter == null) {
            return;
        }
        int[] rootAt = new int[2];
        int[] at = new int[2];
        root.getLocationInWindow(rootAt);
        emitter.getLocationInWindow(at);
        float cx = at[0] - rootAt[0] + emitter.getWidth() / 2f;
        float cy = at[1] - rootAt[1] + emitter.getHeight() / 2f;
        Drawable drawable = activity.getResources().getDrawable(drawableRes, activity.getTheme());
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        for (int i = 0; i < Math.min(numParticles, maxParticles); i++) {
            final ImageView particle = new ImageView(activity);
            particle.setImageDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable() : drawable);
            root.addView(particle, new FrameLayout.LayoutParams(w, h));
            particle.setX(cx - w / 2f);
            particle.setY(cy - h / 2f);
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            final float dx = (float) Math.cos(angle) * speed * timeToLive;
            final float dy = (float) Math.sin(angle) * speed * timeToLive;
            final float x0 = particle.getX();
            final float y0 = particle.getY();
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(timeToLive);
            animator.addUpdateListener(a -> {
                float t = (float) a.getAnimatedValue();
                particle.setX(x0 + dx * t);
                particle.setY(y0 + dy * t);
                particle.setAlpha(1f - t);
                if (t >= 1f) {
                    root.removeView(particle);
                }
            });
            animator.start();
        }
    }
}
