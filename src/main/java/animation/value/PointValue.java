package animation.value;

import android.graphics.PointF;

import animation.PointKeyframeAnimation;

import app.keyframe.Keyframe;

import java.util.List;

public class PointValue implements AnimatableValue<PointF, PointF> {
  private final List<Keyframe<PointF>> keyframes;

  public PointValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  // A static first keyframe uses the plain point animation, otherwise the path-based one.
  @Override public animation.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
    // Only the first keyframe is checked, so the list must hold at least one keyframe.
    return keyframes.get(0).isStatic() ? new PointKeyframeAnimation(keyframes) : new animation.PathPointKeyframeAnimation(keyframes);
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Unlike BaseKeyframeValue, an empty list is not static here; exactly one static keyframe is
    // required.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
