/*
 * Binding for a theme selection dialog with three theme buttons, each with a selected-state
 * background and image, plus save and close actions. Views are passed to the superclass in its
 * parameter order. The only bound expression loads the bg_watercolor drawable into the watercolor
 * theme's selected image. That load runs on every pass whose flags include 0x1, which covers
 * construction and each invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.formatting.ImageBinder;
import com.tormezo.trocandofraldas.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ThemeSelectionBinding extends DialogSelectThemeBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    includes = null;
    viewsWithIds = new android.util.SparseIntArray();
    // Slots 0 and 1 have no id entry and are found by their tags: slot 0 is the root, and slot 1
    // is the image view passed last to the superclass.
    viewsWithIds.put(R.id.title, 2);
    viewsWithIds.put(R.id.message, 3);
    viewsWithIds.put(R.id.themeTender, 4);
    viewsWithIds.put(R.id.bgSelectedThemeTender, 5);
    viewsWithIds.put(R.id.imageSelectedThemeTender, 6);
    viewsWithIds.put(R.id.themeActive, 7);
    viewsWithIds.put(R.id.bgSelectedThemeActive, 8);
    viewsWithIds.put(R.id.imageSelectedThemeActive, 9);
    viewsWithIds.put(R.id.themeWatercolor, 10);
    viewsWithIds.put(R.id.bgSelectedThemeWatercolor, 11);
    viewsWithIds.put(R.id.imageSelectedThemeWatercolor, 12);
    viewsWithIds.put(R.id.actionSave, 13);
    viewsWithIds.put(R.id.actionClose, 14);
  }
  private long dirtyFlags = -1L;

  public ThemeSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The fifteen slots are the root at 0, the tagged image at 1 and thirteen id-mapped views at 2
    // to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  private ThemeSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[14]
      , (TextView) bindings[13]
      , (android.view.View) bindings[8]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[11]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[12]
      , (TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[0]
      , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[7]
      , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[4]
      , (com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButton) bindings[10]
      , (TextView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      );
    this.rootLayout.setTag(null);
    // Its tag is cleared because executeBindings writes to this view.
    this.imageSelectedThemeWatercolor.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag used here, since there are no local fields; executeBindings tests the
      // same bit.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // watercolor preview image is only set on the first bind
        {
          android.widget.ImageView view = imageSelectedThemeWatercolor;
          // The drawable is resolved against the image view's own context, so that context's theme
          // applies. Whatever getDrawable returns is passed to ImageBinder.loadDrawable as is.
          android.graphics.drawable.Drawable imageview_srcDrawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.bg_watercolor);

          ImageBinder.loadDrawable(view, imageview_srcDrawable);
        }
    }
  }
}
