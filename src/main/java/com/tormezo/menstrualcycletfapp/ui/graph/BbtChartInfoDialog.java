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

import androidx.fragment.app.d_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.n_2;

import databinding.BbtChartInfoDialogBinding;
import app.formatting.DisplayUtils;

import logging.Logger;

import com.tormezo.menstrualcycletfapp.eventtracker.EventTrackerUtils;

/**
 * Content lives in plain fields set by the builder, not in arguments.
 */
public class BbtChartInfoDialog extends d_2 {
    private String title;
    private String message;
    private View customView;
    private DismissListener dismissListener;
    private boolean cancelable;

    private void onCloseClicked(final View view) {
        b2();
    }

    @Override
    public View D0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With nothing to show, it calls b2() and returns an empty View instead of inflating the
        // layout.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)
                && customView == null) {
            b2();
            return new View(A());
        }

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

        // A custom view hides the whole message container, so a message set alongside it is not
        // shown.
        if (customView != null) {
            binding.customViewContainer.addView(customView);
            binding.messageContainer.setVisibility(View.GONE);
        } else {
            binding.customViewContainer.setVisibility(View.GONE);
        }

        binding.closeButton.setOnClickListener(view -> this.onCloseClicked(view));

        // False unless the builder set it.
        l2(cancelable);
        return binding.getRoot();
    }

    @Override
    public void W0() {
        super.W0();
        // Width stays 0 when the activity is absent, and the window size is then left unchanged.
        // Otherwise it is the screen width minus 16dp per side; for example, 1080px at density 3
        // gives 984px.
        int width = 0;
        Dialog dialog = e2();

        if (dialog != null && dialog.getWindow() != null) {
            if (s() != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                s().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                width = displaymetrics.widthPixels;

                if (A() != null) {
                    width -= DisplayUtils.dpToPx(A(), 16) * 2;
                }
            }

            if (width > 0) {
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.getWindow().setBackgroundDrawableResource(com.tormezo.trocandofraldas.R.drawable.bg_dialog);
        }
        EventTrackerUtils.trackScreenByClass("BBT Chart Info Dialog", getClass());
    }

    /**
     * The listener runs before super.b2(), so it still runs when that call throws, and any
     * exception is swallowed. This method is also reached from the close button and from D0 when
     * there is nothing to show.
     */
    @Override
    public void b2() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        try {
            super.b2();
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public Dialog g2(Bundle savedInstanceState) {
        Dialog dialog = super.g2(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // With TOP gravity, y is the offset from the top: 92dp, or 250px when A() is null.
            wmlp.y = A() != null ?
                    DisplayUtils.dpToPx(A(), 92) : 250;
            dialog.getWindow().setAttributes(wmlp);
        }
        return dialog;
    }

    /**
     * Exceptions are logged and recorded, not rethrown, so the caller gets no sign that the dialog
     * did not appear.
     */
    @Override
    public void n2(n_2 manager, String tag) {
        try {
            super.n2(manager, tag);
        } catch (Exception ex) {
            DisplayUtils.logException(ex);
            Logger.recordException(ex);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static class BbtChartInfoDialogBuilder {
        private String title;
        private String message;
        private View customView;
        private DismissListener dismissListener;
        private boolean cancelable;
        private e_2 fragmentManager;

        public BbtChartInfoDialogBuilder(e_2 fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public BbtChartInfoDialog build() {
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

        /**
         * Builds a new dialog on each call and returns it even if showing failed.
         */
        public BbtChartInfoDialog show() {
            BbtChartInfoDialog dialog = build();
            dialog.n2(fragmentManager.L(), "BBT Chart Info Dialog");
            return dialog;
        }

    }
}
