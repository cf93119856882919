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
 * Base binding for the activity_add_user_purpose layout.
 */
public abstract class ActivityAddUserPurposeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView loginButton;

  @NonNull
  public final android.widget.TextView loginHint;

  @NonNull
  public final android.widget.LinearLayout loginLayout;

  @NonNull
  public final android.widget.LinearLayout pregnancyButton;

  @NonNull
  public final android.widget.ImageView pregnancyIcon;

  @NonNull
  public final android.widget.LinearLayout pregnancyOption;

  @NonNull
  public final android.widget.LinearLayout trackCycleButton;

  @NonNull
  public final android.widget.ImageView trackCycleIcon;

  @NonNull
  public final android.widget.LinearLayout trackCycleOption;

  @NonNull
  public final android.widget.LinearLayout wantBabyButton;

  @NonNull
  public final android.widget.ImageView wantBabyIcon;

  @NonNull
  public final android.widget.LinearLayout wantBabyOption;

  protected ActivityAddUserPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView loginButton,
      android.widget.TextView loginHint,
      android.widget.LinearLayout loginLayout,
      android.widget.LinearLayout pregnancyButton,
      android.widget.ImageView pregnancyIcon,
      android.widget.LinearLayout pregnancyOption,
      android.widget.LinearLayout trackCycleButton,
      android.widget.ImageView trackCycleIcon,
      android.widget.LinearLayout trackCycleOption,
      android.widget.LinearLayout wantBabyButton,
      android.widget.ImageView wantBabyIcon,
      android.widget.LinearLayout wantBabyOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginHint = loginHint;
    this.loginLayout = loginLayout;
    this.pregnancyButton = pregnancyButton;
    this.pregnancyIcon = pregnancyIcon;
    this.pregnancyOption = pregnancyOption;
    this.trackCycleButton = trackCycleButton;
    this.trackCycleIcon = trackCycleIcon;
    this.trackCycleOption = trackCycleOption;
    this.wantBabyButton = wantBabyButton;
    this.wantBabyIcon = wantBabyIcon;
    this.wantBabyOption = wantBabyOption;
  }
}
