package animation.value;

import app.keyframe.Keyframe;

import java.util.List;

public class VectorKeyframes extends BaseKeyframeValue<value.Vector, value.Vector> {
  public VectorKeyframes(List<Keyframe<value.Vector>> keyframes) {
    super(keyframes);
  }

  /**
   * Creates a new animator on every call from the shared keyframe list.
   */
  @Override public animation.BaseKeyframeAnimation<value.Vector, value.Vector> createAnimator() {
    return new animation.VectorKeyframeAnimation(keyframes);
  }
}
