package animation.value;

import animation.BaseKeyframeAnimation;
import animation.FloatKeyframeAnimation;

import app.keyframe.Keyframe;

import java.util.List;

public class FloatKeyframes extends BaseKeyframeValue<Float, Float> {
  public FloatKeyframes(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  /**
   * Returns a new float animation on every call; nothing is cached here.
   */
  @Override public BaseKeyframeAnimation<Float, Float> createAnimator() {
    return new FloatKeyframeAnimation(keyframes);
  }
}
