/*
 * Holds the calendar screen's views as public final fields, so callers can reach the month header,
 * save button, calendar, radio button, icon, progress bar and title without looking them up. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * before it stores each view. The two abstract setters leave it to a concrete subclass to decide
 * how a sync state and a selected month value reach those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class CalendarScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout monthHeader;

  @NonNull
  public final NRoundSidedButton saveButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RadioButton selectionRadio;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  protected int selectedYear;

  protected int selectedMonth;

  protected CalendarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout monthHeader, NRoundSidedButton saveButton, CalendarView calendarView,
      RadioButton selectionRadio, ImageView icon, ProgressBar progressBar, TextView title,
      FrameLayout frameLayout, LinearLayout containerLayout) {
    // The superclass must be set up first, since it records the root view and sizes its observer
    // slots from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.monthHeader = monthHeader;
    this.saveButton = saveButton;
    this.calendarView = calendarView;
    this.selectionRadio = selectionRadio;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Each concrete subclass decides how the int is stored and which views it refreshes.
   */
  public abstract void setSyncState(int syncState);

  public abstract void setSelectedMonthValue(int selectedMonthValue);
}
