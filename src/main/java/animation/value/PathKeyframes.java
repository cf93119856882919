/*
 * Holds ShapeData keyframes and builds a ShapeKeyframeAnimation that produces android Path output,
 * so the stored type differs from the animated type.
 */
package animation.value;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframes extends BaseKeyframeValue<ShapeData, Path> {
  public PathKeyframes(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<ShapeData, Path> createAnimator() {
    return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes);
  }
}
