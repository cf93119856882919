package animation;

import android.graphics.PointF;

import animation.value.AnimatableValue;
import animation.value.TextAnimatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.ScaleXY;

/**
 * The animations of a layer's transform (Lottie's TransformKeyframeAnimation), one per part of
 * the {@link TextAnimatable}; a part that is absent has no animation.
 */
public class TransformAnimation {
    private final BaseKeyframeAnimation<PointF, PointF> position;
    private final BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    private final BaseKeyframeAnimation<Float, Float> rotation;
    private final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final BaseKeyframeAnimation<Float, Float> startOpacity;
    private final BaseKeyframeAnimation<Float, Float> anchor;
    private final BaseKeyframeAnimation<Float, Float> skew;
    private final BaseKeyframeAnimation<Float, Float> skewAngle;

    public TransformAnimation(TextAnimatable transform) {
        position = animate(transform.getPositionValue() != null ? transform.getPositionValue() : transform.getPosition());
        scale = animate(transform.getScale());
        rotation = animate(transform.getRotation());
        opacity = animate(transform.getOpacity());
        startOpacity = animate(transform.getStartOpacity());
        anchor = animate(transform.getAnchor());
        skew = animate(transform.getSkew());
        skewAngle = animate(transform.getSkewAngle());
    }

    private static <K, A> BaseKeyframeAnimation<K, A> animate(AnimatableValue<K, A> value) {
        return value == null ? null : value.createAnimator();
    }
}
