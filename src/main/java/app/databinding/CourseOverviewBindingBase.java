/*
 * Presents the views of the layout_menu_course_overview layout. mainLayout, rootLayout and
 * shadowView keep their own names, while the action, icon and chapters views are exposed only
 * under the names the screens use. The subclass constructor must pass nine views in the listed
 * order, and each is stored once in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the layout_menu_course_overview layout.
 */
public abstract class CourseOverviewBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final com.tormezo.menstrualcycletfapp.ui.view.ShadowView shadowView;

  // Names ChapterActivity uses for the same views.
  @NonNull
  public final android.widget.LinearLayout btnAllCourses;

  @NonNull
  public final android.widget.LinearLayout btnCourseOverview;

  @NonNull
  public final android.widget.ImageView ivAllCourses;

  @NonNull
  public final android.widget.ImageView ivCourseOverview;

  @NonNull
  public final android.widget.ImageView ivTableOfContent;

  @NonNull
  public final android.widget.LinearLayout layoutChapters;

  @NonNull
  public final android.widget.LinearLayout layoutMenuPanel;

  /**
   * The argument names differ from the field names, so the mapping shows only in the assignments
   * below; for example, chaptersLayout ends up in layoutChapters and iconTableContent in
   * ivTableOfContent.
   */
  protected CourseOverviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout actionAllCourses,
      android.widget.LinearLayout actionCourseOverview,
      android.widget.LinearLayout chaptersLayout,
      android.widget.ImageView iconAllCourses,
      android.widget.ImageView iconCourseOverview,
      android.widget.ImageView iconTableContent,
      android.widget.LinearLayout mainLayout,
      android.widget.RelativeLayout rootLayout,
      com.tormezo.menstrualcycletfapp.ui.view.ShadowView shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.shadowView = shadowView;
    // Names the screens use for the same views.
    this.btnAllCourses = actionAllCourses;
    this.btnCourseOverview = actionCourseOverview;
    this.ivAllCourses = iconAllCourses;
    this.ivCourseOverview = iconCourseOverview;
    this.ivTableOfContent = iconTableContent;
    this.layoutChapters = chaptersLayout;
    // mainLayout is exposed twice, so layoutMenuPanel and mainLayout are the same LinearLayout.
    this.layoutMenuPanel = mainLayout;
  }
}
