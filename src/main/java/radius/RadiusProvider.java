/*
 * One method that yields the radius each time it is called.
 */
package radius;

/**
 * Gives the radius, in pixels, of the see-through circle around a tooltip's anchor.
 */
public interface RadiusProvider {
    float getRadius();
}
