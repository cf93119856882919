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
 * Base binding for the activity_login layout.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout actionForgotPassword;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionLogin;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout passwordInputLayout;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionForgotPassword,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionLogin,
      com.google.android.material.textfield.TextInputEditText emailEditText,
      com.google.android.material.textfield.TextInputLayout emailInputLayout,
      com.google.android.material.textfield.TextInputEditText passwordEditText,
      com.google.android.material.textfield.TextInputLayout passwordInputLayout,
      app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionForgotPassword = actionForgotPassword;
    this.actionLogin = actionLogin;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
