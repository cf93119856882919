package animation.value;

import android.graphics.Path;

import app.keyframe.Keyframe;

import java.util.List;

/**
 * Keyframes hold PathData while the animation yields an android Path, so K and A differ.
 */
public class PathKeyframes extends BaseKeyframeValue<model.PathData, Path> {
  public PathKeyframes(List<Keyframe<model.PathData>> keyframes) {
    super(keyframes);
  }

  @Override public animation.BaseKeyframeAnimation<model.PathData, Path> createAnimator() {
    return new animation.PathKeyframeAnimation(keyframes);
  }
}
