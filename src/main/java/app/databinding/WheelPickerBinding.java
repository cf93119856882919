/*
 * Abstract binding base for a layout of three text views and three wheel pickers; its constructor
 * passes the binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;

public abstract class WheelPickerBinding extends ViewDataBinding {
  protected WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, WheelPicker firstPicker, WheelPicker secondPicker,
      TextView thirdText, WheelPicker thirdPicker) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
