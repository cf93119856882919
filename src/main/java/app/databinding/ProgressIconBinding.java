/*
 * Binds a layout with three icons, a progress bar and a status text. The protected constructor
 * records the root with ViewDataBinding and stores those five views in final fields for screens to
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressIconBinding extends ViewDataBinding {
  public final ImageView leadingIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ProgressBar progressBar;

  public final TextView statusText;

  protected ProgressIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView secondIcon, FrameLayout iconFrame, ImageView thirdIcon,
      ProgressBar progressBar, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }
}
