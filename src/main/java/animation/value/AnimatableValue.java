package animation.value;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframed value that can create an animation from its keyframes.
 *
 * K = the type stored in the keyframes
 * A = the type produced by the animation
 */
public interface AnimatableValue<K, A> {
  com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<K, A> createAnimator();

  /**
   * Implementations may throw instead of returning keyframes, as SplitPointValue does.
   */
  List<Keyframe<K>> getKeyframes();

  boolean isStatic();
}
