/*
 * Shows a dialog with no title bar, pinned near the top of the screen, that collects free text and
 * passes the trimmed text to caller callbacks. Callers configure it through the nested
 * InputDialogBuilder, which resolves string resources against an activity and copies each setting
 * into a new fragment's fields. onCreateView binds those fields to the layout and routes each
 * click to a handler that gives the fragment and the trimmed input to the matching listener.
 * Window placement is split: onCreateDialog sets gravity and vertical offset, and onStart sets
 * width and background. Each call to dismiss() notifies the optional DismissListener first.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tormezo.trocandofraldas.R;

import logging.Logger;

import app.databinding.DialogInputBinding;
import app.formatting.DisplayUtils;

public class InputDialogFragment extends DialogFragment {

    /**
     * Settings live only in these fields, assigned by InputDialogBuilder.build, and nothing here
     * puts them in the arguments bundle, so an instance the framework recreates holds null strings
     * and false flags.
     */
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private boolean singleLine;
    private String hint;
    private InputListener positiveListener;
    private InputListener negativeListener;
    private InputListener closeListener;
    private DismissListener dismissListener;
    /**
     * Applied through setCancelable at the end of onCreateView, and false unless assigned.
     */
    private boolean cancelable;

    /**
     * The handler receives the fragment itself along with the text, so it can call dismiss on it
     * or leave it open.
     */
    public static interface InputListener {

        void onInput(InputDialogFragment dialog, String text);
    }

    public static interface DismissListener {

        void onDismiss();
    }

    /**
     * Trims leading and trailing whitespace, so "  abc \n" yields "abc" and input made only of
     * spaces yields an empty string.
     */
    private String getInputText(DialogInputBinding binding) {
        return binding.inputField.getText().toString().trim();
    }

    /**
     * Bound to iconView: the close listener, if any, runs first with the current text, and the
     * dialog is then dismissed in every case, which also fires the DismissListener.
     */
    private void onCloseClick(DialogInputBinding binding, View v) {

        if (closeListener != null) {
            closeListener.onInput(this, getInputText(binding));
        }
        dismiss();
    }

    /**
     * With a listener set, the dialog stays open and the listener decides whether to call dismiss,
     * for example after checking the text; with no listener, the click only closes the dialog.
     */
    private void onPositiveClick(DialogInputBinding binding, View v) {

        if (positiveListener != null) {
            positiveListener.onInput(this, getInputText(binding));
        } else {
            dismiss();
        }
    }

    private void onNegativeClick(DialogInputBinding binding, View v) {

        if (negativeListener != null) {
            negativeListener.onInput(this, getInputText(binding));
        }
        dismiss();
    }

    private static void showKeyboard(DialogInputBinding binding) {

        DisplayUtils.showSoftKeyboard(binding.inputField);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With neither title nor message there is nothing to show, so the dialog is dismissed at
        // once and an empty View is returned in place of the inflated layout.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            // must specify at least title or message
            dismiss();
            return new View(getContext());
        }

        DialogInputBinding binding = DialogInputBinding.inflate(inflater, container, false);

        // Each optional text below follows the same rule: a non-empty string is set on its view,
        // otherwise the view is GONE and takes no space; the title goes into hintView.
        if (!TextUtils.isEmpty(title)) {
            // title
            binding.hintView.setText(title);
        } else {
            binding.hintView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            // The message text is shown by cancelButton.
            binding.cancelButton.setText(message);
        } else {
            binding.cancelButton.setVisibility(View.GONE);
        }

        // The close icon is wired in every case, so even a dialog with no buttons can be closed.
        binding.iconView.setOnClickListener(v -> onCloseClick(binding, v));

        if (!TextUtils.isEmpty(positiveText)) {
            // positive button
            binding.messageView.setText(positiveText);
            // Positive text and its handler go on messageView; with no text the view is hidden and
            // gets no handler.
            binding.messageView.setOnClickListener(v -> onPositiveClick(binding, v));
        } else {
            binding.messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            // negative button
            binding.titleView.setText(negativeText);
            // Negative text and its handler go on titleView.
            binding.titleView.setOnClickListener(v -> onNegativeClick(binding, v));
        } else {
            binding.titleView.setVisibility(View.GONE);
        }

        // This replaces the field's whole input type with plain text without suggestions.
        binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Must follow setInputType: setSingleLine adjusts the multi-line flag of the input type,
        // and a later setInputType call would overwrite that.
        binding.inputField.setSingleLine(singleLine);

        if (!TextUtils.isEmpty(hint)) {
            // The hint is drawn by confirmButton rather than set as the EditText's own hint; with
            // no hint, the button keeps the text the layout gives it.
            binding.confirmButton.setText(hint);
        }

        binding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts as a hint: confirmButton shows only while the field is empty, and INVISIBLE
                // rather than GONE keeps its space so the layout does not shift once typing
                // starts.
                binding.confirmButton.setVisibility(s.length() > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // Posted 500 ms later on the main thread because at this point the view is not yet
        // attached to the shown window.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> showKeyboard(binding), 500);

        setCancelable(cancelable);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Before the dialog or its window exists nothing can be sized, so the layout is left
        // alone.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        // Example: if the display is 1080 pixels wide and dpToPx returns 42 for 16 dp, the width
        // is 1080 - 84 = 996, a margin on each side.
        int width = 0;
        if (getActivity() != null){
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
            if (getContext() != null) {
                width -= 2 * DisplayUtils.dpToPx(getContext(), 16);
            }
        }
        // A width of 0, when there is no activity, keeps the window's own width; WRAP_CONTENT lets
        // the height follow the content.
        if (width > 0) {
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }

    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // requestFeature has to come before the dialog's content is set, which is why it is
            // done here and not in onStart.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Vertical offset from the top edge: 92 dp converted to pixels, or a fixed 250 pixels
            // when there is no context.
            wmlp.y = getContext() != null ? DisplayUtils.dpToPx(getContext(), 92) : 250;
            dialog.getWindow().setAttributes(wmlp);

        }

        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {

        // An exception from super.show, such as the IllegalStateException a fragment transaction
        // commit throws after the host's state is saved, is reported and logged instead of
        // propagating, so the dialog simply does not appear.
        try {
            super.show(manager, tag);

        } catch (Exception e) {

            DisplayUtils.reportException(e);
            logging.Logger.logException(e);
        }
    }

    public static class InputDialogBuilder {

        /**
         * Used to resolve string resources and, in showDialog, to reach the support
         * FragmentManager; it must be non-null before any resource setter or showDialog runs.
         */
        private AppCompatActivity activity;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private boolean singleLine;
        private String hint;
        private InputListener positiveListener;
        private InputListener negativeListener;
        private InputListener closeListener;
        private DismissListener dismissListener;
        private boolean cancelable;

        public InputDialogBuilder(AppCompatActivity activity) {
            this.activity = activity;
        }

        /**
         * Each call makes a new fragment from the builder's current values, so one builder can
         * produce several dialogs that share the same listener objects.
         */
        public InputDialogFragment build() {
            InputDialogFragment dialog = new InputDialogFragment();
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.negativeText = negativeText;
            dialog.singleLine = singleLine;
            dialog.hint = hint;
            dialog.positiveListener = positiveListener;
            dialog.negativeListener = negativeListener;
            dialog.closeListener = closeListener;
            dialog.dismissListener = dismissListener;
            dialog.cancelable = cancelable;
            return dialog;
        }

        public InputDialogBuilder setCloseListener(InputListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public InputDialogBuilder setHint(int hintRes) {
            // Resource ids are resolved at once with getString, so an invalid id throws here
            // rather than when the dialog is shown.
            this.hint = activity.getString(hintRes);
            return this;
        }

        public InputDialogBuilder setSingleLine(boolean singleLine) {
            this.singleLine = singleLine;
            return this;
        }

        public InputDialogBuilder setMessageRes(int messageRes) {
            this.message = activity.getString(messageRes);
            return this;
        }

        /**
         * The only setter that takes a literal string; a null or empty message hides cancelButton.
         */
        public InputDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public InputDialogBuilder setNegativeButton(int negativeTextRes, InputListener negativeListener) {
            this.negativeText = activity.getString(negativeTextRes);
            this.negativeListener = negativeListener;
            return this;
        }

        public InputDialogBuilder setPositiveButton(int positiveTextRes, InputListener positiveListener) {
            this.positiveText = activity.getString(positiveTextRes);
            this.positiveListener = positiveListener;
            return this;
        }

        public InputDialogBuilder setTitle(int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        /**
         * Shows the dialog under the tag "InputDialog" and returns the fragment even when show
         * swallowed an exception and nothing appeared.
         */
        public InputDialogFragment showDialog() {
            InputDialogFragment dialog = build();
            dialog.show(activity.getSupportFragmentManager(), "InputDialog");
            return dialog;
        }
    }

}
