// Stand-in for MaterialIntroView (com.github.iammert:MaterialIntroView, JitPack only, not served by any
// registry): the shape cut out of the dimmed overlay around the target.
package co.mobiwise.materialintro.shape;

/** Shape of the highlighted area. */
public enum ShapeType {
    CIRCLE, RECTANGLE
}
