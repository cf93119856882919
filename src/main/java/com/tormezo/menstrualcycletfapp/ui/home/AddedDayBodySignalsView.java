/*
 * Shows a day's record in a panel that slides in: the formatted date as title, the notes text when
 * there are notes, and a BodySignalsPopup attached to the content area. showRecord binds a record
 * and slides in, or hides the panel when given null; touching the body or the close icon slides it
 * back out. The edit and details actions pass the record's day in milliseconds to the listener,
 * which setListener also hands to the current popup.
 */
package com.tormezo.menstrualcycletfapp.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.databinding.AddedDayBodySignalsBinding;
import app.formatting.DateFormats;

import bodysignals.BodySignalsPopup;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.trocandofraldas.R;

public class AddedDayBodySignalsView extends FrameLayout {

  private AddedDayBodySignalsBinding binding;
  private BodySignalsPopup signalsCard;
  private BodySignalsPopup.BodySignalsListener listener;
  /**
   * True from a body touch until the slide-out animation ends, so a stream of touch events starts
   * only one slide-out.
   */
  private boolean animating = false;

  public AddedDayBodySignalsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Always consumes, so touches on the footer stop there.
   */
  private static boolean consumeTouch(View v, MotionEvent event) {
    return true;
  }

  private void slideIn() {
    setVisibility(VISIBLE);
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    startAnimation(animation);
  }

  private void initViews() {
    AddedDayBodySignalsBinding bindings = AddedDayBodySignalsBinding.inflate(LayoutInflater.from(getContext()));
    binding = bindings;
    addView(bindings.getRoot());
    binding.containerLayout.setOnTouchListener((v, event) -> onBodyTouch(v, event));
    //by consuming touch we avoid touch trickling to anything below this
    binding.footerLayout.setOnTouchListener((v, event) -> consumeTouch(v, event));
  }

  /**
   * Returns false, leaving the event unconsumed even when it starts the slide-out.
   */
  private boolean onBodyTouch(View view, MotionEvent motionEvent) {
    if (!animating) {
      animating = true;
      slideOut();
    }
    return false;
  }

  private void onCloseClick(View view) {
    slideOut();
  }

  private void onEditClick(DayRecord dayRecord, View view) {
    if (listener != null) {
      listener.openJaltaRelForType(15, dayRecord.getDayInMillis());
    }
  }

  private void onDetailsClick(DayRecord dayRecord, View view) {
    if (listener != null) {
      listener.openJaltaRel(dayRecord.getDayInMillis());
    }
  }

  private void bindRecord(DayRecord record) {
    // The title formats the record's day in milliseconds as a local date through the string
    // resource.
    binding.emptyText.setText(getContext().getString(R.string.title_body_signals_home_screen, DateFormats.formatLocalDate(record.getDayInMillis())));
    binding.iconImage.setOnClickListener(v -> onCloseClick(v));
    // Null or empty notes hide the divider and notes row; the row's click listener is set only
    // when notes exist.
    if (record.getNotes() == null || record.getNotes().isEmpty()) {
      binding.divider.setVisibility(GONE);
      binding.signalsLayout.setVisibility(GONE);
    } else {
      binding.divider.setVisibility(VISIBLE);
      binding.signalsLayout.setVisibility(VISIBLE);
      binding.titleText.setText(record.getNotes().getText());
      binding.signalsLayout.setOnClickListener(v -> onEditClick(record, v));
    }
    showSignalsCard(record);
    binding.smallButton.setOnClickListener(v -> onDetailsClick(record, v));
  }

  private void showSignalsCard(DayRecord dayRecord) {
    if (dayRecord == null) {
      return;
    }
    // A new popup is built for each bound record with the listener current at that moment.
    signalsCard = new BodySignalsPopup(getContext(), dayRecord, listener);
    signalsCard.attachTo(binding.contentLayout, false);
  }

  public void slideOut() {
    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        setVisibility(GONE);
        animating = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    startAnimation(animation);
  }

  public void showRecord(DayRecord dayRecord) {
    if (dayRecord == null) {
      setVisibility(GONE);
    } else {
      // slideIn makes the view visible and starts the animation before the record's contents are
      // bound.
      slideIn();
      bindRecord(dayRecord);
    }
  }

  public void setListener(BodySignalsPopup.BodySignalsListener listener) {
    this.listener = listener;
    // A listener set before any record is shown is instead picked up when showSignalsCard builds
    // the popup.
    if (signalsCard != null) {
      signalsCard.setListener(listener);
    }
  }
}
