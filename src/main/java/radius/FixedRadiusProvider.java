/*
 * Returns the radius given at construction on every call, whatever the size or layout of any view.
 */
package radius;

/**
 * Always the same radius, in pixels.
 */
public class FixedRadiusProvider implements RadiusProvider {
    private final float radius;

    public FixedRadiusProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public float getRadius() {
        return radius;
    }
}
