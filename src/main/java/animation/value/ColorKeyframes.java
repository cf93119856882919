/*
 * Holds Integer color keyframes and turns them into a ColorKeyframeAnimation over the same list;
 * keyframe storage and the static check come from BaseKeyframeValue.
 */
package animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ColorKeyframes extends BaseKeyframeValue<Integer, Integer> {
  public ColorKeyframes(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimator() {
    return new ColorKeyframeAnimation(keyframes);
  }
}
