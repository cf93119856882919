/*
 * Binds the cycle circle screen: navigation and info icons, a round-sided previous button, the
 * cycle circle view, a ViewPager, date texts, two side frames and a ratio image. After storing
 * each constructor argument, it points three extra fields at views it already holds, giving
 * screens a second name for them. The inflate overloads create layout_n_cycle_view detached,
 * through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tormezo.menstrualcycletfapp.ui.home.ncycleview.NCycleCircleView;
import com.tormezo.menstrualcycletfapp.ui.view.NRoundSidedButtonSmall;
import com.tormezo.menstrualcycletfapp.ui.view.RatioImageView;
import com.tormezo.trocandofraldas.R;

public abstract class NCycleViewBinding extends ViewDataBinding {
  public final ImageView actionInfoIcon;

  public final ImageView nextCycleButton;

  /**
   * Unlike nextCycleButton, which is an ImageView, this button is a NRoundSidedButtonSmall, so
   * code that treats the two arrows alike must allow for the different types.
   */
  public final NRoundSidedButtonSmall previousCycleButton;

  public final NCycleCircleView cycleCircleView;

  public final ViewPager pager;

  public final TextView dayText;

  public final TextView dateText;

  public final TextView monthText;

  public final TextView yearText;

  public final ImageView closeIcon;

  public final TextView statusText;

  public final ImageView infoIcon;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  public final RatioImageView ratioImage;

  public final ImageView backIcon;

  // Names the screens use for the same views.
  @NonNull
  public final TextView relativeDateText;

  @NonNull
  public final FrameLayout touchOverlay;

  @NonNull
  public final TextView emptyView;

  protected NCycleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionInfoIcon, ImageView nextCycleButton,
      NRoundSidedButtonSmall previousCycleButton, NCycleCircleView cycleCircleView, ViewPager pager,
      TextView dayText, TextView dateText, TextView monthText, TextView yearText,
      ImageView closeIcon, TextView statusText, ImageView infoIcon, FrameLayout leftFrame,
      FrameLayout rightFrame, RatioImageView ratioImage, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionInfoIcon = actionInfoIcon;
    this.nextCycleButton = nextCycleButton;
    this.previousCycleButton = previousCycleButton;
    this.cycleCircleView = cycleCircleView;
    this.pager = pager;
    this.dayText = dayText;
    this.dateText = dateText;
    this.monthText = monthText;
    this.yearText = yearText;
    this.closeIcon = closeIcon;
    this.statusText = statusText;
    this.infoIcon = infoIcon;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.ratioImage = ratioImage;
    this.backIcon = backIcon;
    // relativeDateText is statusText, touchOverlay is leftFrame and emptyView is yearText, as the
    // same objects. Hiding emptyView, for instance, also hides the year text, and the reverse
    // holds too.
    this.relativeDateText = statusText;
    this.touchOverlay = leftFrame;
    this.emptyView = yearText;
  }

  @NonNull
  public static NCycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default binding component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NCycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root unattached, so the caller must add
    // getRoot() to a container. Layout_ attributes on the root element are not turned into layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_n_cycle_view, null, false, component);
  }
}
