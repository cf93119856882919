/*
 * Shows a dialog anchored near the top of the screen with an optional title, message and custom
 * view, created through the nested builder, which copies its values straight into the fragment's
 * fields. onCreateDialog places the window 92dp below the top, onCreateView inflates the binding
 * and hides each empty part, and onStart stretches the window to the screen width less 16dp per
 * side and sets its background. The close button and the nothing-to-show path both end in
 * dismiss(), which calls the listener first and swallows framework errors, and show() logs
 * failures instead of throwing.
 */
package com.tormezo.menstrualcycletfapp.ui.graph;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding.BbtChartInfoDialogBinding;
import app.formatting.DisplayUtils;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;

public class BbtChartInfoDialog extends DialogFragment {
    /**
     * These five fields are filled only by the builder's build(), not from arguments; with no
     * builder setters called they stay null or false.
     */
    private String title;
    private String message;
    private View customView;
    private DismissListener dismissListener;
    private boolean cancelable;

    private void onCloseClicked(final View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With nothing to show, it calls dismiss() and returns an empty View instead of inflating the
        // layout.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)
                && customView == null) {
            // This goes through the overridden dismiss() below, so the dismiss listener still
            // fires even though nothing was shown.
            dismiss();
            return new View(getContext());
        }

        // The root is not attached here (false); the fragment attaches the returned view itself.
        BbtChartInfoDialogBinding binding = BbtChartInfoDialogBinding.inflate(inflater, container, false);
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.messageView.setText(message);
        } else {
            binding.messageView.setVisibility(View.GONE);
        }

        // When a custom view is set, the whole message container is hidden, so a message given
        // alongside it is set on messageView but never seen.
        if (customView != null) {
            binding.customViewContainer.addView(customView);
            binding.messageContainer.setVisibility(View.GONE);
        } else {
            binding.customViewContainer.setVisibility(View.GONE);
        }

        binding.closeButton.setOnClickListener(view -> this.onCloseClicked(view));

        // The builder's flag is applied here, so a dialog built without setCancelable(true) cannot
        // be cancelled, because boolean fields default to false.
        setCancelable(cancelable);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width stays 0 when there is no activity, and the later check then leaves the window's
        // layout width as it was.
        int width = 0;
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            if (getActivity() != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                width = displaymetrics.widthPixels;

                if (getContext() != null) {
                    // 16dp of margin on each side; with a 1080px-wide screen and 16dp equal to
                    // 48px, the width becomes 1080 - 96 = 984px.
                    width -= DisplayUtils.dpToPx(getContext(), 16) * 2;
                }
            }

            // This also skips the layout call if the margins ever exceed the screen width and the
            // result is zero or negative.
            if (width > 0) {
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.getWindow().setBackgroundDrawableResource(com.tormezo.trocandofraldas.R.drawable.bg_dialog);
        }
        // This runs on every onStart, so the screen is tracked again each time the dialog becomes
        // visible.
        EventTrackerUtils.trackScreenByClass("BBT Chart Info Dialog", getClass());
    }

    /**
     * The listener runs before super.dismiss(), so it still runs when that call throws, and any
     * exception is swallowed. This method is also reached from the close button and from onCreateView when
     * there is nothing to show.
     */
    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        try {
            super.dismiss();
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature must come before any content is set on the window, which is why it is
            // done here on the freshly created dialog rather than in onStart.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // With TOP gravity, y is the offset from the top: 92dp, or 250px when getContext() is null.
            wmlp.y = getContext() != null ?
                    DisplayUtils.dpToPx(getContext(), 92) : 250;
            dialog.getWindow().setAttributes(wmlp);
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception from the framework's show (for example a commit attempted after state
            // was saved) is logged and recorded instead of crashing the caller.
            super.show(manager, tag);
        } catch (Exception ex) {
            DisplayUtils.logException(ex);
            Logger.recordException(ex);
        }
    }

    /**
     * Called from dismiss() before the dialog is actually torn down.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public static class BbtChartInfoDialogBuilder {
        private String title;
        private String message;
        private View customView;
        private DismissListener dismissListener;
        /**
         * Defaults to false, so dialogs are not cancellable unless setCancelable(true) is called.
         */
        private boolean cancelable;
        /**
         * Despite the name, this holds the activity; show() obtains its support fragment manager
         * from it.
         */
        private FragmentActivity fragmentManager;

        public BbtChartInfoDialogBuilder(FragmentActivity fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public BbtChartInfoDialog build() {
            // A new fragment is created on each call, so calling build() twice yields two
            // independent dialogs.
            BbtChartInfoDialog dialog = new BbtChartInfoDialog();
            dialog.title = this.title;
            dialog.message = this.message;
            dialog.customView = this.customView;
            dialog.dismissListener = this.dismissListener;
            dialog.cancelable = this.cancelable;
            return dialog;
        }

        public BbtChartInfoDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BbtChartInfoDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public BbtChartInfoDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BbtChartInfoDialogBuilder setCustomView(final View customView) {
            this.customView = customView;
            return this;
        }

        public BbtChartInfoDialog show() {
            BbtChartInfoDialog dialog = build();
            // Every dialog from this builder uses the same tag, so a lookup by tag finds whichever
            // one the fragment manager returns first.
            dialog.show(fragmentManager.getSupportFragmentManager(), "BBT Chart Info Dialog");
            return dialog;
        }

    }
}
