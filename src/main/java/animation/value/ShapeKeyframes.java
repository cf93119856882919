/*
 * Holds GradientColor keyframes and builds a GradientColorKeyframeAnimation over them; list
 * storage, the static check and toString come from BaseKeyframeValue, and output type equals input
 * type.
 */
package animation.value;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;

import com.airbnb.lottie.model.content.GradientColor;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ShapeKeyframes extends BaseKeyframeValue<GradientColor, GradientColor> {
  public ShapeKeyframes(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimator() {
    return new GradientColorKeyframeAnimation(keyframes);
  }
}
