/*
 * Holds the back button, save button and calendar view of the period calendar layout, each set
 * once by the protected constructor after the superclass gets the shared binding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_log_period_calendar layout.
 */
public abstract class CalendarBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonBack;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton buttonSave;

  @NonNull
  public final com.tormezo.flexiblelistcalendar.CalendarView calendarView;

  /**
   * Arguments must follow the back, save, calendar order the caller passes.
   */
  protected CalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView buttonBack,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton buttonSave,
      com.tormezo.flexiblelistcalendar.CalendarView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.calendarView = calendarView;
  }
}
