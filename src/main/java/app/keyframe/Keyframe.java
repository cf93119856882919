/*
 * Describes one animation segment for Lottie: start and end values, their frames, and either one
 * interpolator or separate x and y interpolators. Progress from 0 to 1 is worked out lazily from
 * the frames and the composition's start frame and duration, then cached. containsProgress tests a
 * value against that half-open range. Boxed Float or Integer values are unboxed once into
 * primitive fields, and the fixed numbers set in each constructor mark those fields as not yet
 * filled. A keyframe built from a single value has no composition and covers 0 to 1.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

    /**
     * Null only when the single-value constructor is used; getStartProgress and getEndProgress
     * then return 0 and 1.
     */
    private final LottieComposition composition;
    public T endValue;
    public Float endFrame;
    private float endProgress;
    private float startProgress;
    public final T startValue;
    public final float startFrame;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final Interpolator interpolator;

    /**
     * Path control points, which every constructor here leaves null.
     */
    public PointF pathCp1;

    public PointF pathCp2;

    private float startValueFloat;
    private float endValueFloat;
    private int startValueInt;
    private int endValueInt;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        // Float.MIN_VALUE, the smallest positive float, marks progress as not yet computed.
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator =  interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A static keyframe: the same value at both ends and no interpolators, so isStatic is true,
     * with frames from Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(T value) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;

        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float value) {
        // Start is inclusive and end is exclusive, so for the range 0.5 to 1.0, 0.5 is inside and
        // 1.0 is not.
        return value >= getStartProgress() && value < getEndProgress();
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        // A null endFrame makes the keyframe run to the end, progress 1.0. Otherwise endProgress
        // is startProgress plus (endFrame - startFrame) / composition.getDurationFrames(). With startProgress 0.5,
        // frames 30 to 50 and getDurationFrames() = 40, that gives 0.5 + 20 / 40 = 1.0.
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / this.composition.getDurationFrames());
            }
        }
        return this.endProgress;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8f) {
            // Casts the generic value. A non-Float endValue throws ClassCastException, and a null
            // one throws NullPointerException when unboxed.
            endValueFloat = (Float)endValue;
        }
        return endValueFloat;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            // Same lazy unboxing as the float getters, using an Integer cast.
            endValueInt = (Integer)endValue;
        }
        return endValueInt;
    }

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: startFrame 30, getStartFrame() = 10, getDurationFrames() = 40 gives (30 - 10) / 40 = 0.5.
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }
        return this.startProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8f) {
            startValueFloat = (Float)startValue;
        }
        return startValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            startValueInt = (Integer)startValue;
        }
        return startValueInt;
    }

    /**
     * True only when all three interpolators are null, for example after the single-value
     * constructor.
     */
    public boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
