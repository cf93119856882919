/*
 * Holds the close button, title, message text and the two containers of an alert-style dialog, and
 * offers static factories that inflate that layout into a new binding. The three-argument inflate
 * fills in the default binding component and forwards to the four-argument one, which hands the
 * layout resource to ViewDataBinding.inflateInternal. Every field is set once in the constructor
 * and never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the dialog_alert2 layout.
 */
public abstract class BbtChartInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton closeButton;

  @NonNull
  public final android.widget.LinearLayout customViewContainer;

  @NonNull
  public final android.widget.LinearLayout messageContainer;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final android.widget.TextView titleView;

  protected BbtChartInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton closeButton,
      android.widget.LinearLayout customViewContainer,
      android.widget.LinearLayout messageContainer,
      android.widget.TextView messageView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.customViewContainer = customViewContainer;
    this.messageContainer = messageContainer;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  /**
   * Preferred entry point; callers pass the parent and whether to attach, and the default
   * component is supplied for them.
   */
  @NonNull
  public static BbtChartInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own component; it does the actual inflation for both
   * overloads.
   */
  @Deprecated
  @NonNull
  public static BbtChartInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent is used only for layout parameters, and the caller
    // must add the returned root to a parent itself.
    return ViewDataBinding.<BbtChartInfoDialogBinding>inflateInternal(inflater, R.layout.dialog_alert2, root, attachToRoot, component);
  }
}
