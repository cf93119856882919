/*
 * Binds the layout_intro_3 layout, which exposes no views or variables, so the class carries only
 * inflate methods that return a binding rooted at the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the layout_intro_3 layout.
 */
public abstract class IntroPageBinding extends ViewDataBinding {
  protected IntroPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IntroPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the result is not attached to any
    // container.
    return ViewDataBinding.<IntroPageBinding>inflateInternal(inflater, R.layout.layout_intro_3, null, false, component);
  }
}
