// Stand-in for MaterialIntroView (com.github.iammert:MaterialIntroView, JitPack only, not served by any
// registry): where on the target the focus circle sits.
package co.mobiwise.materialintro.shape;

/** Horizontal place of the focus circle on the target. */
public enum FocusGravity {
    LEFT, CENTER, RIGHT
}
