/*
 * Typed holder for layout_cycle_view_pregnancy_chance, which holds four TextViews: title,
 * percentage, note and description. Each view also has a second name set from the same constructor
 * argument. Both inflate paths use no parent, so the caller attaches the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

public abstract class PregnancyChanceBinding extends ViewDataBinding {
@NonNull
public final TextView description;

@NonNull
public final TextView note;

@NonNull
public final TextView percentage;

@NonNull
public final TextView title;
// Names the screens use for the same views.
@NonNull
public final TextView cycleDayText;

@NonNull
public final TextView chanceText;

@NonNull
public final TextView warningText;

@NonNull
public final TextView ovulationDayText;

protected PregnancyChanceBinding(Object _bindingComponent,View _root,int _localFieldCount,TextView description,TextView note,TextView percentage,TextView title) {
super(_bindingComponent, _root, _localFieldCount);
this.description = description;
this.note = note;
this.percentage = percentage;
this.title = title;
// cycleDayText is title, chanceText is percentage, warningText is note and ovulationDayText is
// description. All four arguments share one type, so their position alone decides which view each
// name gets.
this.cycleDayText = title;
this.chanceText = percentage;
this.warningText = note;
this.ovulationDayText = description;
}
@NonNull
public static PregnancyChanceBinding inflate(@NonNull LayoutInflater inflater) {
return PregnancyChanceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
@Deprecated
public static PregnancyChanceBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cycle_view_pregnancy_chance, null, false, component);
}
}
