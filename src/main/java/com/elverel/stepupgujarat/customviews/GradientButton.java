/*
 * Fills button text with a linear gradient configured through GradientStyleable attributes, and
 * can optionally slide the gradient to animate it. The constructor reads the colors, direction,
 * speed and animate flag. onSizeChanged builds the LinearGradient once a measured size exists.
 * onDraw installs the gradient as the text shader and, while animating, shifts it with a
 * translation matrix and schedules another draw. The gradient is rebuilt only on a size change, so
 * later changes to colors or direction show only after a resize.
 */
package com.elverel.stepupgujarat.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elverel.stepupgujarat.R;



public final class GradientButton extends AppCompatButton {

    public int startColor, endColor;
    public final int horizontalOrientation, verticalOrientation;
    public int[] colors;
    public boolean translateAnimate;
    public int animationSpeed, gradientDirection;
    public float translateOffset;
    public final Matrix matrix;
    public LinearGradient gradient;

    public GradientButton(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);

        this.matrix = new Matrix();
        this.horizontalOrientation = 1;
        this.verticalOrientation = 2;

        if (attrs != null) {
            // The indices are positions in the styleable array. Missing attributes default to
            // black, primary_red, no animation, speed 10 and direction 1, which equals
            // horizontalOrientation.
            final TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.GradientStyleable);
            this.startColor =
                    ta.getColor(4, getResources().getColor(R.color.black));
            this.endColor =
                    ta.getColor(2, getResources().getColor(R.color.primary_red));
            this.translateAnimate = ta.getBoolean(0, false);
            this.animationSpeed = ta.getInt(3, 10);
            this.gradientDirection =
                    ta.getInt(1, 1);
            if (translateAnimate) {
                // Five stops with null positions are spaced evenly at 0, 0.25, 0.5, 0.75 and 1, so
                // the end color peaks a quarter of the way along and the start color fills the
                // rest.
                setColors(new int[]{startColor, endColor, startColor, startColor, startColor});
            }
            ta.recycle();
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a zero size the gradient stays null, and onDraw then sets a null shader, so the
        // text draws in its plain color.
        if ((getMeasuredWidth() <= 0) || (getMeasuredHeight() <= 0)) {
            return;
        }
        // A direction other than 1 or 2 builds no gradient.
        if (gradientDirection == horizontalOrientation) {
            if (translateAnimate) {
                gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, getColors(), null, Shader.TileMode.CLAMP);
            } else {
                gradient = new LinearGradient(
                        0, 0, getMeasuredWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP);
            }
        } else if (gradientDirection == verticalOrientation) {
            if (translateAnimate) {
                gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), getColors(), null, Shader.TileMode.CLAMP);
            } else {
                gradient = new LinearGradient(
                        0, 0, 0, getMeasuredHeight(), startColor, endColor, Shader.TileMode.CLAMP);
            }
        }

    }

    /**
     * throw null raises a NullPointerException. colors is filled only by setColors, which the
     * constructor calls only when the attribute enabled animation.
     */
    public final int[] getColors() {
        int[] iArr = this.colors;
        if (iArr != null) return iArr;
        throw null;
    }

    public final boolean getTranslateAnimate() {
        return translateAnimate;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // The shader must be set before super.onDraw so that the text is painted with the
        // gradient.
        getPaint().setShader(gradient);
        super.onDraw(canvas);

        if (translateAnimate) {
            if (gradientDirection == horizontalOrientation) {
                // The step uses integer division. Example: width 300 and speed 10 step 30 px per
                // frame through 30 to 300, then 330 wraps to 0, which is 11 frames per cycle at
                // 100 ms each. A speed larger than the width gives a step of 0.
                translateOffset += getMeasuredWidth() / animationSpeed;
                if (translateOffset > getMeasuredWidth()) {
                    translateOffset = 0;
                }
                matrix.setTranslate(translateOffset, 0);
            } else {
                translateOffset += getMeasuredHeight() / animationSpeed;
                if (translateOffset > getMeasuredHeight()) {
                    translateOffset = 0;
                }
                matrix.setTranslate(0, translateOffset);
            }
            if (gradient != null) {
                gradient.setLocalMatrix(matrix);
            }
            // Each frame schedules the next one, so the animation runs for as long as
            // translateAnimate stays true and draws keep happening.
            postInvalidateDelayed(100);
        }
    }

    public final void setColors(int[] iArr) {
        this.colors = iArr;
    }

    public final void setTranslateAnimate(boolean z) {
        this.translateAnimate = z;
    }

}
