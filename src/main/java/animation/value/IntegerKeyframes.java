package animation.value;

import animation.BaseKeyframeAnimation;
import animation.IntegerKeyframeAnimation;

import app.keyframe.Keyframe;

import java.util.List;

public class IntegerKeyframes extends BaseKeyframeValue<Integer, Integer> {
  public IntegerKeyframes(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /**
   * Each call returns a new animation built from this value's keyframe list.
   */
  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimator() {
    return new IntegerKeyframeAnimation(keyframes);
  }
}
