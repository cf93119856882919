// Stand-in for MaterialIntroView (com.github.iammert:MaterialIntroView, JitPack only, not served by any
// registry): how large the highlighted circle around the target is.
package co.mobiwise.materialintro.shape;

/** Size of the focus circle: around the whole target, its smaller side, or in between. */
public enum Focus {
    ALL, MINIMUM, NORMAL
}
