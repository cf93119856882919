/*
 * Builds a DialogFragment prompt whose content lives in plain fields that the nested builder fills
 * before show. onCreateView maps the title, message and actions onto the shared alert layout and
 * hides each piece whose text is empty. Every action tap goes through onAction, which sets
 * actionChosen so that onDismiss can tell an action apart from any other closing. The static
 * fitWindow and withoutTitle helpers size the window and strip its title, and DialogHelper uses
 * them too.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tormezo.trocandofraldas.R;

import app.databinding.AlertDialogBinding;
import app.formatting.DisplayUtils;

/**
 * Prompt dialog (layout dialog_alert) with a title, a message and up to three actions. Unlike
 * DialogHelper, every action leaves closing to its listener (an action without a listener just
 * closes), and the dialog is cancelable. Configured only through AppDialogBuilder; the values are
 * not kept across a recreation, after which the dialog closes itself.
 */
public class AppDialog extends DialogFragment {

    private String title;
    private String message;
    private String positiveText;
    private String neutralText;
    private String negativeText;
    private OnClickListener positiveListener;
    private OnClickListener neutralListener;
    private OnClickListener negativeListener;
    private OnClickListener dismissListener;
    private OnClickListener cancelListener;
    private OnClickListener closeListener;
    /**
     * Set before any action listener runs, so a dismiss made from inside that listener already
     * counts as a chosen action and the dismiss listener stays silent. It is never reset, so once
     * set it holds for the rest of the dialog's life.
     */
    private boolean actionChosen;

    public interface OnClickListener {

        void onClick(AppDialog dialog);
    }

