/*
 * Holds a toolbar's icon and title, and exposes each of them under several extra field names that
 * all refer to those same two view objects. The constructor stores the icon and title once per
 * name, so screens written against different names share one ImageView and one TextView. The
 * LinearLayout passed as container is accepted, but no field holds it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  // Names the screens use for the same two views.
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView textTitle;

  // Names the screens use for the same views.
  @NonNull
  public final ImageView firstText;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView title) {
    // As with every binding, the superclass is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    // backButton, btnBack and iconBack are the same ImageView as icon, so changing visibility or
    // listeners through any of them affects the one view.
    this.backButton = icon;
    this.btnBack = icon;
    this.iconBack = icon;
    // All four title aliases point to the same TextView as title, so text set through one shows
    // under every name.
    this.titleText = title;
    this.titleView = title;
    this.tvTitle = title;
    this.textTitle = title;
    // firstText is typed as ImageView and holds the icon view, not the title.
    this.firstText = icon;
  }
}
