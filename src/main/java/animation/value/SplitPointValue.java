/*
 * Animates a point whose x and y come from two separate FloatKeyframes, combining the two axis
 * animators into one PointF animation.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class SplitPointValue implements AnimatableValue<PointF, PointF> {
  private final FloatKeyframes xValue;
  private final FloatKeyframes yValue;

  public SplitPointValue(FloatKeyframes xValue, FloatKeyframes yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
    return new com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation(xValue.createAnimator(), yValue.createAnimator());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    // No single PointF keyframe list exists because the data lives per axis, so callers must not
    // ask for one.
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    // Static only when both axes are static.
    return xValue.isStatic() && yValue.isStatic();
  }
}
