/*
 * Holds the views of a calendar day panel showing body signals and offers inflate factories that
 * create the panel with no parent. The constructor stores five arguments under their layout names,
 * then stores every argument under one of the names the screens use. Several arguments, such as
 * date, dataLayout and fabAddDayRecord, are kept only under those names. All fields are final, so
 * the mapping is fixed once the constructor returns.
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
 * Base binding for the layout_cal_added_day_body_signals layout.
 */
public abstract class CalendarAddedDayBodySignalsBinding extends ViewDataBinding {
  /**
   * Same view as closeButton.
   */
  @NonNull
  public final android.widget.FrameLayout actionClose;

  @NonNull
  public final android.widget.TextView cycleDay;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.view.View rightEndShadow;

  /**
   * Same view as editContainer; both come from the rootLayout argument.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.FrameLayout closeButton;

  @NonNull
  public final android.widget.TextView cycleDayView;

  @NonNull
  public final android.widget.TextView dateView;

  @NonNull
  public final android.widget.FrameLayout editContainer;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.ImageView arrowView;

  @NonNull
  public final android.widget.FrameLayout editButton;

  @NonNull
  public final android.widget.LinearLayout emptyView;

  @NonNull
  public final android.widget.LinearLayout touchArea;

  /**
   * Holds the dataLayout argument; there is no field named dataLayout.
   */
  @NonNull
  public final android.widget.FrameLayout bbtView;

  @NonNull
  public final android.widget.LinearLayout symptomView;

  /**
   * Holds the leftEndShadow argument; no field keeps that argument's own name.
   */
  @NonNull
  public final android.view.View mucusView;

  /**
   * Twelve arguments, seven of them kept only under other names, so matching the caller's order
   * matters most for those.
   */
  protected CalendarAddedDayBodySignalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout actionClose,
      android.widget.TextView cycleDay,
      android.widget.FrameLayout dataLayout,
      android.widget.TextView date,
      android.widget.FrameLayout fabAddDayRecord,
      android.widget.LinearLayout hintLogDayInfo,
      android.widget.ImageView iconArrowRight,
      android.widget.LinearLayout layoutAllBodySignals,
      android.view.View leftEndShadow,
      android.widget.LinearLayout mainLayout,
      android.view.View rightEndShadow,
      android.widget.FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.cycleDay = cycleDay;
    this.mainLayout = mainLayout;
    this.rightEndShadow = rightEndShadow;
    this.rootLayout = rootLayout;
    // Names the screens use for the same views.
    this.closeButton = actionClose;
    this.cycleDayView = cycleDay;
    this.dateView = date;
    this.editContainer = rootLayout;
    this.arrowView = iconArrowRight;
    this.editButton = fabAddDayRecord;
    this.emptyView = hintLogDayInfo;
    // touchArea and mainLayout are the same view, so a touch listener set on one is set on both
    // names.
    this.touchArea = mainLayout;
    this.bbtView = dataLayout;
    this.symptomView = layoutAllBodySignals;
    this.mucusView = leftEndShadow;
  }

  /**
   * Inflates without a parent, so the root layout's own layout attributes are not applied until
   * the caller adds the view to a container.
   */
  @NonNull
  public static CalendarAddedDayBodySignalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attach, so only the returned binding holds the new view tree.
   */
  @Deprecated
  @NonNull
  public static CalendarAddedDayBodySignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarAddedDayBodySignalsBinding>inflateInternal(inflater, R.layout.layout_cal_added_day_body_signals, null, false, component);
  }
}
