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
 * Base binding for the activity_log_period_calendar layout.
 */
public abstract class CalendarBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonBack;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton buttonSave;

  @NonNull
  public final com.tormezo.flexiblelistcalendar.CalendarView calendarView;

  protected CalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView buttonBack,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton buttonSave,
      com.tormezo.flexiblelistcalendar.CalendarView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.calendarView = calendarView;
  }

  @NonNull
  public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarBinding2>inflateInternal(inflater, R.layout.activity_log_period_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarBinding2>inflateInternal(inflater, R.layout.activity_log_period_calendar, null, false, component);
  }
}
