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
 * Base binding for the activity_access_code layout.
 */
public abstract class AccessCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionChangeCode;

  @NonNull
  public final android.widget.LinearLayout layoutSecurityQuestion;

  @NonNull
  public final android.widget.Switch secureAccessSwitch;

  @NonNull
  public final android.widget.TextView securityQuestionTitle;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final android.widget.Switch accessCodeSwitch;

  @NonNull
  public final android.widget.TextView changeCodeRow;

  @NonNull
  public final android.widget.LinearLayout securityQuestionRow;

  protected AccessCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionChangeCode,
      android.widget.LinearLayout layoutSecurityQuestion,
      android.widget.Switch secureAccessSwitch,
      android.widget.TextView securityQuestionTitle,
      app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionChangeCode = actionChangeCode;
    this.layoutSecurityQuestion = layoutSecurityQuestion;
    this.secureAccessSwitch = secureAccessSwitch;
    this.securityQuestionTitle = securityQuestionTitle;
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.accessCodeSwitch = secureAccessSwitch;
    this.changeCodeRow = actionChangeCode;
    this.securityQuestionRow = layoutSecurityQuestion;
  }

  @NonNull
  public static AccessCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessCodeBinding>inflateInternal(inflater, R.layout.activity_access_code, root, attachToRoot, component);
  }

  @NonNull
  public static AccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessCodeBinding>inflateInternal(inflater, R.layout.activity_access_code, null, false, component);
  }
}
