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
 * Base binding for the activity_generate_cycle_report_pdf layout.
 */
public abstract class CycleGraphsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout avgCycleValuesView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports.CycleDurationView cycleDurationGraph;

  @NonNull
  public final android.widget.LinearLayout cycleDurationGraphList;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView graphicalCycleLegendView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView graphicalCycleValueView;

  @NonNull
  public final android.widget.HorizontalScrollView horizontalScrollView;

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
    this.avgCycleValuesView = avgCycleValuesView;
    this.cycleDurationGraph = cycleDurationGraph;
    this.cycleDurationGraphList = cycleDurationGraphList;
    this.graphicalCycleLegendView = graphicalCycleLegendView;
    this.graphicalCycleValueView = graphicalCycleValueView;
    this.horizontalScrollView = horizontalScrollView;
    this.ovulationDurationGraph = ovulationDurationGraph;
    this.periodDurationGraph = periodDurationGraph;
    this.scrollView = scrollView;
    // Names the screens use for the same views.
    this.cycleDurationContainer = cycleDurationGraphList;
    this.averageCycleLayout = avgCycleValuesView;
    this.graphContainer = horizontalScrollView;
    this.graphLegendView = graphicalCycleLegendView;
    this.graphValueView = graphicalCycleValueView;
    this.averageCycleDaysView = cycleDurationGraph;
    this.averagePeriodView = periodDurationGraph;
    this.averageOvulationView = ovulationDurationGraph;
  }

  @NonNull
  public static CycleGraphsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleGraphsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CycleGraphsBindingBase>inflateInternal(inflater, R.layout.activity_generate_cycle_report_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static CycleGraphsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleGraphsBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CycleGraphsBindingBase>inflateInternal(inflater, R.layout.activity_generate_cycle_report_pdf, null, false, component);
  }
}
