/*
 * Holds the close button and ViewPager of the activity_image_gallery layout as final fields. A
 * subclass sets them once through the protected constructor, which takes the two views in that
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_image_gallery layout.
 */
public abstract class CoursePagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected CoursePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.viewPager = viewPager;
  }
}
