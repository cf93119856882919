/*
 * Holds ScaleXY keyframes and builds a ScaleKeyframeAnimation over them; TextAnimatable uses this
 * type for its scale property.
 */
package animation.value;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class VectorKeyframes extends BaseKeyframeValue<ScaleXY, ScaleXY> {
  public VectorKeyframes(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimator() {
    return new com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation(keyframes);
  }
}
