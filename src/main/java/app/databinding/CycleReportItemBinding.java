/*
 * Holds the three views of the list_item_cycle_report layout and four layout variables: a cycle
 * number, start and end times in milliseconds, and a pregnancy flag. Callers inflate the layout,
 * set the variables through the abstract setters and attach the root themselves.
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
 * Base binding for the list_item_cycle_report layout.
 */
public abstract class CycleReportItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cycleText;

  @NonNull
  public final android.widget.ImageView iconDownload;

  @NonNull
  public final android.widget.TextView periodText;

  /**
   * Until its setter runs, each variable keeps the Java default: 0 for the number and the two
   * times, and false for the flag.
   */
  protected int mCycleNumber;

  /**
   * The times are long millisecond values; an int would overflow after about 24.8 days' worth of
   * milliseconds.
   */
  protected long mStartDayMillis;

  protected long mEndDayMillis;

  protected boolean mHasPregnancy;

  protected CycleReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cycleText,
      android.widget.ImageView iconDownload,
      android.widget.TextView periodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleText = cycleText;
    this.iconDownload = iconDownload;
    this.periodText = periodText;
  }

  public abstract void setCycleNumber(int cycleNumber);

  public abstract void setStartDayMillis(long startDayMillis);

  public abstract void setEndDayMillis(long endDayMillis);

  public abstract void setHasPregnancy(boolean hasPregnancy);

  @NonNull
  public static CycleReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CycleReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and no layout
    // parameters from the XML until the caller adds it to a container.
    return ViewDataBinding.<CycleReportItemBinding>inflateInternal(inflater, R.layout.list_item_cycle_report, null, false, component);
  }
}
