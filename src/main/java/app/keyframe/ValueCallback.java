/*
 * Supplies a value for an animated property on each frame. getInterpolatedValue loads the frame
 * data into the LottieFrameInfo held by the callback and passes it to getValue. The base getValue
 * returns the stored value, and subclasses can override it to compute a value from the frame data.
 */
package app.keyframe;

import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueCallback<T> {
    protected T value;
    private final LottieFrameInfo<T> frameHelper = new LottieFrameInfo<>();

    public ValueCallback() {
        this.value = null;
    }

    public ValueCallback(T value) {
        this.value = null;
        this.value = value;
    }

    public T getValue(LottieFrameInfo<T> frameInfo) {
        return this.value;
    }

    public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(this.frameHelper.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    public final void setAnimation(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> animation) {
    }
}