    /**
     * Shared by all three actions, so the positive, negative and neutral buttons behave the same
     * way.
     */
    private void onAction(OnClickListener listener) {
        actionChosen = true;
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    /**
     * Unlike the actions, the close icon always dismisses after its listener and leaves
     * actionChosen false, so a dismiss listener, if set, also runs.
     */
    private void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.onClick(this);
        }
        dismiss();
    }

    /**
     * An empty or null text hides the view and attaches no click handler. Otherwise a tap goes
     * through onAction with the given listener, which may be null.
     */
    private void bindAction(TextView view, String text, OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        view.setOnClickListener(v -> onAction(listener));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // There is nothing to show, which is also the state after a recreation because the fields
        // start null. The dialog closes at once and hands back a blank view so the fragment still
        // has one while it is being dismissed.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            dismiss();
            return new View(getContext());
        }

        // Field names of the binding versus the ids of dialog_alert: extraText=title,
        // positiveText=message, titleText=actionNegative, messageText=actionPositive,
        // firstButtonLayout=layoutActions, icon=actionClose.
        AlertDialogBinding binding = AlertDialogBinding.inflate(inflater, container, false);

        if (!TextUtils.isEmpty(title)) {
            binding.extraText.setText(title);
        } else {
            binding.extraText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.positiveText.setText(message);
        } else {
            binding.positiveText.setVisibility(View.GONE);
        }
        // The two extra message texts and the custom view area of the shared layout are not used
        // by this dialog.
        binding.negativeText.setVisibility(View.GONE);
        binding.neutralText.setVisibility(View.GONE);
        binding.secondButtonLayout.setVisibility(View.GONE);

        bindAction(binding.messageText, positiveText, positiveListener);
        bindAction(binding.titleText, negativeText, negativeListener);

        // The layout has no neutral action of its own; it goes into the actions row under the
        // other two, styled as the negative one.
        if (!TextUtils.isEmpty(neutralText)) {
            TextView neutral = new TextView(inflater.getContext());
            // The view is built in code, so padding, text size, colour and gravity are all set by
            // hand; the padding is 12 dp, converted to pixels, on every side.
            int padding = DisplayUtils.dpToPx(inflater.getContext(), 12);
            neutral.setPadding(padding, padding, padding, padding);
            neutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            neutral.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.text_black_light2));
            neutral.setGravity(Gravity.CENTER_VERTICAL);
            bindAction(neutral, neutralText, neutralListener);
            binding.firstButtonLayout.addView(neutral);
        } else {
            binding.firstButtonLayout.setVisibility(View.GONE);
        }

        // The icon shows only when something listens for a close, either a close listener or a
        // dismiss listener. Without either it is hidden, and back press or an outside tap can
        // still close the dialog because cancelable stays at its default.
        binding.icon.setVisibility(closeListener != null || dismissListener != null ? View.VISIBLE : View.GONE);
        binding.icon.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, when the dialog's window exists and the fragment is attached to
        // an activity.
        fitWindow(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog gets its content, which is why it
        // is done here on the freshly created dialog.
        return withoutTitle(super.onCreateDialog(savedInstanceState));
    }

    /**
     * The app's dialog window: screen width less 16 dp per side, the dialog background. Also used
     * by DialogHelper.
     */
    static void fitWindow(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // Width stays 0 without an activity. A result of 0 or below leaves the window's layout
        // untouched, while the background is still applied. Example: on a 1080 px wide screen,
        // with dpToPx giving 48 px for 16 dp, the width is 1080 - 96 = 984 px.
        int width = 0;
        if (fragment.getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels - 2 * DisplayUtils.dpToPx(fragment.getActivity(), 16);
        }
        if (width > 0) {
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    /**
     * Returns the same dialog, so callers can wrap super.onCreateDialog in one expression; a
     * dialog without a window comes back unchanged.
     */
    static Dialog withoutTitle(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel from back press or an outside tap also dismisses the dialog. Since no action
        // was chosen, the dismiss listener runs after this as well.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onClick(this);
        }
    }

    /**
     * The dismiss listener hears only closings without a chosen action.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!actionChosen && dismissListener != null) {
            dismissListener.onClick(this);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any exception from the fragment transaction is reported and logged rather than passed
        // on, so the caller gets no signal that nothing is shown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            DisplayUtils.reportException(e);
            logging.Logger.logException(e);
        }
    }

    /**
     * Each builder owns exactly one AppDialog, created with it; every setter writes into that
     * instance and returns the builder for chaining.
     */
    public static class AppDialogBuilder {

        private final FragmentActivity activity;
        private final AppDialog dialog = new AppDialog();

        public AppDialogBuilder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * String resources are resolved at once through the activity, so the dialog holds plain
         * text.
         */
        public AppDialogBuilder setTitle(int titleRes) {
            dialog.title = activity.getString(titleRes);
            return this;
        }

        public AppDialogBuilder setMessage(int messageRes) {
            dialog.message = activity.getString(messageRes);
            return this;
        }

        public AppDialogBuilder setPositiveButton(int textRes, OnClickListener listener) {
            dialog.positiveText = activity.getString(textRes);
            dialog.positiveListener = listener;
            return this;
        }

        public AppDialogBuilder setNeutralButton(int textRes, OnClickListener listener) {
            dialog.neutralText = activity.getString(textRes);
            dialog.neutralListener = listener;
            return this;
        }

        public AppDialogBuilder setNegativeButton(int textRes, OnClickListener listener) {
            dialog.negativeText = activity.getString(textRes);
            dialog.negativeListener = listener;
            return this;
        }

        /**
         * Heard on any closing not caused by an action, including the close icon and a cancel.
         */
        public AppDialogBuilder setOnDismissListener(OnClickListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        public AppDialogBuilder setOnCancelListener(OnClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        /**
         * Adapter for callers that do not need the dialog argument; passing null clears the cancel
         * listener.
         */
        public AppDialogBuilder setOnCancelListener(Runnable listener) {
            dialog.cancelListener = listener != null ? d -> listener.run() : null;
            return this;
        }

        /**
         * Runs when the close icon is tapped, before the dialog closes.
         */
        public AppDialogBuilder setOnCloseListener(OnClickListener listener) {
            dialog.closeListener = listener;
            return this;
        }

        /**
         * Shown under the tag AppDialog through the activity's support fragment manager; the same
         * instance is returned whether or not showing succeeded.
         */
        public AppDialog show() {
            dialog.show(activity.getSupportFragmentManager(), "AppDialog");
            return dialog;
        }
    }
}
