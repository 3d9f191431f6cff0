/*
 * Builds a repeating ObjectAnimator for a ThreeBounceDrawable from per-property keyframe lists.
 * Callers register keyframes with addKeyframes, which keys each holder by its property name. They
 * may call setFractions to install the timing interpolator. Then buildAnimator turns every stored
 * holder into one PropertyValuesHolder on the shared target. The duration and interpolator fields
 * are read only inside buildAnimator, so set them before calling it.
 */
package animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.util.Property;
import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import drawable.ThreeBounceDrawable;
import interpolator.FractionInterpolator;
import interpolator.InterpolatorFactory;
import interpolator.LegacyInterpolator;
import property.NamedProperty;

public final class KeyframeAnimationBuilder {
	public final ThreeBounceDrawable target;
	/**
	 * Animation length in milliseconds, passed to setDuration; defaults to two seconds.
	 */
	public long duration = 2000;
	/**
	 * Stays null until setFractions is called, and a null interpolator makes ValueAnimator use
	 * linear timing.
	 */
	public Interpolator interpolator;

	/**
	 * Keyed by property name, so adding keyframes for a name already present replaces the earlier
	 * holder.
	 */
	public final HashMap<String,KeyframeHolder> keyframeHolders = new HashMap<>();

	public KeyframeAnimationBuilder(ThreeBounceDrawable target) {
		this.target = target;
	}

	public final void setFractions(float... fractions) {
		// Lollipop and later get the InterpolatorFactory curve and older releases get the legacy
		// one; either is wrapped so the given fractions drive it.
		FractionInterpolator multiJointInterpolator = new FractionInterpolator(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? InterpolatorFactory.create() : new LegacyInterpolator());
		multiJointInterpolator.fractions = fractions;
		this.interpolator = multiJointInterpolator;
	}

	public final ObjectAnimator buildAnimator() {
		// One slot per holder; an empty map gives an animator with no property values.
		PropertyValuesHolder[] array = new PropertyValuesHolder[keyframeHolders.size()];
		final int[] i = {0};

		for (Map.Entry<String, KeyframeHolder> stringKeyframeHolderEntry : keyframeHolders.entrySet()) {
			KeyframeHolder keyframeHolder = stringKeyframeHolderEntry.getValue();
			float[] fractions = keyframeHolder.fractions;
			Keyframe[] keyframes = new Keyframe[fractions.length];
			// Every fraction is shifted so the first keyframe lands at 0; a fractions array with
			// no elements throws here.
			float startFraction = fractions[0];
			for (int j = 0; j < 0 + (keyframeHolder.values.length); j++) {
				float correctedfraction = fractions[j % keyframeHolder.values.length] - startFraction;
				// A fraction below the first wraps around by adding the last one, e.g. first 0.4,
				// last 1.0 and 0.2 gives -0.2 + 1.0 = 0.8.
				if (correctedfraction < 0) correctedfraction += fractions[fractions.length - 1];

				// The holder subclass picks the Keyframe kind, so the boxed values unbox to the
				// matching primitive type.
				if (keyframeHolder instanceof IntKeyframeHolder)
					keyframes[j + 0] = Keyframe.ofInt(correctedfraction, (Integer) keyframeHolder.values[j % keyframeHolder.values.length]);
				else if (keyframeHolder instanceof FloatKeyframeHolder)
					keyframes[j + 0] = Keyframe.ofFloat(correctedfraction, (Float) keyframeHolder.values[j % keyframeHolder.values.length]);
				else
					keyframes[j + 0] = Keyframe.ofObject(correctedfraction, keyframeHolder.values[j % keyframeHolder.values.length]);

			}

			array[i[0]++] = PropertyValuesHolder.ofKeyframe(keyframeHolder.property, keyframes);
		}

		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, array);
		animator.setDuration(duration);
		// -1 is ValueAnimator.INFINITE, so the animation loops until cancelled.
		animator.setRepeatCount(-1);
		animator.setInterpolator(interpolator);

		return animator;
	}

	/**
	 * Fractions and values are paired by index when keyframes are built, so a length mismatch
	 * throws IllegalStateException before anything is stored.
	 */
	public static void checkLengths(int length1, int length2) {
		if (length1 != length2)
			throw new IllegalStateException(String
					.format(Locale.getDefault(),
							"The fractions.length must equal values.length, fraction.length[%d], values.length[%d]",
							length1, length2));
	}

	public final void addKeyframes(float[] fractions, NamedProperty property, Integer[] values) {

		checkLengths(fractions.length, values.length);

		keyframeHolders.put(property.getName(), new IntKeyframeHolder(fractions, property, values));
	}

	/**
	 * Inner, non-static class, so each instance needs an enclosing builder; it holds one
	 * property's fractions and values, matched by index.
	 */
	public class KeyframeHolder<T> {
		public final float[] fractions;
		public final Property property;
		public final T[] values;

		public KeyframeHolder(float[] fractions, Property property, T[] values) {
			this.fractions = fractions;
			this.property = property;
			this.values = values;
		}
	}

	public final class IntKeyframeHolder extends KeyframeHolder<Integer> {
		public IntKeyframeHolder(float[] fractions, NamedProperty property, Integer[] values) {
			super(fractions, property, values);
		}
	}

	public final class FloatKeyframeHolder extends KeyframeHolder<Float> {
		public FloatKeyframeHolder(float[] fractions, ThreeBounceDrawable.BounceProperty property, Float[] values) {
			super(fractions, property, values);
		}
	}
}
