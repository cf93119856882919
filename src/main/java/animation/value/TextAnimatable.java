/*
 * Bundles the keyframed transform properties of a text element (position, scale, rotation,
 * opacity, anchor, skew) and hands itself to TransformAnimation to build the running transform.
 * The no-argument constructor leaves every property null, so callers of the getters must allow for
 * null. As a ContentModel it creates no content.
 */
package animation.value;

import android.graphics.PointF;

import animation.TransformAnimation;

import content.trim.ContentNode;

import model.ContentModel;

public class TextAnimatable implements ContentModel {
    private final VectorKeyframes scale;
    private final FloatKeyframes rotation;
    private final ColorKeyframes opacity;
    private final FloatKeyframes startOpacity;
    private final FloatKeyframes anchor;
    private final PointValue position;
    private final AnimatableValue<PointF, PointF> positionValue;
    private final FloatKeyframes skew;
    private final FloatKeyframes skewAngle;

    public TextAnimatable() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field order: position and positionValue come first, and anchor
     * sits between startOpacity and skew, so check positions when adding arguments.
     */
    public TextAnimatable(PointValue position, AnimatableValue<PointF, PointF> positionValue, VectorKeyframes scale, FloatKeyframes rotation, ColorKeyframes opacity,
                         FloatKeyframes startOpacity, FloatKeyframes anchor, FloatKeyframes skew, FloatKeyframes skewAngle) {
        this.position = position;
        this.positionValue = positionValue;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.anchor = anchor;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    /**
     * Each call builds a new TransformAnimation that is given this instance.
     */
    public TransformAnimation createTransform() {
        return new TransformAnimation(this);
    }

    public PointValue getPosition() {
        return position;
    }

    public FloatKeyframes getAnchor() {
        return anchor;
    }

    public ColorKeyframes getOpacity() {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> getPositionValue() {
        return positionValue;
    }

    public FloatKeyframes getRotation() {
        return rotation;
    }

    public VectorKeyframes getScale() {
        return scale;
    }

    public FloatKeyframes getSkew() {
        return skew;
    }

    public FloatKeyframes getSkewAngle() {
        return skewAngle;
    }

    public FloatKeyframes getStartOpacity() {
        return startOpacity;
    }

    @Override
    public ContentNode createContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer) {
        // Returns null, so this model contributes no content node to a layer.
        return null;
    }
}
