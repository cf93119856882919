/*
 * Abstract binding base that holds the access-code screen's toolbar binding and three of its views
 * as public final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_access_code layout.
 */
public abstract class AccessCodeBinding extends ViewDataBinding {
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final android.widget.Switch accessCodeSwitch;

  @NonNull
  public final android.widget.TextView changeCodeRow;

  @NonNull
  public final android.widget.LinearLayout securityQuestionRow;

  /**
   * Views arrive by position and are stored under other names: the first argument becomes
   * changeCodeRow, the second securityQuestionRow and the third accessCodeSwitch. A subclass that
   * swaps two arguments of the same type would swap views with no error.
   */
  protected AccessCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionChangeCode,
      android.widget.LinearLayout layoutSecurityQuestion,
      android.widget.Switch secureAccessSwitch,
      android.widget.TextView securityQuestionTitle,
      app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.accessCodeSwitch = secureAccessSwitch;
    this.changeCodeRow = actionChangeCode;
    this.securityQuestionRow = layoutSecurityQuestion;
  }
}
