package animation.value;

import android.graphics.PointF;

import animation.PointKeyframeAnimation;

import app.keyframe.Keyframe;

import java.util.List;

public class PointKeyframes extends BaseKeyframeValue<PointF, PointF> {
  public PointKeyframes(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  /**
   * Always the plain point animation, even for several keyframes, unlike PointValue.
   */
  @Override public animation.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
    return new PointKeyframeAnimation(keyframes);
  }
}
