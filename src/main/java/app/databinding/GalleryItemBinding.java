/*
 * Gives typed access to the caption TextView and the PhotoView of the layout_image_gallery layout,
 * and inflates that layout without a parent. Two fields hold an object under a second name:
 * captionText is the same TextView as caption, and imageView is the PhotoView passed in as
 * photo_view.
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
 * Base binding for the layout_image_gallery layout.
 */
public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView caption;

  @NonNull
  public final android.widget.TextView captionText;

  // Names the screens use for the same views.
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView imageView;

  /**
   * Only two views come in. captionText reuses caption rather than holding a separate view, so
   * hiding captionText also hides caption.
   */
  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView caption,
      com.github.chrisbanes.photoview.PhotoView photo_view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    // Names the screens use for the same views.
    this.captionText = caption;
    this.imageView = photo_view;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.layout_image_gallery, null, false, component);
  }
}
