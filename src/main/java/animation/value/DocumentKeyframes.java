package animation.value;

import animation.DocumentKeyframeAnimation;

import app.keyframe.Keyframe;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframes extends BaseKeyframeValue<DocumentData, DocumentData> {
  public DocumentKeyframes(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  /**
   * The covariant return type lets callers use DocumentKeyframeAnimation without casting.
   */
  @Override public DocumentKeyframeAnimation createAnimator() {
    return new DocumentKeyframeAnimation(keyframes);
  }
}
