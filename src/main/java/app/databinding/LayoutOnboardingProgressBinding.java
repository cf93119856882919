/*
 * Holds the root of the onboarding progress layout for code that already has the view. bind wraps
 * any given view without looking inside it, and getRoot returns that same view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds the layout_onboarding_progress layout, a plain layout included with an id. The views
 * inside it are bound by the including binding, so this one only holds the root.
 */
public final class LayoutOnboardingProgressBinding {
  @NonNull
  private final View rootView;

  private LayoutOnboardingProgressBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingProgressBinding bind(@NonNull View rootView) {
    // No lookup, cast or check takes place, so whatever view is passed in becomes the root
    // unchanged.
    return new LayoutOnboardingProgressBinding(rootView);
  }
}
