/*
 * Holds the logout dialog's views and declares setVerified for a subclass to implement. The
 * constructor stores each view once and publishes some of them under a second name, so two fields
 * can point at the same view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_logout layout.
 */
public abstract class LogoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView actionClose;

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

  /**
   * Only a subclass's setVerified can set this; nothing in this class reads it.
   */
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
    // actionClose is also stored as dismissButton below, so either name reaches the same
    // ImageView.
    this.actionClose = actionClose;
    this.messageView = messageView;
    this.secondaryView = secondaryView;
    this.title = title;
    // Names the screens use for the same views.
    this.cancelButton = actionCancel;
    this.logoutButton = actionLogout;
    this.secondLogoutButton = actionLogout2;
    // The view passed in as actionBackupData is kept only under this name; no field is called
    // actionBackupData.
    this.registerButton = actionBackupData;
    this.dismissButton = actionClose;
  }

  public abstract void setVerified(boolean verified);
}
