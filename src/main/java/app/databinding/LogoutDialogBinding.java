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
 * Base binding for the dialog_logout layout.
 */
public abstract class LogoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionBackupData;

  @NonNull
  public final android.widget.TextView actionCancel;

  @NonNull
  public final android.widget.ImageView actionClose;

  @NonNull
  public final android.widget.TextView actionLogout;

  @NonNull
  public final android.widget.TextView actionLogout2;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final android.widget.TextView secondaryView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView logoutButton;

  @NonNull
  public final android.widget.TextView secondLogoutButton;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.TextView registerButton;

  @NonNull
  public final android.widget.ImageView dismissButton;

  protected boolean verified;

  protected LogoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionBackupData,
      android.widget.TextView actionCancel,
      android.widget.ImageView actionClose,
      android.widget.TextView actionLogout,
      android.widget.TextView actionLogout2,
      android.widget.TextView messageView,
      android.widget.TextView secondaryView,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBackupData = actionBackupData;
    this.actionCancel = actionCancel;
    this.actionClose = actionClose;
    this.actionLogout = actionLogout;
    this.actionLogout2 = actionLogout2;
    this.messageView = messageView;
    this.secondaryView = secondaryView;
    this.title = title;
    // Names the screens use for the same views.
    this.cancelButton = actionCancel;
    this.logoutButton = actionLogout;
    this.secondLogoutButton = actionLogout2;
    this.registerButton = actionBackupData;
    this.dismissButton = actionClose;
  }

  public abstract void setVerified(boolean verified);

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogoutDialogBinding>inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LogoutDialogBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }
}
