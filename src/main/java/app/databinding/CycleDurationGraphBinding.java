/*
 * Gives typed access to the activity_cycle_duration_graph layout: three duration graph views, the
 * list container that holds them, an action text view and an included toolbar. Each graph is
 * stored under two names, such as cycleDurationGraph and cycleDurationView, and both refer to one
 * view. The subclass passes nine objects in the listed order, and they are fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_cycle_duration_graph layout.
 */
public abstract class CycleDurationGraphBinding extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView cycleDurationGraph;

  @NonNull
  public final android.widget.LinearLayout cycleDurationGraphList;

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

  /**
   * The arguments come in a different order from the fields, so a new view must be inserted at the
   * matching position; only the views assigned below become fields.
   */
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
    this.cycleDurationGraph = cycleDurationGraph;
    this.cycleDurationGraphList = cycleDurationGraphList;
    this.ovulationDurationGraph = ovulationDurationGraph;
    this.periodDurationGraph = periodDurationGraph;
    this.toolbar = toolbar;
    // Names the screens use for the same views.
    this.cycleDurationView = cycleDurationGraph;
    this.ovulationDurationView = ovulationDurationGraph;
    this.periodDurationView = periodDurationGraph;
    // cycleBarsLayout is the same LinearLayout as cycleDurationGraphList, and logPeriodButton is
    // the TextView passed as actionAddPeriodPeriods.
    this.cycleBarsLayout = cycleDurationGraphList;
    this.logPeriodButton = actionAddPeriodPeriods;
  }
}
