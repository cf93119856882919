/*
 * Holds the single logo image of activity_splash_screen, stored once from the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_splash_screen layout.
 */
public abstract class SplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView logo;

  protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
  }
}
