package animation.value;

import animation.BaseKeyframeAnimation;
import animation.ShapeKeyframeAnimation;

import model.Shape;

import app.keyframe.Keyframe;

import java.util.List;

public class ShapeKeyframes extends BaseKeyframeValue<Shape, Shape> {
  public ShapeKeyframes(List<Keyframe<Shape>> keyframes) {
    super(keyframes);
  }

  /**
   * Each call builds a new shape animation from the shared keyframe list.
   */
  @Override public BaseKeyframeAnimation<Shape, Shape> createAnimator() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
