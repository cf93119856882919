/*
 * Holds the back button, calendar view, submit button and title of the pregnancy end date layout,
 * plus factories that inflate it into a new binding. The three-argument inflate supplies the
 * default binding component and forwards to the four-argument form, which calls
 * ViewDataBinding.inflateInternal with the layout resource.
 */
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
 * Base binding for the activity_select_pregnancy_end_date layout.
 */
public abstract class CalendarDateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.tormezo.flexiblelistcalendar.CalendarView calendarView;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton submitButton;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The superclass is set up before the four view fields are stored.
   */
  protected CalendarDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      com.tormezo.flexiblelistcalendar.CalendarView calendarView,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton submitButton,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.calendarView = calendarView;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  /**
   * Usual entry point; the default component is filled in for the caller.
   */
  @NonNull
  public static CalendarDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation for both overloads; kept for callers with their own component.
   */
  @Deprecated
  @NonNull
  public static CalendarDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the root view.
    return ViewDataBinding.<CalendarDateBinding>inflateInternal(inflater, R.layout.activity_select_pregnancy_end_date, root, attachToRoot, component);
  }
}
