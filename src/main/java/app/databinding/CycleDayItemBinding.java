/*
 * Wraps the four text views of the layout_cycle_view_remaining_days layout and exposes them under
 * nine field names, several of which point to the same view. Only the constructor sets these
 * fields. The layout is inflated without a parent, so the caller must attach the root itself.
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
 * Base binding for the layout_cycle_view_remaining_days layout.
 */
public abstract class CycleDayItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cycleDay;

  @NonNull
  public final android.widget.TextView remainingDays;

  @NonNull
  public final android.widget.TextView cycleDayText;

  @NonNull
  public final android.widget.TextView labelText;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.TextView remainingText;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.TextView ovulationDayText;

  @NonNull
  public final android.widget.TextView dayLabel;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The four arguments fan out as follows: cycleDay goes to cycleDay, cycleDayText and dayLabel;
   * remainingDays to remainingDays, remainingText and countText; titleRemainingDays to labelText
   * and titleText; and warningHormonalContraception to ovulationDayText. Setting text through any
   * one of these names changes what all the names for that view show.
   */
  protected CycleDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cycleDay,
      android.widget.TextView remainingDays,
      android.widget.TextView titleRemainingDays,
      android.widget.TextView warningHormonalContraception) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleDay = cycleDay;
    this.remainingDays = remainingDays;
    // Names the screens use for the same views.
    this.cycleDayText = cycleDay;
    this.labelText = titleRemainingDays;
    this.remainingText = remainingDays;
    this.countText = remainingDays;
    this.ovulationDayText = warningHormonalContraception;
    this.dayLabel = cycleDay;
    this.titleText = titleRemainingDays;
  }

  @NonNull
  public static CycleDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CycleDayItemBinding>inflateInternal(inflater, R.layout.layout_cycle_view_remaining_days, null, false, component);
  }
}
