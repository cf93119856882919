/*
 * Holds direct references to the views of the cycle graph screen: toolbar icons and titles,
 * previous and next cycle buttons, the legend and value graph views inside a horizontal scroll
 * view, and the nested bottom navigation bar binding. A concrete subclass finds these views and
 * passes them to the protected constructor, which stores them in final fields so screens can read
 * them without view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleLegendView;
import com.tormezo.menstrualcycletfapp.ui.graph.GraphicalCycleValueView;

public abstract class CycleGraphBinding extends ViewDataBinding {
  public final ImageView actionInfoIcon;

  public final ImageView nextCycleButton;

  public final ImageView previousCycleButton;

  /**
   * A binding of its own rather than a view, so its views are reached through it, and it keeps its
   * own pending-binding state.
   */
  public final BottomNavigationBarBinding bottomNavigationBar;

  public final LinearLayout graphLayout;

  public final GraphicalCycleLegendView legendView;

  public final GraphicalCycleValueView valueView;

  public final HorizontalScrollView scrollView;

  public final ImageView backIcon;

  public final TextView currentCycleSubtitle;

  public final TextView currentCycleText;

  public final TextView titleText;

  protected CycleGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionInfoIcon, ImageView nextCycleButton, ImageView previousCycleButton,
      BottomNavigationBarBinding bottomNavigationBar, LinearLayout graphLayout,
      GraphicalCycleLegendView legendView, GraphicalCycleValueView valueView,
      HorizontalScrollView scrollView, ImageView backIcon, TextView currentCycleSubtitle,
      TextView currentCycleText, TextView titleText, LinearLayout toolbar) {
    // The superclass receives the binding component, root view and count of observed local fields
    // before the view fields are assigned; each argument is then stored in the field of the same
    // name.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionInfoIcon = actionInfoIcon;
    this.nextCycleButton = nextCycleButton;
    this.previousCycleButton = previousCycleButton;
    this.bottomNavigationBar = bottomNavigationBar;
    this.graphLayout = graphLayout;
    this.legendView = legendView;
    this.valueView = valueView;
    this.scrollView = scrollView;
    this.backIcon = backIcon;
    this.currentCycleSubtitle = currentCycleSubtitle;
    this.currentCycleText = currentCycleText;
    this.titleText = titleText;
  }
}
