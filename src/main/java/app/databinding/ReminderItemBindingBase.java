/*
 * Holds the three views of list_item_reminder, a switch, a title and a value text, and inflates
 * that layout without a parent. Each view is also exposed under a second name: switchReminder is
 * reminderSwitch, tvPillName is title, and tvPillTimes is value.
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
 * Base binding for the list_item_reminder layout.
 */
public abstract class ReminderItemBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat reminderSwitch;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView value;

  /**
   * Same object as reminderSwitch, so checking it through either name changes the one switch.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchReminder;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.TextView tvPillTimes;

  /**
   * Same object as title; tvPillTimes above is value, not title.
   */
  @NonNull
  public final android.widget.TextView tvPillName;

  protected ReminderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat reminderSwitch,
      android.widget.TextView title,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reminderSwitch = reminderSwitch;
    this.title = title;
    this.value = value;
    // Names the screens use for the same views.
    this.switchReminder = reminderSwitch;
    this.tvPillTimes = value;
    this.tvPillName = title;
  }

  @NonNull
  public static ReminderItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReminderItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false; the caller adds getRoot(), for example as a list row.
    return ViewDataBinding.<ReminderItemBindingBase>inflateInternal(inflater, R.layout.list_item_reminder, null, false, component);
  }
}
