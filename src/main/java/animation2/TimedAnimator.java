package animation2;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Time-based animation of a set of {@link PropertyValueHolder}s. Frames are pulsed by a
 * per-thread {@link AnimationHandler}.
 */
public class TimedAnimator extends Animator2 {

    /**
     * repeatMode selects RESTART or REVERSE; only REVERSE flips mPlayingBackwards each time an
     * iteration wraps.
     */
    private static final int RESTART = 1;

    private static final int REVERSE = 2;

    /**
     * Values of mPlayingState.
     */
    private static final int STOPPED = 0;   // Not yet playing
    private static final int RUNNING = 1;   // Normal playing state
    private static final int SEEKED = 2;    // Seeked in the middle of uninitialized animation

    /**
     * Holds one handler per thread, matching the per-thread lists below, so an animator is pulsed
     * only by the thread whose lists hold it.
     */
    public static final ThreadLocal<AnimationHandler> handlerHolder =
            new ThreadLocal<AnimationHandler>();

    /**
     * Internal per-thread collections used while animations start and end.
     * readyAnimations holds the animations pulsed on every frame, pendingAnimations those
     * waiting to be initialized, delayedAnimations those waiting for their start delay,
     * endingAnimations those finished during the current frame and startingAnimations the
     * delayed ones whose delay has elapsed.
     */
    public static final ThreadLocal<ArrayList<TimedAnimator>> readyAnimations =
            new ThreadLocal<ArrayList<TimedAnimator>>() {
                @Override
                public final ArrayList<TimedAnimator> initialValue() {
                    return new ArrayList<TimedAnimator>();
                }
            };
    public static final ThreadLocal<ArrayList<TimedAnimator>> pendingAnimations =
            new ThreadLocal<ArrayList<TimedAnimator>>() {
                @Override
                public final ArrayList<TimedAnimator> initialValue() {
                    return new ArrayList<TimedAnimator>();
                }
            };
    public static final ThreadLocal<ArrayList<TimedAnimator>> delayedAnimations =
            new ThreadLocal<ArrayList<TimedAnimator>>() {
                @Override
                public final ArrayList<TimedAnimator> initialValue() {
                    return new ArrayList<TimedAnimator>();
                }
            };
    public static final ThreadLocal<ArrayList<TimedAnimator>> endingAnimations =
            new ThreadLocal<ArrayList<TimedAnimator>>() {
                @Override
                public final ArrayList<TimedAnimator> initialValue() {
                    return new ArrayList<TimedAnimator>();
                }
            };
    public static final ThreadLocal<ArrayList<TimedAnimator>> startingAnimations =
            new ThreadLocal<ArrayList<TimedAnimator>>() {
                @Override
                public final ArrayList<TimedAnimator> initialValue() {
                    return new ArrayList<TimedAnimator>();
                }
            };

    /**
     * The interpolator used by every animator.
     */
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();
    /**
     * Target gap in ms between frames; handleMessage subtracts the time spent on the current frame
     * from it.
     */
    public static final long frameDelayMillis = 10; // default frame delay

    /**
     * The time at which the start delay began.
     */
    public long delayStartTime;

    public PropertyValueHolder[] mHolders;

    public HashMap<String, PropertyValueHolder> mValuesByName;

    /**
     * The time at which the animation started, taking the start delay into account
     */
    public long startTime;

    /**
     * Position on the animation timeline for a seek operation that occurs before the animation
     * has had a chance to run. Value of -1 means that there is no pending seek.
     */
    public long pendingSeekTime = -1;

    /**
     * What direction is currently playing. Used by auto reverse to remember which
     * direction to play in.
     */
    public boolean mPlayingBackwards = false;

    /**
     * Tracks the overall iteration count of the animation.
     */
    public int mCurrentIteration = 0;

    /**
     * Whether the start delay of this animation has begun counting.
     */
    public boolean mStartedDelay = false;

    /**
     * Goes from STOPPED to RUNNING on the first pulse or when a delayed start fires, and back to
     * STOPPED when the handler ends the animation.
     */
    public int mPlayingState = STOPPED;

