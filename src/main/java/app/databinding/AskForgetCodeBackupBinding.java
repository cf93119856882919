/*
 * Holds the three TextView buttons of the forget-code backup dialog, set once by the protected
 * constructor after the superclass receives the shared binding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_ask_forget_code_backup layout.
 */
public abstract class AskForgetCodeBackupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView registerButton;

  @NonNull
  public final android.widget.TextView setSecurityButton;

  /**
   * Arguments arrive in cancel, register, set-security order, all of the same type, so that order
   * must match the caller's.
   */
  protected AskForgetCodeBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      android.widget.TextView registerButton,
      android.widget.TextView setSecurityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.registerButton = registerButton;
    this.setSecurityButton = setSecurityButton;
  }
}
