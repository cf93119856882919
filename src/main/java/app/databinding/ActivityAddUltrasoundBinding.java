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
 * Base binding for the activity_add_ultrasound layout.
 */
public abstract class ActivityAddUltrasoundBinding extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionSave;

  @NonNull
  public final android.widget.RadioButton amnioticLiquidAltered;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup amnioticLiquidGroup;

  @NonNull
  public final android.widget.TextView amnioticLiquidLabel;

  @NonNull
  public final android.widget.RadioButton amnioticLiquidNormal;

  @NonNull
  public final android.widget.EditText babySizeInput;

  @NonNull
  public final android.widget.EditText babyWeightInput;

  @NonNull
  public final android.widget.LinearLayout focusHolder;

  @NonNull
  public final android.widget.LinearLayout genderContainer;

  @NonNull
  public final android.widget.ImageView iconBack;

  @NonNull
  public final android.widget.ImageView iconInfo;

  @NonNull
  public final android.widget.LinearLayout movementsContainer;

  @NonNull
  public final android.widget.RadioButton nuchalScanAltered;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup nuchalScanGroup;

  @NonNull
  public final android.widget.TextView nuchalScanLabel;

  @NonNull
  public final android.widget.RadioButton nuchalScanNormal;

  @NonNull
  public final android.widget.LinearLayout positionContainer;

  protected ActivityAddUltrasoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton actionSave,
      android.widget.RadioButton amnioticLiquidAltered,
      com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup amnioticLiquidGroup,
      android.widget.TextView amnioticLiquidLabel,
      android.widget.RadioButton amnioticLiquidNormal,
      android.widget.EditText babySizeInput,
      android.widget.EditText babyWeightInput,
      android.widget.LinearLayout focusHolder,
      android.widget.LinearLayout genderContainer,
      android.widget.ImageView iconBack,
      android.widget.ImageView iconInfo,
      android.widget.LinearLayout movementsContainer,
      android.widget.RadioButton nuchalScanAltered,
      com.tormezo.menstrualcycletfapp.ui.view.TFRadioGroup nuchalScanGroup,
      android.widget.TextView nuchalScanLabel,
      android.widget.RadioButton nuchalScanNormal,
      android.widget.LinearLayout positionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSave = actionSave;
    this.amnioticLiquidAltered = amnioticLiquidAltered;
    this.amnioticLiquidGroup = amnioticLiquidGroup;
    this.amnioticLiquidLabel = amnioticLiquidLabel;
    this.amnioticLiquidNormal = amnioticLiquidNormal;
    this.babySizeInput = babySizeInput;
    this.babyWeightInput = babyWeightInput;
    this.focusHolder = focusHolder;
    this.genderContainer = genderContainer;
    this.iconBack = iconBack;
    this.iconInfo = iconInfo;
    this.movementsContainer = movementsContainer;
    this.nuchalScanAltered = nuchalScanAltered;
    this.nuchalScanGroup = nuchalScanGroup;
    this.nuchalScanLabel = nuchalScanLabel;
    this.nuchalScanNormal = nuchalScanNormal;
    this.positionContainer = positionContainer;
  }
}
