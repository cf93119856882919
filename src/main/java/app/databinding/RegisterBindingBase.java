/*
 * Holds the activity_register_user views: the register button, the name, email and password
 * fields, two input layouts and an included toolbar binding. Four views are stored twice under
 * different names: registerButton is actionRegister, and nameField, emailField and passwordField
 * are the three EditTexts. The constructor only assigns references; it adds no variables or
 * inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_register_user layout.
 */
public abstract class RegisterBindingBase extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionRegister;

  @NonNull
  public final android.widget.EditText emailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final android.widget.EditText nameEditText;

  @NonNull
  public final android.widget.EditText passwordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  /**
   * Same object as actionRegister; a listener set through either name applies to the one button.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton registerButton;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.EditText nameField;

  /**
   * Same object as emailEditText.
   */
  @NonNull
  public final android.widget.EditText emailField;

  /**
   * Same object as passwordEditText.
   */
  @NonNull
  public final android.widget.EditText passwordField;

  /**
   * Three EditText and three TextInputLayout parameters share types, so swapped arguments compile
   * but wire the wrong field.
   */
  protected RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionRegister,
      android.widget.EditText emailEditText,
      com.google.android.material.textfield.TextInputLayout emailInputLayout,
      android.widget.EditText nameEditText,
      com.google.android.material.textfield.TextInputLayout nameInputLayout,
      android.widget.EditText passwordEditText,
      com.google.android.material.textfield.TextInputLayout passwordInputLayout,
      app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRegister = actionRegister;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.nameEditText = nameEditText;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.registerButton = actionRegister;
    this.nameField = nameEditText;
    this.emailField = emailEditText;
    this.passwordField = passwordEditText;
  }
}
