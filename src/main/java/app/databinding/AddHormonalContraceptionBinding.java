/*
 * Holds final references to the views of the hormonal contraception step so a concrete subclass
 * and the screen using it can reach them without looking up views. The protected constructor takes
 * each view in a fixed order, passes the shared binding arguments to ViewDataBinding first, and
 * then stores every view once. Three fields are second names for views already held under another
 * name, so both names always point at the same object. Progress and maximum values come in through
 * two abstract setters, which a concrete subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_add_hormonal_contraception layout.
 */
public abstract class AddHormonalContraceptionBinding extends ViewDataBinding {
  /**
   * Same object as nextButton, which the constructor assigns from this argument, so a listener or
   * style set through either name applies to the one button.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton btnNext;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.view.View indicatorOptionThree;

  @NonNull
  public final android.view.View indicatorOptionTwo;

  @NonNull
  public final android.view.View indicatorTypeFive;

  @NonNull
  public final android.view.View indicatorTypeFour;

  @NonNull
  public final android.view.View indicatorTypeOne;

  @NonNull
  public final android.view.View indicatorTypeThree;

  @NonNull
  public final android.view.View indicatorTypeTwo;

  @NonNull
  public final android.view.View indicatorTypeZero;

  @NonNull
  public final android.view.View indicatorYes;

  @NonNull
  public final android.widget.LinearLayout layoutExtra;

  /**
   * Shared with optionThreeLayout; the two fields are never different objects.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout layoutOptionThree;

  /**
   * Shared with optionTwoLayout, assigned from the same constructor argument.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout layoutOptionTwo;

  @NonNull
  public final android.widget.LinearLayout layoutTypeFive;

  @NonNull
  public final android.widget.LinearLayout layoutTypeFour;

  @NonNull
  public final android.widget.LinearLayout layoutTypeOne;

  @NonNull
  public final android.widget.LinearLayout layoutTypeThree;

  @NonNull
  public final android.widget.LinearLayout layoutTypeTwo;

  @NonNull
  public final android.widget.LinearLayout layoutTypeZero;

  @NonNull
  public final android.widget.LinearLayout layoutTypes;

  @NonNull
  public final android.widget.LinearLayout layoutYes;

  @NonNull
  public final android.widget.TextView optionOneDetails;

  @NonNull
  public final android.widget.TextView optionOneHint;

  @NonNull
  public final android.widget.TextView optionOneLabel;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout optionOneLayout;

  @NonNull
  public final android.widget.TextView optionThreeLabel;

  @NonNull
  public final android.widget.TextView optionTwoLabel;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A nested binding rather than a single view, so its own views are reached through its fields,
   * for example progressInclude's members, not through this class.
   */
  @NonNull
  public final app.databinding.LayoutOnboardingProgressBinding progressInclude;

  /**
   * Nested binding for the included toolbar; like progressInclude it is taken ready-made and is
   * not inflated here.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvTypeLabel;

  /**
   * The type0 to type5 labels and layouts come in as arguments separate from layoutTypeZero
   * through layoutTypeFive, so this class does not link the two sets.
   */
  @NonNull
  public final android.widget.TextView type0Label;

  @NonNull
  public final android.widget.LinearLayout type0Layout;

  @NonNull
  public final android.widget.TextView type1Label;

  @NonNull
  public final android.widget.LinearLayout type1Layout;

  @NonNull
  public final android.widget.TextView type2Label;

  @NonNull
  public final android.widget.LinearLayout type2Layout;

  @NonNull
  public final android.widget.TextView type3Label;

  @NonNull
  public final android.widget.LinearLayout type3Layout;

  @NonNull
  public final android.widget.TextView type4Label;

  @NonNull
  public final android.widget.LinearLayout type4Layout;

  @NonNull
  public final android.widget.TextView type5Label;

  @NonNull
  public final android.widget.LinearLayout type5Layout;

  @NonNull
  public final android.widget.LinearLayout typeContainer;

  /**
   * Not set anywhere in this class; it is left for the subclass that implements setProgress.
   */
  protected int mProgress;

  /**
   * Like mProgress, only a subclass writes it, through its setMaxValue.
   */
  protected int mMaxValue;

