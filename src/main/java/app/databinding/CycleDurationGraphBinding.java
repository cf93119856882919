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
 * Base binding for the activity_cycle_duration_graph layout.
 */
public abstract class CycleDurationGraphBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionAddPeriodPeriods;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView cycleDurationGraph;

  @NonNull
  public final android.widget.LinearLayout cycleDurationGraphList;

  @NonNull
  public final android.widget.LinearLayout layoutCycleDuration;

  @NonNull
  public final android.widget.LinearLayout layoutOvulationDuration;

  @NonNull
  public final android.widget.LinearLayout layoutPeriodDuration;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView ovulationDurationGraph;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView periodDurationGraph;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView cycleDurationView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView ovulationDurationView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView periodDurationView;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.LinearLayout cycleBarsLayout;

  @NonNull
  public final android.widget.TextView logPeriodButton;

  protected CycleDurationGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionAddPeriodPeriods,
      com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView cycleDurationGraph,
      android.widget.LinearLayout cycleDurationGraphList,
      android.widget.LinearLayout layoutCycleDuration,
      android.widget.LinearLayout layoutOvulationDuration,
      android.widget.LinearLayout layoutPeriodDuration,
      com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView ovulationDurationGraph,
      com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView periodDurationGraph,
      app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddPeriodPeriods = actionAddPeriodPeriods;
    this.cycleDurationGraph = cycleDurationGraph;
    this.cycleDurationGraphList = cycleDurationGraphList;
    this.layoutCycleDuration = layoutCycleDuration;
    this.layoutOvulationDuration = layoutOvulationDuration;
    this.layoutPeriodDuration = layoutPeriodDuration;
    this.ovulationDurationGraph = ovulationDurationGraph;
    this.periodDurationGraph = periodDurationGraph;
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.cycleDurationView = cycleDurationGraph;
    this.ovulationDurationView = ovulationDurationGraph;
    this.periodDurationView = periodDurationGraph;
    this.cycleBarsLayout = cycleDurationGraphList;
    this.logPeriodButton = actionAddPeriodPeriods;
  }

  @NonNull
  public static CycleDurationGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleDurationGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CycleDurationGraphBinding>inflateInternal(inflater, R.layout.activity_cycle_duration_graph, root, attachToRoot, component);
  }

  @NonNull
  public static CycleDurationGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleDurationGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CycleDurationGraphBinding>inflateInternal(inflater, R.layout.activity_cycle_duration_graph, null, false, component);
  }
}
