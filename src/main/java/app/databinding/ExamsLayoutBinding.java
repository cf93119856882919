/*
 * Holds typed references to the views of the layout_day_info_p_simple layout and offers static
 * inflate methods that build a binding for it through the data binding library. The constructor
 * stores nine views, then points three more fields, button, examIcon and examTitle, at the same
 * objects as addButton, icon and title. Code written against either set of names therefore reaches
 * the same view. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormezo.trocandofraldas.R;

/**
 * Base binding for the layout_day_info_p_simple layout.
 */
public abstract class ExamsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addButton;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.ImageView dragHandle;

  @NonNull
  public final android.widget.LinearLayout hiddenContainer;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView removeButton;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final android.widget.ImageView examIcon;

  @NonNull
  public final android.widget.TextView examTitle;

  /**
   * Subclasses pass the views in this fixed positional order. Swapping two arguments of one type,
   * such as title and removeButton, still compiles but binds the wrong view. The base class gets
   * the component, root and local field count first, so the fields are assigned only after it
   * returns.
   */
  protected ExamsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addButton,
      androidx.cardview.widget.CardView cardView,
      android.widget.LinearLayout container,
      android.view.View divider,
      android.widget.ImageView dragHandle,
      android.widget.LinearLayout hiddenContainer,
      android.widget.ImageView icon,
      android.widget.TextView removeButton,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.cardView = cardView;
    this.container = container;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.hiddenContainer = hiddenContainer;
    this.icon = icon;
    this.removeButton = removeButton;
    this.title = title;
    // Names other screens use for the same views.
    this.button = addButton;
    this.examIcon = icon;
    this.examTitle = title;
  }

  @NonNull
  public static ExamsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamsLayoutBinding>inflateInternal(inflater, R.layout.layout_day_info_p_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ExamsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and is
    // not added to any container.
    return ViewDataBinding.<ExamsLayoutBinding>inflateInternal(inflater, R.layout.layout_day_info_p_simple, null, false, component);
  }
}
