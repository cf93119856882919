/*
 * Abstract holder for the cycles screen: a ViewPager2, an included bottom navigation bar inside
 * its container, an included splash screen inside a FrameLayout, and a loader made of a Lottie
 * animation and a text view. A second set of fields gives the same objects other names. The
 * constructor fills both sets from one argument each, so for example header and splashScreen are
 * always the same SplashScreenBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CyclesScreenBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationBarBinding bottomNavigation;

  @NonNull
  public final TextView cycleLoaderText;

  @NonNull
  public final LottieAnimationView cycleLoadingAnimationView;

  @NonNull
  public final LinearLayout cyclesLoaderLayout;

  @NonNull
  public final LinearLayout bottomNavigationContainer;

  @NonNull
  public final FrameLayout splashScreenContainer;

  @NonNull
  public final SplashScreenBinding splashScreen;

  @NonNull
  public final ViewPager2 viewPager;
  // Names MainActivity uses for the same views.
  @NonNull
  public final FrameLayout layoutLoading;
  @NonNull
  public final SplashScreenBinding header;
  @NonNull
  public final LottieAnimationView animationLoading;
  @NonNull
  public final LinearLayout layoutConfiguring;
  @NonNull
  public final TextView textConfiguring;
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Eight arguments in the same order as the first field block; the two LinearLayout arguments and
   * the FrameLayout sit side by side, so keep them in place when editing.
   */
  protected CyclesScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationBarBinding bottomNavigation, TextView cycleLoaderText,
      LottieAnimationView cycleLoadingAnimationView, LinearLayout cyclesLoaderLayout,
      LinearLayout bottomNavigationContainer, FrameLayout splashScreenContainer, SplashScreenBinding splashScreen,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.cycleLoaderText = cycleLoaderText;
    this.cycleLoadingAnimationView = cycleLoadingAnimationView;
    this.cyclesLoaderLayout = cyclesLoaderLayout;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.splashScreenContainer = splashScreenContainer;
    this.splashScreen = splashScreen;
    this.viewPager = viewPager;
    // Alias mapping: layoutLoading is the splash container, layoutConfiguring the loader layout
    // and layoutContent the bottom navigation container; viewPager and bottomNavigation have no
    // alias.
    this.layoutLoading = splashScreenContainer;
    this.header = splashScreen;
    this.animationLoading = cycleLoadingAnimationView;
    this.layoutConfiguring = cyclesLoaderLayout;
    this.textConfiguring = cycleLoaderText;
    this.layoutContent = bottomNavigationContainer;
  }
}
