/*
 * Holds seven CycleWeekCalendarCellView references, dayCell1 to dayCell7, for the
 * layout_calendar_week_home layout. inflate adds the default binding component and calls
 * inflateWithComponent, which inflates with no parent and returns the detached binding. Code that
 * fills the cells addresses them by field, so the numbering of the fields is the only order the
 * binding offers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.home.CycleWeekCalendarCellView;
import com.tormezo.trocandofraldas.R;

public abstract class CycleWeekHomeBinding extends ViewDataBinding {
  @NonNull
  public final CycleWeekCalendarCellView dayCell1;

  @NonNull
  public final CycleWeekCalendarCellView dayCell2;

  @NonNull
  public final CycleWeekCalendarCellView dayCell3;

  @NonNull
  public final CycleWeekCalendarCellView dayCell4;

  @NonNull
  public final CycleWeekCalendarCellView dayCell5;

  @NonNull
  public final CycleWeekCalendarCellView dayCell6;

  @NonNull
  public final CycleWeekCalendarCellView dayCell7;

  /**
   * Cells are passed and stored in numeric order, so dayCellN always holds the Nth cell argument;
   * a caller that loops over the week must follow this same order.
   */
  protected CycleWeekHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CycleWeekCalendarCellView dayCell1, CycleWeekCalendarCellView dayCell2,
      CycleWeekCalendarCellView dayCell3, CycleWeekCalendarCellView dayCell4,
      CycleWeekCalendarCellView dayCell5, CycleWeekCalendarCellView dayCell6,
      CycleWeekCalendarCellView dayCell7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayCell1 = dayCell1;
    this.dayCell2 = dayCell2;
    this.dayCell3 = dayCell3;
    this.dayCell4 = dayCell4;
    this.dayCell5 = dayCell5;
    this.dayCell6 = dayCell6;
    this.dayCell7 = dayCell7;
  }

  @NonNull
  public static CycleWeekHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleWeekHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller adds the returned root, reached through
    // getRoot(), to its own container.
    return ViewDataBinding.<CycleWeekHomeBinding>inflateInternal(inflater, R.layout.layout_calendar_week_home, null, false, component);
  }
}