    /**
     * Set when the animation has been moved into the running list; listeners are told about the
     * end only if this is set.
     */
    public boolean mRunning = false;

    public boolean mInitialized = false;

    /**
     * In ms. Zero or less makes the first pulse compute fraction 1, so the animation finishes at
     * once.
     */
    public long mDuration = 300;

    public final int repeatMode;

    public final AccelerateDecelerateInterpolator interpolator;

    public ArrayList<UpdateListener> mUpdateListeners;

    /**
     * Always RESTART with the shared interpolator; the update listener list stays null until one
     * is added.
     */
    public TimedAnimator() {
        repeatMode = RESTART;
        interpolator = (DEFAULT_INTERPOLATOR);
        mUpdateListeners = null;
    }

    /**
     * Shallow clone, then a fresh listener list holding the same listener objects, so later adds
     * to either list do not show in the other. Playback state is reset and each holder is copied
     * and indexed by its stringTag in the copy's own map.
     */
    public TimedAnimator copyState() {
        TimedAnimator anim = (TimedAnimator) super.clone();
        if (mUpdateListeners != null) {
            anim.mUpdateListeners = new ArrayList<UpdateListener>();
            int numListeners = mUpdateListeners.size();
            for (int i = 0; i < numListeners; ++i) {
                anim.mUpdateListeners.add(mUpdateListeners.get(i));
            }
        }
        anim.pendingSeekTime = -1;
        anim.mPlayingBackwards = false;
        anim.mCurrentIteration = 0;
        anim.mInitialized = false;
        anim.mPlayingState = STOPPED;
        anim.mStartedDelay = false;

        // Clone all animated values
        if (mHolders != null) {
            int count = mHolders.length;
            anim.mHolders = new PropertyValueHolder[count];
            anim.mValuesByName = new HashMap<String, PropertyValueHolder>(count);
            for (int i = 0; i < count; ++i) {
                PropertyValueHolder clonedHolder = mHolders[i].copy();
                anim.mHolders[i] = clonedHolder;
                anim.mValuesByName.put(clonedHolder.stringTag, clonedHolder);
            }
        }
        return anim;
    }

    /**
     * Runs once until setPropertyValues clears mInitialized; mHolders must be set before this is
     * called.
     */
    public void initValues() {
        if (!mInitialized) {
            int count = mHolders.length;
            for (int i = 0; i < count; ++i) {
                PropertyValueHolder holder = mHolders[i];
                // Pick a default evaluator from the value type when none was set
                if (holder.evaluator == null) {
                    Class<?> valueType = holder.valueType;
                    // Integer and Float get the shared evaluators. Any other type keeps null, and
                    // then the keyframes keep their own evaluator.
                    holder.evaluator = valueType == Integer.class ? PropertyValueHolder.sIntEvaluator
                            : valueType == Float.class ? PropertyValueHolder.sFloatEvaluator : null;
                }
                if (holder.evaluator != null) {
                    holder.keyframes.evaluator = holder.evaluator;
                }
            }
            mInitialized = true;
        }
    }

    /**
     * Keeps the caller's array itself as mHolders. Holders sharing a stringTag all animate, but
     * the map keeps only the last one. Clearing mInitialized makes initValues run again.
     */
    public final void setPropertyValues(PropertyValueHolder... values) {
        int numValues = values.length;
        mHolders = values;
        mValuesByName = new HashMap<String, PropertyValueHolder>(numValues);
        for (int i = 0; i < numValues; ++i) {
            PropertyValueHolder valuesHolder = values[i];
            mValuesByName.put(valuesHolder.stringTag, valuesHolder);
        }
        mInitialized = false;
    }

    public interface UpdateListener {
        void onUpdate();
    }

    @Override
    public String toString() {
        String returnVal = "ValueAnimator@" + Integer.toHexString(hashCode());
        if (mHolders != null) {
            for (int i = 0; i < mHolders.length; ++i) {
                returnVal += "\n    " + mHolders[i].toString();
            }
        }
        return returnVal;
    }

