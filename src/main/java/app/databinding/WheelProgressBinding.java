/*
 * Binds a layout with a round-sided action button, an icon, a progress bar, a label, and a wheel
 * picker inside a frame container. It keeps protected max and total progress values for subclasses
 * and leaves setMaxValue and setProgress to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class WheelProgressBinding extends ViewDataBinding {
  public final NRoundSidedButton actionButton;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final TextView labelText;

  public final FrameLayout pickerContainer;

  public final WheelPicker wheelPicker;

  protected int progressMax;

  protected int progressTotal;

  protected WheelProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRoundSidedButton actionButton, ImageView iconView, ProgressBar progressBar,
      TextView labelText, FrameLayout pickerContainer, WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.pickerContainer = pickerContainer;
    this.wheelPicker = wheelPicker;
  }

  /**
   * Both setters are abstract, so how they update progressMax, progressTotal or the views, and any
   * limits on their values, are set in the subclass.
   */
  public abstract void setMaxValue(int maxValue);

  public abstract void setProgress(int progress);
}
