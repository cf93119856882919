// Stand-in for MaterialIntroView (com.github.iammert:MaterialIntroView, JitPack only, not served by any
// registry): the settings several intro steps share.
package co.mobiwise.materialintro;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

/** Shared settings of an intro step: focus size and place, delay before showing, tap-to-dismiss. */
public class MaterialIntroConfiguration {
    private FocusGravity focusGravity = FocusGravity.CENTER;
    private Focus focusType = Focus.ALL;
    private long delayMillis = 0;
    private boolean dismissOnTouch = false;

    public FocusGravity getFocusGravity() {
        return focusGravity;
    }

    public void setFocusGravity(FocusGravity focusGravity) {
        this.focusGravity = focusGravity;
    }

    public Focus getFocusType() {
        return focusType;
    }

    public void setFocusType(Focus focusType) {
        this.focusType = focusType;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }
}
