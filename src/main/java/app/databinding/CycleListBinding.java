/*
 * Abstract holder for the cycle list screen's views: a content area, a list container, a
 * download-all action with its icon, a progress bar and an included toolbar binding. It has no
 * inflate methods; CycleListBindingImpl fills the fields from the view array mapped from its root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CycleListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionDownloadAll;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout cycleListLayout;

  @NonNull
  public final ImageView iconDownloadAll;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Included layout exposed as its own binding, so its views are reached through toolbar's fields
   * rather than directly.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected CycleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionDownloadAll, LinearLayout contentLayout, LinearLayout cycleListLayout,
      ImageView iconDownloadAll, ProgressBar progressBar, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDownloadAll = actionDownloadAll;
    this.contentLayout = contentLayout;
    this.cycleListLayout = cycleListLayout;
    this.iconDownloadAll = iconDownloadAll;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
