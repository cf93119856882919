/*
 * Holds PointF keyframes and always animates them with PointKeyframeAnimation, unlike PointValue,
 * which switches to the path-based animator when its first keyframe is not static.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframes extends BaseKeyframeValue<PointF, PointF> {
  public PointKeyframes(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<PointF, PointF> createAnimator() {
    return new PointKeyframeAnimation(keyframes);
  }
}
