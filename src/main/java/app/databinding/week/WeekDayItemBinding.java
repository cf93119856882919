/*
 * Abstract data-binding base for one day card of the pregnancy week page. It holds thirteen typed
 * views and six protected state fields. The constructor only stores the views; the state fields
 * are never written in this class. Storing them and refreshing the views is left to the subclass
 * setters, so each caller sets the values it needs before the card is shown.
 */
package app.databinding.week;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.tormezo.pregnancytracker.ui.view.RoundRectCornerImageView;

/**
 * Base for one day card of the pregnancy week page. The six variables are set through the abstract
 * setters and read by the subclass when it binds.
 */
public abstract class WeekDayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout contentHolder;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RoundRectCornerImageView thumbnailView;

  @NonNull
  public final RoundRectCornerImageView photoView;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Space imageSpacer;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout playButton;

  /**
   * The four int fields and highlighted keep Java's defaults, 0 and false, until their setters
   * run. A card bound without setDayIndex or setTrimester sees 0 for them.
   */
  protected int dayIndex;

  protected int dayCount;

  protected boolean highlighted;

  protected int weeksLeft;

  protected int trimester;

  /**
   * Nullable: a subclass reading weekDay must handle a card with no day data, which is also the
   * state before setWeekDay is called.
   */
  @Nullable
  protected WeekPage.WeekDay weekDay;

  /**
   * The thirteen views arrive in one positional list. Several share a type, the TextViews, the two
   * RoundRectCornerImageViews and the FrameLayouts, so a wrong order still compiles but binds the
   * wrong view.
   */
  protected WeekDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, LinearLayout contentHolder, FrameLayout imageHolder, View dividerView,
      TextView descriptionView, RoundRectCornerImageView thumbnailView,
      RoundRectCornerImageView photoView, FrameLayout imageFrame, TextView buttonView,
      LinearLayout container, Space imageSpacer, TextView subtitleView, FrameLayout playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.contentHolder = contentHolder;
    this.imageHolder = imageHolder;
    this.dividerView = dividerView;
    this.descriptionView = descriptionView;
    this.thumbnailView = thumbnailView;
    this.photoView = photoView;
    this.imageFrame = imageFrame;
    this.buttonView = buttonView;
    this.container = container;
    this.imageSpacer = imageSpacer;
    this.subtitleView = subtitleView;
    this.playButton = playButton;
  }

  /**
   * Abstract, so this class does nothing on its own when a value is set; each setter's effect,
   * storing the value and refreshing the card, is entirely the subclass's.
   */
  public abstract void setDayIndex(int dayIndex);

  public abstract void setDayCount(int dayCount);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setWeeksLeft(int weeksLeft);

  public abstract void setTrimester(int trimester);

  public abstract void setWeekDay(@Nullable WeekPage.WeekDay weekDay);
}
