/*
 * Declares typed fields for every view with an id in the activity_course_detail layout. Two
 * included layouts, courseHeader and toolbar, are held as their own bindings rather than as plain
 * views. A subclass passes all seven objects through the constructor, which stores each one once
 * in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_course_detail layout.
 */
public abstract class CourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout chapterContainer;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * The included list_item_course layout, reached as a CourseItemBinding so that its inner views,
   * such as title and progress, are available through it.
   */
  @NonNull
  public final app.databinding.CourseItemBinding courseHeader;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView descTitleText;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton startButton;

  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  protected CourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout chapterContainer,
      android.widget.LinearLayout contentLayout,
      app.databinding.CourseItemBinding courseHeader,
      android.widget.TextView descText,
      android.widget.TextView descTitleText,
      com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton startButton,
      app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterContainer = chapterContainer;
    this.contentLayout = contentLayout;
    this.courseHeader = courseHeader;
    this.descText = descText;
    this.descTitleText = descTitleText;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }
}
