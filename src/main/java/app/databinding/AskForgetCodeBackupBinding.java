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
 * Base binding for the dialog_ask_forget_code_backup layout.
 */
public abstract class AskForgetCodeBackupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView registerButton;

  @NonNull
  public final android.widget.TextView setSecurityButton;

  protected AskForgetCodeBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      android.widget.TextView registerButton,
      android.widget.TextView setSecurityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.registerButton = registerButton;
    this.setSecurityButton = setSecurityButton;
  }

  @NonNull
  public static AskForgetCodeBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskForgetCodeBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AskForgetCodeBackupBinding>inflateInternal(inflater, R.layout.dialog_ask_forget_code_backup, root, attachToRoot, component);
  }

  @NonNull
  public static AskForgetCodeBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskForgetCodeBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AskForgetCodeBackupBinding>inflateInternal(inflater, R.layout.dialog_ask_forget_code_backup, null, false, component);
  }
}
