/*
 * Holds the views of layout_menu_syllabus_chapter_topic: an index frame, a label, a title and two
 * line views above and below. Several fields are second names for the same objects: layoutIndex is
 * indexLayout, tvTitle is title, and tvIndex is label. lineTop and lineBottom exist only under
 * those names. A single bound variable, mLabelText, is set through the abstract setLabelText, and
 * the inflate overloads build the binding from the layout without a parent.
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
 * Base binding for the layout_menu_syllabus_chapter_topic layout.
 */
public abstract class ProgressLineItemBindingBase extends ViewDataBinding {
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout indexLayout;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Same object as indexLayout.
   */
  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout layoutIndex;

  /**
   * Taken from progressLineViewBottom; no other field refers to this view.
   */
  @NonNull
  public final android.view.View lineBottom;

  @NonNull
  public final android.view.View lineTop;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null is a legal value here; it starts null until setLabelText stores one.
   */
  @Nullable
  protected String mLabelText;

  // Names the screens use for the same views.
  @NonNull
  public final android.widget.TextView tvIndex;

  /**
   * The two line views come between label and title in the parameter list, so subclasses must keep
   * that order even though the fields are assigned differently.
   */
  protected ProgressLineItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout indexLayout,
      android.widget.TextView label,
      android.view.View progressLineViewBottom,
      android.view.View progressLineViewTop,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexLayout = indexLayout;
    this.label = label;
    this.title = title;
    // Names the screens use for the same views.
    this.layoutIndex = indexLayout;
    this.lineBottom = progressLineViewBottom;
    this.lineTop = progressLineViewTop;
    this.tvTitle = title;
    this.tvIndex = label;
  }

  /**
   * Nullable argument; the subclass decides how the text reaches the views and when to rebind.
   */
  public abstract void setLabelText(@Nullable String labelText);

  @NonNull
  public static ProgressLineItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressLineItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds getRoot() to its own container.
    return ViewDataBinding.<ProgressLineItemBindingBase>inflateInternal(inflater, R.layout.layout_menu_syllabus_chapter_topic, null, false, component);
  }
}