  /**
   * Second name for btnNext; it is assigned after the other fields, from the btnNext argument.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton nextButton;

  /**
   * Second name for layoutOptionThree.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout optionThreeLayout;

  /**
   * Second name for layoutOptionTwo.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout optionTwoLayout;

  /**
   * The argument order must match the order the subclass passes views in, because many arguments
   * share a type; swapping two LinearLayout arguments would compile and then bind the wrong views.
   */
  protected AddHormonalContraceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton btnNext,
      android.widget.ImageView iconView,
      android.view.View indicatorOptionThree,
      android.view.View indicatorOptionTwo,
      android.view.View indicatorTypeFive,
      android.view.View indicatorTypeFour,
      android.view.View indicatorTypeOne,
      android.view.View indicatorTypeThree,
      android.view.View indicatorTypeTwo,
      android.view.View indicatorTypeZero,
      android.view.View indicatorYes,
      android.widget.LinearLayout layoutExtra,
      com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout layoutOptionThree,
      com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout layoutOptionTwo,
      android.widget.LinearLayout layoutTypeFive,
      android.widget.LinearLayout layoutTypeFour,
      android.widget.LinearLayout layoutTypeOne,
      android.widget.LinearLayout layoutTypeThree,
      android.widget.LinearLayout layoutTypeTwo,
      android.widget.LinearLayout layoutTypeZero,
      android.widget.LinearLayout layoutTypes,
      android.widget.LinearLayout layoutYes,
      android.widget.TextView optionOneDetails,
      android.widget.TextView optionOneHint,
      android.widget.TextView optionOneLabel,
      com.tormezo.menstrualcycletfapp.ui.view.SelectorLayout optionOneLayout,
      android.widget.TextView optionThreeLabel,
      android.widget.TextView optionTwoLabel,
      android.widget.ProgressBar progressBar,
      app.databinding.LayoutOnboardingProgressBinding progressInclude,
      app.databinding.ToolbarBinding toolbar,
      android.widget.TextView tvTypeLabel,
      android.widget.TextView type0Label,
      android.widget.LinearLayout type0Layout,
      android.widget.TextView type1Label,
      android.widget.LinearLayout type1Layout,
      android.widget.TextView type2Label,
      android.widget.LinearLayout type2Layout,
      android.widget.TextView type3Label,
      android.widget.LinearLayout type3Layout,
      android.widget.TextView type4Label,
      android.widget.LinearLayout type4Layout,
      android.widget.TextView type5Label,
      android.widget.LinearLayout type5Layout,
      android.widget.LinearLayout typeContainer) {
    // The superclass must be set up with the binding component, root and local field count before
    // any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.iconView = iconView;
    this.indicatorOptionThree = indicatorOptionThree;
    this.indicatorOptionTwo = indicatorOptionTwo;
    this.indicatorTypeFive = indicatorTypeFive;
    this.indicatorTypeFour = indicatorTypeFour;
    this.indicatorTypeOne = indicatorTypeOne;
    this.indicatorTypeThree = indicatorTypeThree;
    this.indicatorTypeTwo = indicatorTypeTwo;
    this.indicatorTypeZero = indicatorTypeZero;
    this.indicatorYes = indicatorYes;
    this.layoutExtra = layoutExtra;
    this.layoutOptionThree = layoutOptionThree;
    this.layoutOptionTwo = layoutOptionTwo;
    this.layoutTypeFive = layoutTypeFive;
    this.layoutTypeFour = layoutTypeFour;
    this.layoutTypeOne = layoutTypeOne;
    this.layoutTypeThree = layoutTypeThree;
    this.layoutTypeTwo = layoutTypeTwo;
    this.layoutTypeZero = layoutTypeZero;
    this.layoutTypes = layoutTypes;
    this.layoutYes = layoutYes;
    this.optionOneDetails = optionOneDetails;
    this.optionOneHint = optionOneHint;
    this.optionOneLabel = optionOneLabel;
    this.optionOneLayout = optionOneLayout;
    this.optionThreeLabel = optionThreeLabel;
    this.optionTwoLabel = optionTwoLabel;
    this.progressBar = progressBar;
    this.progressInclude = progressInclude;
    this.toolbar = toolbar;
    this.tvTypeLabel = tvTypeLabel;
    this.type0Label = type0Label;
    this.type0Layout = type0Layout;
    this.type1Label = type1Label;
    this.type1Layout = type1Layout;
    this.type2Label = type2Label;
    this.type2Layout = type2Layout;
    this.type3Label = type3Label;
    this.type3Layout = type3Layout;
    this.type4Label = type4Label;
    this.type4Layout = type4Layout;
    this.type5Label = type5Label;
    this.type5Layout = type5Layout;
    this.typeContainer = typeContainer;
    // Names other screens use for the same views.
    this.nextButton = btnNext;
    this.optionThreeLayout = layoutOptionThree;
    this.optionTwoLayout = layoutOptionTwo;
  }

  /**
   * Abstract, so how the value reaches progressBar or progressInclude is decided only in the
   * concrete subclass.
   */
  public abstract void setProgress(int progress);

  /**
   * Abstract counterpart to setProgress for the upper bound; this class does not check that
   * progress stays within it.
   */
  public abstract void setMaxValue(int maxValue);
}
