/*
 * Abstract holder exposing a title TextView and a container LinearLayout of an info layout, both
 * set once by a subclass constructor and never changed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Four view arguments in layout order; three are TextView, so their positions around
   * layoutContainer must stay as they are.
   */
  protected InfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, TextView textNote, LinearLayout layoutContainer, TextView textSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.layoutContainer = layoutContainer;
  }
}
