/*
 * Exposes the views of the fragment_calendar layout: a CalendarView, a body-signals view, an
 * action button, a content layout and a header with an icon and two text lines. It also declares a
 * signalsVisible variable whose setter a subclass implements. The constructor assigns each
 * argument to a layout-named field and to a second alias field, so both names always refer to one
 * instance. The three-argument inflate adds the default binding component and forwards to
 * inflateWithComponent, which passes the caller's root and attach flag straight to the inflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.flexiblelistcalendar.CalendarView;
import com.tormezo.menstrualcycletfapp.ui.calendar.CalendarAddedDayBodySignalsView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton;
import com.tormezo.trocandofraldas.R;

public abstract class CalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NRoundSidedButton actionButton;

  @NonNull
  public final CalendarAddedDayBodySignalsView addedJaltaRel;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Storage for the signalsVisible variable; setSignalsVisible is abstract, so how and when the
   * value reaches the views depends on the concrete subclass.
   */
  protected boolean mSignalsVisible;

  /**
   * Parameters are positional and ordered differently from the fields. The two ImageViews and two
   * TextViews can be swapped with no compile error.
   */
  // Names CalendarFragment uses for the same views.
  @NonNull
  public final CalendarAddedDayBodySignalsView addedDayBodySignalsView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final NRoundSidedButton btnLogPeriod;

  @NonNull
  public final LinearLayout monthHeader;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * Arguments arrive in layout order, not field order: imageBack comes second, textTitle and
   * textSubtitle third and fourth, and imageIcon second to last, which is what the aliases below
   * rely on.
   */
  protected CalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NRoundSidedButton actionButton, ImageView imageBack, TextView textTitle,
      TextView textSubtitle, CalendarAddedDayBodySignalsView addedJaltaRel,
      CalendarView calendarView, ImageView imageIcon, LinearLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.addedJaltaRel = addedJaltaRel;
    this.calendarView = calendarView;
    this.imageBack = imageBack;
    this.imageIcon = imageIcon;
    this.layoutContent = layoutContent;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    // Each alias takes the same parameter as its counterpart above, so for example btnBack is
    // imageBack, btnInfo is imageIcon, tvMonth is textTitle and tvYear is textSubtitle; a view set
    // through one name changes for the other too.
    this.addedDayBodySignalsView = addedJaltaRel;
    this.btnBack = imageBack;
    this.btnInfo = imageIcon;
    this.btnLogPeriod = actionButton;
    this.monthHeader = layoutContent;
    this.tvMonth = textTitle;
    this.tvYear = textSubtitle;
  }

  public abstract void setSignalsVisible(boolean signalsVisible);

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, and root may be null.
    return ViewDataBinding.<CalendarFragmentBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }
}
