/*
 * Holds the views of layout_chart_ultrasound_dialog and inflates that layout without a parent.
 * Four text views cover amniotic liquid, baby size, baby weight and the nuchal scan. Three gender
 * views, six movement views and two position views are plain Views, and seven LinearLayout rows
 * are kept as separate fields. The constructor stores each of its 22 arguments in the field of the
 * same name, and both inflate overloads reach ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the layout_chart_ultrasound_dialog layout.
 */
public abstract class UltrasoundDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amnioticLiquidText;

  @NonNull
  public final android.widget.TextView babySizeText;

  @NonNull
  public final android.widget.TextView babyWeightText;

  /**
   * Typed as plain View, so only View methods are available without a cast; the binding sets no
   * order or link among the numbered views.
   */
  @NonNull
  public final android.view.View genderOne;

  @NonNull
  public final android.view.View genderThree;

  @NonNull
  public final android.view.View genderTwo;

  /**
   * movementOne to movementSix are six separate fields with no array or list, so code that walks
   * them must name each one.
   */
  @NonNull
  public final android.view.View movementFive;

  @NonNull
  public final android.view.View movementFour;

  @NonNull
  public final android.view.View movementOne;

  @NonNull
  public final android.view.View movementSix;

  @NonNull
  public final android.view.View movementThree;

  @NonNull
  public final android.view.View movementTwo;

  @NonNull
  public final android.widget.TextView nuchalScanText;

  @NonNull
  public final android.view.View positionOne;

  @NonNull
  public final android.view.View positionTwo;

  /**
   * Each row is an independent reference; any parent-child tie to the text fields comes only from
   * the layout.
   */
  @NonNull
  public final android.widget.LinearLayout rowAmnioticLiquid;

  @NonNull
  public final android.widget.LinearLayout rowBabySize;

  @NonNull
  public final android.widget.LinearLayout rowBabyWeight;

  @NonNull
  public final android.widget.LinearLayout rowGender;

  @NonNull
  public final android.widget.LinearLayout rowMovements;

  @NonNull
  public final android.widget.LinearLayout rowNuchalScan;

  @NonNull
  public final android.widget.LinearLayout rowPosition;

  /**
   * Parameters follow alphabetical name order, so movementFive comes before movementFour and
   * movementOne; many share the View type, so another order compiles but binds the wrong view.
   */
  protected UltrasoundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amnioticLiquidText,
      android.widget.TextView babySizeText,
      android.widget.TextView babyWeightText,
      android.view.View genderOne,
      android.view.View genderThree,
      android.view.View genderTwo,
      android.view.View movementFive,
      android.view.View movementFour,
      android.view.View movementOne,
      android.view.View movementSix,
      android.view.View movementThree,
      android.view.View movementTwo,
      android.widget.TextView nuchalScanText,
      android.view.View positionOne,
      android.view.View positionTwo,
      android.widget.LinearLayout rowAmnioticLiquid,
      android.widget.LinearLayout rowBabySize,
      android.widget.LinearLayout rowBabyWeight,
      android.widget.LinearLayout rowGender,
      android.widget.LinearLayout rowMovements,
      android.widget.LinearLayout rowNuchalScan,
      android.widget.LinearLayout rowPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amnioticLiquidText = amnioticLiquidText;
    this.babySizeText = babySizeText;
    this.babyWeightText = babyWeightText;
    this.genderOne = genderOne;
    this.genderThree = genderThree;
    this.genderTwo = genderTwo;
    this.movementFive = movementFive;
    this.movementFour = movementFour;
    this.movementOne = movementOne;
    this.movementSix = movementSix;
    this.movementThree = movementThree;
    this.movementTwo = movementTwo;
    this.nuchalScanText = nuchalScanText;
    this.positionOne = positionOne;
    this.positionTwo = positionTwo;
    this.rowAmnioticLiquid = rowAmnioticLiquid;
    this.rowBabySize = rowBabySize;
    this.rowBabyWeight = rowBabyWeight;
    this.rowGender = rowGender;
    this.rowMovements = rowMovements;
    this.rowNuchalScan = rowNuchalScan;
    this.rowPosition = rowPosition;
  }

  @NonNull
  public static UltrasoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UltrasoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false; the caller adds getRoot(), for example to a dialog.
    return ViewDataBinding.<UltrasoundDialogBinding>inflateInternal(inflater, R.layout.layout_chart_ultrasound_dialog, null, false, component);
  }
}
