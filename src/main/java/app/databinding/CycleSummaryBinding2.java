/*
 * Abstract holder for a summary screen with two navigation icons and thirteen text views, plus a
 * totalSteps integer that a subclass binds through setTotalSteps. It declares no inflate method or
 * layout, so instances come only from a subclass constructor that supplies every view once; the
 * final fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CycleSummaryBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textCount;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconPrevious;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textMessage;

  /**
   * Value last handed to setTotalSteps; because the setter is abstract, storing it here and
   * scheduling a rebind are left to the subclass.
   */
  protected int mTotalSteps;

  /**
   * Fifteen view parameters, thirteen of them TextView, in an order unrelated to the fields;
   * swapping two TextView arguments still compiles and puts the wrong view behind a field name.
   */
  protected CycleSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconNext, ImageView iconPrevious, TextView textTitle, TextView textDate,
      TextView textStart, TextView textEnd, TextView textCount, TextView textHint,
      TextView textSubtitle, TextView textDetail, TextView textFooter, TextView textMessage,
      TextView textValue, TextView textNote, TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCount = textCount;
    this.iconNext = iconNext;
    this.iconPrevious = iconPrevious;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textDate = textDate;
    this.textValue = textValue;
    this.textNote = textNote;
    this.textStart = textStart;
    this.textEnd = textEnd;
    this.textHint = textHint;
    this.textStatus = textStatus;
    this.textDetail = textDetail;
    this.textFooter = textFooter;
    this.textMessage = textMessage;
  }

  public abstract void setTotalSteps(int totalSteps);
}
