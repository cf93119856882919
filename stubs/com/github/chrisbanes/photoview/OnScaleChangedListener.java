// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, JitPack only, not served by any registry):
// told when the user zooms a PhotoView.
package com.github.chrisbanes.photoview;

/** Told on each zoom step: the factor of that step and its focal point in view coordinates. */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
