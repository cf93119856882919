/*
 * Holds the views of a bottom navigation bar with five tabs, each tab a LinearLayout with an icon.
 * The protected constructor stores each argument under its layout name and then again under second
 * names the screens use. Each tab therefore has up to three names, for example tabToday, todayTab
 * and firstTab, all pointing to one view. The bar chart tab differs: its label argument is kept
 * only as chartLabel, and it also carries a background view and a badge image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the bottom navigation bar: five tabs, each with an icon and a label.
 */
public abstract class BottomNavigationBarBinding extends ViewDataBinding {
  /**
   * Only the chart tab has a separate background view; the other tabs have none.
   */
  @NonNull
  public final android.view.View bbtChartBackground;

  /**
   * Badge image on the chart tab, held apart from iconBbtChart so the two can be changed
   * independently.
   */
  @NonNull
  public final android.widget.ImageView bbtChartBadge;

  /**
   * Same view as bottomBar.
   */
  @NonNull
  public final android.widget.LinearLayout bottomBarBackground;

  @NonNull
  public final android.widget.ImageView iconBbtChart;

  @NonNull
  public final android.widget.ImageView iconCalendar;

  @NonNull
  public final android.widget.ImageView iconMore;

  @NonNull
  public final android.widget.ImageView iconMyBaby;

  @NonNull
  public final android.widget.ImageView iconToday;

  @NonNull
  public final android.widget.LinearLayout tabBbtChart;

  @NonNull
  public final android.widget.LinearLayout tabCalendar;

  @NonNull
  public final android.widget.LinearLayout tabMore;

  @NonNull
  public final android.widget.LinearLayout tabMyBaby;

  @NonNull
  public final android.widget.LinearLayout tabToday;

  @NonNull
  public final android.widget.TextView textCalendar;

  @NonNull
  public final android.widget.TextView textMore;

  @NonNull
  public final android.widget.TextView textMyBaby;

  @NonNull
  public final android.widget.TextView textToday;

  /**
   * The fields from here on are second names; assigning through them never yields a different view
   * from the field named after the layout.
   */
  @NonNull
  public final android.widget.ImageView calendarIcon;

  @NonNull
  public final android.widget.LinearLayout calendarTab;

  @NonNull
  public final android.widget.ImageView chartIcon;

  /**
   * The only field holding the textBbtChart argument; there is no field under that argument's own
   * name.
   */
  @NonNull
  public final android.widget.TextView chartLabel;

  @NonNull
  public final android.widget.ImageView moreIcon;

  @NonNull
  public final android.widget.LinearLayout moreTab;

  @NonNull
  public final android.widget.ImageView myBabyIcon;

  @NonNull
  public final android.widget.LinearLayout myBabyTab;

  @NonNull
  public final android.widget.ImageView todayIcon;

  @NonNull
  public final android.widget.LinearLayout todayTab;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.LinearLayout firstTab;

  /**
   * The numbered tabs follow the order Today, Calendar, chart, My baby; the More tab has no
   * number.
   */
  @NonNull
  public final android.widget.LinearLayout secondTab;

  @NonNull
  public final android.widget.LinearLayout thirdTab;

  @NonNull
  public final android.widget.LinearLayout fourthTab;

  @NonNull
  public final android.widget.LinearLayout bottomBar;

  /**
   * All eighteen arguments are needed, though textBbtChart is stored only through chartLabel
   * further down.
   */
  protected BottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bbtChartBackground,
      android.widget.ImageView bbtChartBadge,
      android.widget.LinearLayout bottomBarBackground,
      android.widget.ImageView iconBbtChart,
      android.widget.ImageView iconCalendar,
      android.widget.ImageView iconMore,
      android.widget.ImageView iconMyBaby,
      android.widget.ImageView iconToday,
      android.widget.LinearLayout tabBbtChart,
      android.widget.LinearLayout tabCalendar,
      android.widget.LinearLayout tabMore,
      android.widget.LinearLayout tabMyBaby,
      android.widget.LinearLayout tabToday,
      android.widget.TextView textBbtChart,
      android.widget.TextView textCalendar,
      android.widget.TextView textMore,
      android.widget.TextView textMyBaby,
      android.widget.TextView textToday) {
    // The superclass receives the shared binding arguments before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bbtChartBackground = bbtChartBackground;
    this.bbtChartBadge = bbtChartBadge;
    this.bottomBarBackground = bottomBarBackground;
    this.iconBbtChart = iconBbtChart;
    this.iconCalendar = iconCalendar;
    this.iconMore = iconMore;
    this.iconMyBaby = iconMyBaby;
    this.iconToday = iconToday;
    this.tabBbtChart = tabBbtChart;
    this.tabCalendar = tabCalendar;
    this.tabMore = tabMore;
    this.tabMyBaby = tabMyBaby;
    this.tabToday = tabToday;
    this.textCalendar = textCalendar;
    this.textMore = textMore;
    this.textMyBaby = textMyBaby;
    this.textToday = textToday;
    // Names other screens use for the same views.
    this.calendarIcon = iconCalendar;
    this.calendarTab = tabCalendar;
    this.chartIcon = iconBbtChart;
    this.chartLabel = textBbtChart;
    this.moreIcon = iconMore;
    this.moreTab = tabMore;
    this.myBabyIcon = iconMyBaby;
    this.myBabyTab = tabMyBaby;
    this.todayIcon = iconToday;
    this.todayTab = tabToday;
    // Numbered names map by position, for example firstTab is tabToday and fourthTab is tabMyBaby,
    // so reordering these lines changes which tab each number means.
    this.firstTab = tabToday;
    this.secondTab = tabCalendar;
    this.thirdTab = tabBbtChart;
    this.fourthTab = tabMyBaby;
    this.bottomBar = bottomBarBackground;
  }
}
