/*
 * Shared base for keyframe-list values: keeps the list passed to the constructor as given and
 * answers getKeyframes, isStatic and toString from it, leaving createAnimator to subclasses.
 */
package animation.value;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

abstract class BaseKeyframeValue<V, O> implements AnimatableValue<V, O> {
  final List<Keyframe<V>> keyframes;

  BaseKeyframeValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // An empty list, or exactly one keyframe that is itself static, counts as static.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
