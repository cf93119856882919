/*
 * Holds Float keyframes and creates a FloatKeyframeAnimation from the stored list; SplitPointValue
 * combines two of these, one per axis, to animate a point.
 */
package animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class FloatKeyframes extends BaseKeyframeValue<Float, Float> {
  public FloatKeyframes(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Float, Float> createAnimator() {
    return new FloatKeyframeAnimation(keyframes);
  }
}
