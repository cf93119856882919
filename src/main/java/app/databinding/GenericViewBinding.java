package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract ViewDataBinding base with no view fields; its constructor only forwards the binding
 * component, root view and local field count.
 */
public abstract class GenericViewBinding extends ViewDataBinding {
  protected GenericViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