    @Override
    public TimedAnimator clone() {
        return copyState();
    }

    /**
     * This method is called with the elapsed fraction of the animation during every
     * animation frame. This function turns the elapsed fraction into an interpolated fraction
     * and then into an animated value, and then notifies the update listeners.
     *
     * @param fraction The elapsed fraction of the animation.
     */
    public void animateFraction(float fraction) {
        // Interpolate before the holders evaluate; listeners run only after every holder has its
        // new value.
        final float interpolatedFraction = interpolator.getInterpolation(fraction);
        int numValues = mHolders.length;
        for (int i = 0; i < numValues; ++i) {
            mHolders[i].calculateValue(interpolatedFraction);
        }
        if (mUpdateListeners != null) {
            int numListeners = mUpdateListeners.size();
            for (int i = 0; i < numListeners; ++i) {
                mUpdateListeners.get(i).onUpdate();
            }
        }
    }

    /**
     * Advances the animation to the given frame time.
     *
     * @param currentTime The current frame time.
     * @return true if the animation has finished.
     */
    public final boolean animateBasedOnTime(long currentTime) {
        // First pulse after a start. A pending seek backdates startTime so the timeline resumes at
        // the seek point: currentTime 1000 with pendingSeekTime 150 gives startTime 850 and, at
        // the 300 ms default, fraction 0.5.
        if (mPlayingState == STOPPED) {
            mPlayingState = RUNNING;
            if (pendingSeekTime < 0) {
                startTime = currentTime;
            } else {
                startTime = currentTime - pendingSeekTime;
                pendingSeekTime = -1;
            }
        }
        boolean done = false;
        if (mPlayingState == RUNNING || mPlayingState == SEEKED) {
            long duration = mDuration;
            float fraction = duration > 0 ?
                    (float) (currentTime - startTime) / duration : 1f;
            boolean finished = true;
            if (fraction >= 1f) {
                // A non-negative iteration count clamps the fraction at 1 and ends the animation;
                // the repeat path runs only while the count is negative.
                if (mCurrentIteration >= 0) {
                    fraction = Math.min(fraction, 1f);
                } else {
                    // time to repeat
                    if (listeners != null) {
                        int numListeners = listeners.size();
                        for (int i = 0; i < numListeners; ++i) {
                            listeners.get(i).onAnimationRepeat();
                        }
                    }
                    if (repeatMode == REVERSE) {
                        mPlayingBackwards = !mPlayingBackwards;
                    }
                    // Whole elapsed durations go into the iteration count: fraction 2.4 adds 2 and
                    // continues at 0.4.
                    mCurrentIteration += (int) fraction;
                    fraction = fraction % 1f;
                    startTime += mDuration;
                    finished = false;
                }
            } else {
                finished = false;
            }
            // Backwards playback mirrors the fraction, so 0.25 is drawn as 0.75.
            animateFraction(mPlayingBackwards ? 1f - fraction : fraction);
            done = finished;
        }
        return done;
    }

    /**
     * Per-thread handler that pulses the running animations.
     */
    public static final class AnimationHandler extends Handler {

