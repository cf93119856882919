/*
 * Abstract data binding base for a calendar screen layout. The constructor takes views that a
 * concrete subclass has already looked up and keeps each one in a public final field, so callers
 * use typed fields instead of searching the view tree. Subclasses supply setYear and setMonth,
 * which store the displayed period and refresh whatever depends on it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;

public abstract class CycleCalendarBinding extends ViewDataBinding {

  public final NRoundSidedButton actionButton;
  public final CalendarView calendarView;
  public final ImageView previousArrow;
  public final ImageView nextArrow;
  public final ProgressBar progressBar;
  public final TextView monthLabel;
  public final LinearLayout weekdayLayout;
  public final LinearLayout dayLayout;
  public final LinearLayout footerLayout;
  /** The name the calendar screens use for actionButton. */
  public final NRoundSidedButton nextButton;
  /** The root, as VerifyDueDateActivity names it. */
  public final LinearLayout contentLayout;
  /**
   * These bound variables are left to the implementing subclass, whose setters decide how values
   * are stored and when views refresh.
   */
  protected int year;
  protected int month;

  protected CycleCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRoundSidedButton actionButton, CalendarView calendarView, ImageView previousArrow,
      ImageView nextArrow, ProgressBar progressBar, TextView monthLabel,
      LinearLayout weekdayLayout, LinearLayout dayLayout, LinearLayout footerLayout,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.calendarView = calendarView;
    this.previousArrow = previousArrow;
    this.nextArrow = nextArrow;
    this.progressBar = progressBar;
    this.monthLabel = monthLabel;
    this.weekdayLayout = weekdayLayout;
    this.dayLayout = dayLayout;
    this.footerLayout = footerLayout;
    // nextButton and actionButton point to the same object, so a listener or state set through one
    // name is seen through the other.
    this.nextButton = actionButton;
    this.contentLayout = rootLayout;
  }

  public abstract void setYear(int year);

  public abstract void setMonth(int month);
}
