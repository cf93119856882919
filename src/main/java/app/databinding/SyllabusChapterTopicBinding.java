/*
 * Abstract binding for a syllabus chapter-topic row. It stores the looked-up views as public final
 * fields and declares a description variable whose setter a subclass implements. The static
 * inflate helpers build it from layout_syllabus_chapter_topic without a parent, so the caller must
 * attach the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.view.RatioFrameLayout;
import com.tormezo.trocandofraldas.R;

public abstract class SyllabusChapterTopicBinding extends ViewDataBinding {

  public final TextView descriptionView;
  public final RatioFrameLayout indexLayout;
  public final TextView chapterLabel;
  public final View progressLineBottom;
  public final View progressLineTop;
  public final TextView titleView;
  protected String description;

  protected SyllabusChapterTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, RatioFrameLayout indexLayout, TextView chapterLabel,
      View progressLineBottom, View progressLineTop, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.indexLayout = indexLayout;
    this.chapterLabel = chapterLabel;
    this.progressLineBottom = progressLineBottom;
    this.progressLineTop = progressLineTop;
    this.titleView = titleView;
  }

  public abstract void setDescription(String description);

  public static SyllabusChapterTopicBinding inflate(LayoutInflater inflater) {
    // Delegates with whatever default component has been set through DataBindingUtil, which is
    // null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyllabusChapterTopicBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent and attach set to false, the result is a detached tree whose root is not
    // added to any view.
    return (SyllabusChapterTopicBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_syllabus_chapter_topic, null, false, component);
  }
}
