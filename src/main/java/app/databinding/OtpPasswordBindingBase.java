/*
 * Holds the reset-password screen's views as public final fields. A subclass sets them once,
 * through the protected constructor, after the layout is mapped. This class neither inflates the
 * layout nor binds data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_reset_password layout.
 */
public abstract class OtpPasswordBindingBase extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionNext;

  @NonNull
  public final android.widget.EditText otpEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout otpInputLayout;

  @NonNull
  public final android.widget.EditText passwordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;

  /**
   * The toolbar is an included layout, so it arrives as its own binding and not as a view.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  protected OtpPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionNext,
      android.widget.EditText otpEditText,
      com.google.android.material.textfield.TextInputLayout otpInputLayout,
      android.widget.EditText passwordEditText,
      com.google.android.material.textfield.TextInputLayout passwordInputLayout,
      app.databinding.ToolbarBinding toolbar) {
    // The base constructor runs first. Each final field is then assigned once, in the same order
    // as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNext = actionNext;
    this.otpEditText = otpEditText;
    this.otpInputLayout = otpInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
  }
}
