/*
 * Holds DocumentData keyframes for text and builds a TextKeyframeAnimation over that same list;
 * storage, the static check and toString are inherited from BaseKeyframeValue.
 */
package animation.value;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframes extends BaseKeyframeValue<DocumentData, DocumentData> {
  public DocumentKeyframes(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public TextKeyframeAnimation createAnimator() {
    return new TextKeyframeAnimation(keyframes);
  }
}
