/*
 * Animates PointF keyframes while keeping its own list instead of extending BaseKeyframeValue, so
 * its static rule and animator choice differ from PointKeyframes.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointValue implements AnimatableValue<PointF, PointF> {
  private final List<Keyframe<PointF>> keyframes;

  public PointValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  // A static first keyframe uses the plain point animation, otherwise the path-based one.
  @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
    return keyframes.get(0).isStatic() ? new PointKeyframeAnimation(keyframes) : new com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation(keyframes);
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Unlike BaseKeyframeValue, an empty list is not static here; only exactly one static keyframe
    // is.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
