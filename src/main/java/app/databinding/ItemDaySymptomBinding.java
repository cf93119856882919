/*
 * Lets code that expects the ItemDaySymptomBinding type use the item_day_info_symptom binding; all
 * views are held by DayInfoItemBinding.
 */
package app.databinding;

import android.view.View;

/**
 * The item_day_info_symptom binding as the day-info cards that include it see it. It adds nothing
 * to DayInfoItemBinding, so one generated class serves both names.
 */
public abstract class ItemDaySymptomBinding extends DayInfoItemBinding {
  /**
   * Passes the nine views to DayInfoItemBinding unchanged and in the same order, so each field's
   * meaning is set there.
   */
  protected ItemDaySymptomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView badge,
      android.widget.TextView detailText,
      android.widget.ImageView icon,
      android.widget.FrameLayout iconContainer,
      android.widget.TextView label,
      android.widget.ImageView selectedIcon,
      android.view.View selectionIndicator,
      android.view.View spacer,
      android.widget.TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount, badge, detailText, icon, iconContainer, label, selectedIcon, selectionIndicator, spacer, timeText);
  }
}