        @Override
        public final void handleMessage(Message message) {
            ArrayList<TimedAnimator> animations = readyAnimations.get();
            ArrayList<TimedAnimator> delayedAnims = delayedAnimations.get();
            boolean callAgain;
            // what 1 is a frame pulse and always reschedules; what 0 starts pending animations;
            // any other value is ignored.
            if (message.what != 0) {
                if (message.what != 1) {
                    return;
                }
                callAgain = true;
            } else {
                ArrayList<TimedAnimator> pending = pendingAnimations.get();
                // Computed before the pending animations join. A new frame chain starts only when
                // none was running, so two chains never pulse the same lists.
                callAgain = animations.size() <= 0 && delayedAnims.size() <= 0;
                // Starting animations may add further pending ones
                while (pending.size() > 0) {
                    // Copy, then clear, so animations queued while starting land in the emptied
                    // list and are picked up by the next pass of the loop.
                    ArrayList pendingCopy = (ArrayList) pending.clone();
                    pending.clear();
                    int count = pendingCopy.size();
                    for (int i = 0; i < count; ++i) {
                        TimedAnimator anim = (TimedAnimator) pendingCopy.get(i);
                        anim.initValues();
                        readyAnimations.get().add(anim);
                        anim.mRunning = true;
                    }
                }
            }

            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            ArrayList<TimedAnimator> readyAnims = startingAnimations.get();
            ArrayList<TimedAnimator> endingAnims = endingAnimations.get();

            // Check the delayed animations and move those whose delay has passed
            int numDelayedAnims = delayedAnims.size();
            for (int i = 0; i < numDelayedAnims; ++i) {
                TimedAnimator anim = delayedAnims.get(i);
                boolean startNow;
                // The delay clock starts on the first pulse that sees the animation, so it can
                // start no earlier than the following pulse.
                if (!anim.mStartedDelay) {
                    anim.mStartedDelay = true;
                    anim.delayStartTime = currentTime;
                    startNow = false;
                } else {
                    long deltaTime = currentTime - anim.delayStartTime;
                    if (deltaTime > 0) {
                        // This equals delayStartTime, so the timeline counts from when the delay
                        // began: delayStartTime 1000 and currentTime 1016 give startTime 1000.
                        // Setting RUNNING keeps animateBasedOnTime from resetting startTime.
                        anim.startTime = currentTime - deltaTime;
                        anim.mPlayingState = RUNNING;
                        startNow = true;
                    } else {
                        startNow = false;
                    }
                }
                if (startNow) {
                    readyAnims.add(anim);
                }
            }
            // Started animations leave delayedAnims only here, after the index loop over that list
            // has finished.
            int numReadyAnims = readyAnims.size();
            if (numReadyAnims > 0) {
                for (int i = 0; i < numReadyAnims; ++i) {
                    TimedAnimator anim = readyAnims.get(i);
                    anim.initValues();
                    readyAnimations.get().add(anim);
                    anim.mRunning = true;
                    delayedAnims.remove(anim);
                }
                readyAnims.clear();
            }

            // Pulse the active animations; the list may shrink while doing so
            int numAnims = animations.size();
            int i = 0;
            while (i < numAnims) {
                TimedAnimator anim = animations.get(i);
                if (anim.animateBasedOnTime(currentTime)) {
                    endingAnims.add(anim);
                }
                // If the list shrank during the pulse, the current animation is taken as removed.
                // The index stays put so the next one is not skipped, and the removed one is
                // dropped from endingAnims.
                if (animations.size() == numAnims) {
                    ++i;
                } else {
                    --numAnims;
                    endingAnims.remove(anim);
                }
            }
            if (endingAnims.size() > 0) {
                // The size is read again on each pass. Each animator is taken out of every list
                // and set to STOPPED before its end listeners run.
                for (int j = 0; j < endingAnims.size(); ++j) {
                    TimedAnimator anim = endingAnims.get(j);
                    readyAnimations.get().remove(anim);
                    pendingAnimations.get().remove(anim);
                    delayedAnimations.get().remove(anim);
                    anim.mPlayingState = STOPPED;
                    // The end is reported only for animations marked mRunning. Listeners are
                    // cloned so a callback can add or remove listeners.
                    if (anim.mRunning && anim.listeners != null) {
                        ArrayList tmpListeners = (ArrayList) anim.listeners.clone();
                        int numListeners = tmpListeners.size();
                        for (int k = 0; k < numListeners; ++k) {
                            ((Animator2.AnimatorListener) tmpListeners.get(k)).onAnimationEnd();
                        }
                    }
                    anim.mRunning = false;
                }
                endingAnims.clear();
            }

            // The delay is frameDelayMillis minus the time spent on this frame, floored at 0: 4 ms
            // of work gives 6 ms, 12 ms gives 0.
            if (callAgain && (!animations.isEmpty() || !delayedAnims.isEmpty())) {
                sendEmptyMessageDelayed(1, Math.max(0L,
                        frameDelayMillis - (AnimationUtils.currentAnimationTimeMillis() - currentTime)));
            }
        }
    }
}
