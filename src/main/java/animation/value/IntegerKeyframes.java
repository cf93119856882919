/*
 * Holds Integer keyframes and creates an IntegerKeyframeAnimation from them; same keyframe type as
 * ColorKeyframes, but the animator it builds is the integer one.
 */
package animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframes extends BaseKeyframeValue<Integer, Integer> {
  public IntegerKeyframes(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimator() {
    return new IntegerKeyframeAnimation(keyframes);
  }
}
