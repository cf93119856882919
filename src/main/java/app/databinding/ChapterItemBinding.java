/*
 * Holds typed references to the views of the layout_syllabus_chapter layout, plus an int index
 * variable, and offers inflate methods that build the layout and return its binding. A concrete
 * subclass implements setIndex and fills the view fields through the protected constructor, so
 * each field is set once at construction and never changes. Callers inflate first, then call
 * setIndex, then add getRoot() to a parent themselves, because inflation here never attaches the
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the layout_syllabus_chapter layout.
 */
public abstract class ChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowIcon;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.FrameLayout expandButton;

  @NonNull
  public final RatioFrameLayout indexLayout;

  @NonNull
  public final android.widget.TextView indexText;

  @NonNull
  public final android.view.View lineBottom;

  @NonNull
  public final android.view.View lineTop;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.LinearLayout topicContainer;

  /**
   * Backing value for the index variable; it stays 0 until setIndex runs, and only subclasses read
   * or write it directly.
   */
  protected int mIndex;

  /**
   * The arguments after _localFieldCount must come in this exact order, because each one goes into
   * the field of the same name; swapping two views of the same type, such as lineBottom and
   * lineTop, would still compile but bind the wrong view.
   */
  protected ChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowIcon,
      android.widget.TextView descriptionText,
      android.view.View divider,
      android.widget.FrameLayout expandButton,
      RatioFrameLayout indexLayout,
      android.widget.TextView indexText,
      android.view.View lineBottom,
      android.view.View lineTop,
      android.widget.TextView titleText,
      android.widget.LinearLayout topicContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.expandButton = expandButton;
    this.indexLayout = indexLayout;
    this.indexText = indexText;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.titleText = titleText;
    this.topicContainer = topicContainer;
  }

  public abstract void setIndex(int index);

  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; the overload below does the actual inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater does not apply the root's XML layout
    // parameters, so the caller must supply them when it adds the view to a container.
    return ViewDataBinding.<ChapterItemBinding>inflateInternal(inflater, R.layout.layout_syllabus_chapter, null, false, component);
  }
}
