/*
 * Drives one signal card's selection state. Each card holds two stacked icons, selected and
 * unselected, whose alpha values are swapped, and a title recoloured for each state. Card taps
 * toggle the state and notify the CardStateListener, unless the host reports read-only. select and
 * deselect change the look without notifying the listener. refresh reloads both tinted icons and
 * pulses whichever one is showing.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.databinding.DayInfoItemBinding;
import app.formatting.DisplayUtils;
import app.formatting.ImageBinder;

import com.tormezo.trocandofraldas.R;

public class SignalCardController {

    /**
     * The title colour while unselected; selectedTextColor is used once the card is selected.
     */
    private final int unselectedTextColor;
    private final int selectedTextColor;
    public final DayInfoItemBinding binding;
    /**
     * The card starts unselected; only showSelected and showUnselected change this flag.
     */
    private boolean selected = false;
    private CardStateListener listener;
    private int selectedTint;
    private int unselectedTint;

    public SignalCardController(DayInfoItemBinding binding, final Context context,
                               final int unselectedTint, final int selectedTint,
                               final String title, final SignalCardHost host) {
        this.binding = binding;

        final int kCornerRadiusDp = 3;
        final int cornerRadius = DisplayUtils.dpToPx(context, kCornerRadiusDp);
        this.unselectedTextColor = ContextCompat.getColor(context, R.color.text_6);
        this.selectedTextColor = ContextCompat.getColor(context, R.color.text_2);

        this.unselectedTint = unselectedTint;
        this.selectedTint = selectedTint;

        // An empty or null title hides the title view instead of leaving a blank line.
        binding.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.titleText.setText(title);

        binding.detailText.setVisibility(View.GONE);

        // The constructor shows the unselected state without animation before loading icons, so a
        // new card never flashes as selected.
        showUnselected(false);
        binding.getRoot().setOnClickListener(v -> onCardClicked(host, v));
        refresh();
    }

    /**
     * Also hides the status icon on every call, and plays the longer 400 ms pulse on the icon for
     * the current state.
     */
    public void refresh() {
        if (selected) {
            animatePulse(binding.selectedIcon, true);
        } else {
            animatePulse(binding.unselectedIcon, true);
        }
        ImageBinder.loadResourceCentered(binding.unselectedIcon, unselectedTint);
        ImageBinder.loadResourceCentered(binding.selectedIcon, selectedTint);
        binding.statusIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Not animated and does not call the listener, so it suits restoring saved state.
     */
    public void select() {
        showSelected(false);
    }

    /**
     * Only the selected icon is reloaded; the unselected tint stays as it was.
     */
    public void setSelectedTint(int selectedTint) {
        this.selectedTint = selectedTint;
        ImageBinder.loadResourceCentered(binding.selectedIcon, selectedTint);
    }

    public void setListener(CardStateListener listener) {
        this.listener = listener;
    }

    /**
     * Animated like a tap, but the listener is not called.
     */
    public void deselect() {
        showUnselected(true);
    }

    public interface CardStateListener {
        void onSelected();

        void onDeselected();
    }

    public boolean isSelected() {
        return selected;
    }

    private void onCardClicked(SignalCardHost host, View v) {
        // A null host is allowed and counts as editable.
        if (host != null && host.isReadOnly()) {
            return;
        }
        // The state flips before the listener runs, so isSelected already reports the new value
        // inside the callback.
        if (selected) {
            showUnselected(true);
            if (listener != null) {
                listener.onDeselected();
            }
        } else {
            showSelected(true);
            if (listener != null) {
                listener.onSelected();
            }
        }
    }

    private void showSelected(boolean animated) {
        if (animated) {
            // The selected icon appears almost at once (1 ms) and pulses, while showUnselected
            // fades it out over 150 ms.
            binding.selectedIcon.animate().alpha(1.0f).setDuration(1);
            binding.unselectedIcon.animate().alpha(0.0f).setDuration(1);
            animatePulse(binding.selectedIcon, false);
        } else {
            binding.selectedIcon.setAlpha(1.0f);
            binding.unselectedIcon.setAlpha(0.0f);
        }
        binding.titleText.setTextColor(selectedTextColor);
        binding.selectionIndicator.setVisibility(View.VISIBLE);
        selected = true;
    }

    private void showUnselected(boolean animated) {
        if (animated) {
            binding.unselectedIcon.animate().alpha(1.0f).setDuration(1);
            binding.selectedIcon.animate().alpha(0.0f).setDuration(150);
        } else {
            binding.unselectedIcon.setAlpha(1.0f);
            binding.selectedIcon.setAlpha(0.0f);
        }

        binding.titleText.setTextColor(unselectedTextColor);
        binding.selectionIndicator.setVisibility(View.INVISIBLE);
        selected = false;
    }

    private void animatePulse(ImageView img, boolean big) {
        // Scales from 90% to full size around the view's centre; fill-after keeps the final full
        // size in place.
        ScaleAnimation pulseAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setFillAfter(true);
        pulseAnimation.setDuration(big ? 400 : 150);
        img.startAnimation(pulseAnimation);
    }
}
