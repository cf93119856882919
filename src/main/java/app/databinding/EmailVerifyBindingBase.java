/*
 * Holds the views of the login-verification screen: email and password text fields, each inside a
 * TextInputLayout, a forgot-password row, a verify button and an included toolbar binding. The
 * constructor stores most views under their argument names and then again under the names the
 * screens use. The verify button is kept only as submitButton.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_verify_login_info layout.
 */
public abstract class EmailVerifyBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionForgotPassword;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;

  /**
   * A nested binding for an included layout, so its views are reached through the toolbar
   * binding's own fields.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailInput;

  @NonNull
  public final android.widget.LinearLayout forgotPasswordButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordInput;

  // Names the screens use for the same views.
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton submitButton;

  protected EmailVerifyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionForgotPassword,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionVerify,
      com.google.android.material.textfield.TextInputEditText emailEditText,
      com.google.android.material.textfield.TextInputLayout emailInputLayout,
      com.google.android.material.textfield.TextInputEditText passwordEditText,
      com.google.android.material.textfield.TextInputLayout passwordInputLayout,
      app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionForgotPassword = actionForgotPassword;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.emailInput = emailEditText;
    // forgotPasswordButton is a LinearLayout row, the same object as actionForgotPassword.
    this.forgotPasswordButton = actionForgotPassword;
    // Reading text from passwordInput or passwordEditText gives the same result, because both
    // fields hold one TextInputEditText.
    this.passwordInput = passwordEditText;
    // actionVerify has no field of its own, so submitButton is the only way to reach it.
    this.submitButton = actionVerify;
  }
}
