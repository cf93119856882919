// Stand-in for MaterialIntroView (com.github.iammert:MaterialIntroView, JitPack only, not served by any
// registry): told when the user dismisses an intro step.
package co.mobiwise.materialintro;

/** Told, with the step's usage id, when the user dismisses an intro step. */
public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
