/*
 * Abstract typed holder for a cycle summary view: a title, an icon and eleven value TextViews
 * named valueOne to valueEleven. A subclass supplies the views and implements setCycleDay for the
 * int kept in the protected cycleDay field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CycleSummaryBinding extends ViewDataBinding {
@NonNull
public final ImageView iconView;

@NonNull
public final TextView titleView;

@NonNull
public final TextView valueEight;

@NonNull
public final TextView valueEleven;

@NonNull
public final TextView valueFive;

@NonNull
public final TextView valueFour;

@NonNull
public final TextView valueNine;

@NonNull
public final TextView valueOne;

@NonNull
public final TextView valueSeven;

@NonNull
public final TextView valueSix;

@NonNull
public final TextView valueTen;

@NonNull
public final TextView valueThree;

@NonNull
public final TextView valueTwo;

/**
 * Holds the bound cycle day; it stays 0 until a subclass sets it.
 */
protected int cycleDay;
/**
 * Values arrive as valueOne through valueEleven in sequence after the title and icon, so swapping
 * two TextView arguments compiles but fills the wrong slots.
 */
protected CycleSummaryBinding(Object _bindingComponent,View _root,int _localFieldCount,TextView titleView,ImageView iconView,TextView valueOne,TextView valueTwo,TextView valueThree,TextView valueFour,TextView valueFive,TextView valueSix,TextView valueSeven,TextView valueEight,TextView valueNine,TextView valueTen,TextView valueEleven,TextView captionView) {
super(_bindingComponent, _root, _localFieldCount);
this.iconView = iconView;
this.titleView = titleView;
this.valueEight = valueEight;
this.valueEleven = valueEleven;
this.valueFive = valueFive;
this.valueFour = valueFour;
this.valueNine = valueNine;
this.valueOne = valueOne;
this.valueSeven = valueSeven;
this.valueSix = valueSix;
this.valueTen = valueTen;
this.valueThree = valueThree;
this.valueTwo = valueTwo;
}
public abstract void setCycleDay(int var);
}
