/*
 * Exposes the views of the list_item_course layout as final fields and inflates that layout into a
 * given parent. The constructor stores each view argument in the field of the same name. It also
 * stores the time view a second time under timeText, so both names point to one TextView. Through
 * inflate, callers choose whether the new root is attached to the parent at once or added later.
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
 * Base binding for the list_item_course layout.
 */
public abstract class CourseItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.view.View badge;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final android.widget.TextView freeLabel;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.view.View progressView;

  @NonNull
  public final android.view.View statusView;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final android.widget.TextView title;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.TextView timeText;

  protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backgroundImage,
      android.view.View badge,
      androidx.cardview.widget.CardView card,
      android.widget.TextView freeLabel,
      android.widget.ImageView image,
      android.widget.TextView nameText,
      android.widget.ProgressBar progress,
      android.view.View progressView,
      android.view.View statusView,
      android.widget.TextView time,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.badge = badge;
    this.card = card;
    this.freeLabel = freeLabel;
    this.image = image;
    this.nameText = nameText;
    this.progress = progress;
    this.progressView = progressView;
    this.statusView = statusView;
    this.time = time;
    this.title = title;
    // timeText and time are the same object, so text set through one name shows through the other.
    this.timeText = time;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the parent still supplies layout parameters
    // for the root view, but the view is not added to it; with attachToRoot true it is added right
    // away.
    return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.list_item_course, root, attachToRoot, component);
  }
}
