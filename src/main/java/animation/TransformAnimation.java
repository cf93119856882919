/*
 * The constructor body is empty, so building one only allocates the object.
 */
package animation;

import animation.value.TextAnimatable;

/**
 * The animation of a layer's transform (Lottie's TransformKeyframeAnimation), made from a
 * {@link TextAnimatable}; nothing reads its parts, so it keeps none.
 */
public class TransformAnimation {

    public TransformAnimation(TextAnimatable transform) {
    }
}
