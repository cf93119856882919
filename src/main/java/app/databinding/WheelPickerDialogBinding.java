/*
 * Abstract typed holder for a wheel picker dialog: root and content layouts, a WheelPicker, title,
 * message and hint texts, an icon, a radio button, a progress bar and a confirm button. A subclass
 * supplies the views and implements setMinValue and setMaxValue for the values kept in the
 * protected minValue and maxValue fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class WheelPickerDialogBinding extends ViewDataBinding {
@NonNull
public final NRoundSidedButton confirmButton;

@NonNull
public final ImageView iconView;

@NonNull
public final LinearLayout contentLayout;

@NonNull
public final TextView hintView;

@NonNull
public final LinearLayout rootLayout;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final TextView messageView;

@NonNull
public final WheelPicker valuePicker;

@NonNull
public final TextView titleView;

@NonNull
public final RadioButton radioButton;

/**
 * Both bounds are plain ints and stay 0 until a subclass sets them.
 */
protected int minValue;

protected int maxValue;
/**
 * The three TextViews arrive as title, message and hint at separate positions; swapping any two
 * compiles but attaches text to the wrong view.
 */
protected WheelPickerDialogBinding(Object _bindingComponent,View _root,int _localFieldCount,LinearLayout rootLayout,NRoundSidedButton confirmButton,WheelPicker valuePicker,TextView titleView,RadioButton radioButton,ImageView iconView,LinearLayout contentLayout,ProgressBar progressBar,TextView messageView,TextView hintView,FrameLayout footerLayout) {
super(_bindingComponent, _root, _localFieldCount);
this.rootLayout = rootLayout;
this.confirmButton = confirmButton;
this.valuePicker = valuePicker;
this.titleView = titleView;
this.radioButton = radioButton;
this.iconView = iconView;
this.contentLayout = contentLayout;
this.progressBar = progressBar;
this.messageView = messageView;
this.hintView = hintView;
}
public abstract void setMinValue(int var);

public abstract void setMaxValue(int var);
}
