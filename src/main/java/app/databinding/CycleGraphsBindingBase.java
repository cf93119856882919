/*
 * Gives typed access to the activity_generate_cycle_report_pdf layout: three duration graph views,
 * the list that holds them, a legend view, a value view, a horizontal and a nested scroll view,
 * and a layout of average values. Most views are kept under two names, one taken from the layout
 * ids and one used by the screens, and both names point to the same object. A subclass supplies
 * the nine views in argument order, and every field is final.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_generate_cycle_report_pdf layout.
 */
public abstract class CycleGraphsBindingBase extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView cycleDurationGraph;

  @NonNull
  public final android.widget.LinearLayout cycleDurationGraphList;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView ovulationDurationGraph;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView periodDurationGraph;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.LinearLayout cycleDurationContainer;

  @NonNull
  public final android.widget.LinearLayout averageCycleLayout;

  @NonNull
  public final android.widget.HorizontalScrollView graphContainer;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView graphLegendView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView graphValueView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView averageCycleDaysView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView averagePeriodView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView averageOvulationView;

  /**
   * The arguments come in a different order from the fields. The legend, value, horizontal scroll
   * and average-values views arrive under layout-id names such as graphicalCycleLegendView but are
   * stored only under the screen names.
   */
  protected CycleGraphsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout avgCycleValuesView,
      com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView cycleDurationGraph,
      android.widget.LinearLayout cycleDurationGraphList,
      com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView graphicalCycleLegendView,
      com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView graphicalCycleValueView,
      android.widget.HorizontalScrollView horizontalScrollView,
      com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.OvulationDurationView ovulationDurationGraph,
      com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.PeriodDurationView periodDurationGraph,
      androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleDurationGraph = cycleDurationGraph;
    this.cycleDurationGraphList = cycleDurationGraphList;
    this.ovulationDurationGraph = ovulationDurationGraph;
    this.periodDurationGraph = periodDurationGraph;
    this.scrollView = scrollView;
    // Names the screens use for the same views.
    this.cycleDurationContainer = cycleDurationGraphList;
    this.averageCycleLayout = avgCycleValuesView;
    this.graphContainer = horizontalScrollView;
    this.graphLegendView = graphicalCycleLegendView;
    this.graphValueView = graphicalCycleValueView;
    // Each duration graph can be reached twice: averageCycleDaysView is cycleDurationGraph,
    // averagePeriodView is periodDurationGraph and averageOvulationView is ovulationDurationGraph,
    // so a change made through one name shows through the other.
    this.averageCycleDaysView = cycleDurationGraph;
    this.averagePeriodView = periodDurationGraph;
    this.averageOvulationView = ovulationDurationGraph;
  }
}
