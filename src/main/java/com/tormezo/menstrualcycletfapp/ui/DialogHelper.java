/*
 * Builds a DialogFragment that maps its plain fields onto the shared alert layout in onCreateView,
 * hiding each text or button that has nothing to show and adding an optional custom view. Taps go
 * to onPositiveClick and onNegativeClick, which mark a chosen action before calling out. onCancel
 * and onDismiss then use that flag to decide which listeners hear about a closing. Window sizing
 * and title removal come from AppDialog's static helpers, and the nested builder writes the fields
 * and then shows the fragment through the activity's support fragment manager.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import app.databinding.AlertDialogBinding;
import app.formatting.DisplayUtils;

/**
 * Message dialog (layout dialog_alert) with a title, up to three texts or a custom view, a
 * positive and a negative action and a close icon. It is configured only through DialogBuilder,
 * which sets its plain fields. They are not saved in arguments, so after the system
 * recreates the fragment they start unset, and onCreateView then dismisses it.
 */
public class DialogHelper extends DialogFragment {

    private String title;
    private String message;
    private String secondaryMessage;
    private String subMessage;
    private View customView;
    private String positiveText;
    private String negativeText;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;
    private OnClickListener cancelListener;
    private OnClickListener dismissListener;
    /**
     * onDismiss and onConfirmed are plain Runnables, separate from the OnClickListener hooks that
     * receive the dialog.
     */
    private Runnable onDismiss;
    private Runnable onConfirmed;
    /**
     * Set to true by the builder's constructor. It is applied to the fragment in onCreateView,
     * where it also decides whether the close icon shows.
     */
    private boolean cancelable;
    /**
     * Set once an action button was tapped, so the dismiss listener only hears about closings
     * without a choice (close icon, back press or outside tap).
     */
    private boolean actionChosen;

    public interface OnClickListener {

        void onClick(DialogHelper dialog);
    }

    /**
     * With a positive listener set, the dialog stays open and the listener must call dismiss
     * itself. Without a listener, the button only dismisses. onConfirmed runs after either.
     */
    private void onPositiveClick(View v) {
        // Marked before the listener runs, so a dismiss the listener triggers already counts as a
        // chosen action.
        actionChosen = true;
        if (positiveListener != null) {
            positiveListener.onClick(this);
        } else {
            dismiss();
        }
        if (onConfirmed != null) {
            onConfirmed.run();
        }
    }

    /**
     * The negative button always dismisses, after notifying its listener if one is set.
     */
    private void onNegativeClick(View v) {
        // The flag comes first, for the same reason as in onPositiveClick.
        actionChosen = true;
        if (negativeListener != null) {
            negativeListener.onClick(this);
        }
        dismiss();
    }

    /**
     * Leaves actionChosen false, so both the dismiss listener and onDismiss run.
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Null and empty text both hide the view.
     */
    private static void setTextOrHide(android.widget.TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Nothing to show (also after a recreation, which loses the fields): close at once.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message) && customView == null) {
            dismiss();
            return new View(getContext());
        }

        // The binding's field names do not follow the view ids of dialog_alert:
        // extraText=title, positiveText=message, negativeText=message2, neutralText=message3,
        // secondButtonLayout=layoutCustomView, titleText=actionNegative,
        // messageText=actionPositive, spacer=actionsMiddleSpace, icon=actionClose.
        AlertDialogBinding binding = AlertDialogBinding.inflate(inflater, container, false);

        // Each of the four texts is hidden on its own, so any of them may be missing; the early
        // return above ensures that a title, a message or a custom view exists.
        setTextOrHide(binding.extraText, title);
        setTextOrHide(binding.positiveText, message);
        setTextOrHide(binding.negativeText, secondaryMessage);
        setTextOrHide(binding.neutralText, subMessage);

        if (customView != null) {
            // A view can have only one parent, and addView fails on a view that still has one. The
            // custom view is therefore detached first, for example when it was added to an earlier
            // dialog.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            binding.secondButtonLayout.addView(customView);
        } else {
            binding.secondButtonLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            binding.messageText.setText(positiveText);
            binding.messageText.setOnClickListener(this::onPositiveClick);
        } else {
            // Without positive text the button is hidden and gets no click handler, so onConfirmed
            // cannot run.
            binding.messageText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            binding.titleText.setText(negativeText);
            binding.titleText.setOnClickListener(this::onNegativeClick);
        } else {
            // The middle spacer is hidden together with the negative button, since there is then
            // nothing to separate.
            binding.titleText.setVisibility(View.GONE);
            binding.spacer.setVisibility(View.GONE);
        }

        // The close icon is offered only where back press and outside taps may close it too.
        binding.icon.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        binding.icon.setOnClickListener(this::onCloseClick);

        // Back press and outside taps close it unless the builder turned that off.
        setCancelable(cancelable);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppDialog.fitWindow(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return AppDialog.withoutTitle(super.onCreateDialog(savedInstanceState));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs before onDismiss, which follows every cancel. Because a cancel is not an action,
        // the dismiss listener then runs as well.
        if (cancelListener != null) {
            cancelListener.onClick(this);
        }
    }

    /**
     * onDismiss runs on every closing; the dismiss listener only when no action was chosen.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Order on closing: the dismiss listener first, then the onDismiss Runnable.
        if (!actionChosen && dismissListener != null) {
            dismissListener.onClick(this);
        }
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A failed show, such as a commit after state was saved, is reported instead of thrown.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            DisplayUtils.reportException(e);
            logging.Logger.logException(e);
        }
    }

    /**
     * Setters that take a resource id resolve the string at once through the activity.
     */
    public static class DialogBuilder {

        /**
         * Each builder wraps one new DialogHelper, created with it, which every setter writes
         * into.
         */
        private final FragmentActivity activity;
        private final DialogHelper dialog = new DialogHelper();

        public DialogBuilder(FragmentActivity activity) {
            this.activity = activity;
            // Cancelable unless a caller says otherwise, as the platform's dialogs are.
            dialog.cancelable = true;
        }

        public DialogBuilder setTitle(int titleRes) {
            return setTitle(activity.getString(titleRes));
        }

        public DialogBuilder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * Alias of setTitle(int), with identical effect.
         */
        public DialogBuilder setTitleRes(int titleRes) {
            return setTitle(titleRes);
        }

        /**
         * Alias of setTitle(String).
         */
        public DialogBuilder setTitleText(String title) {
            return setTitle(title);
        }

        public DialogBuilder setMessage(int messageRes) {
            return setMessage(activity.getString(messageRes));
        }

        public DialogBuilder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        /**
         * Alias of setMessage(int).
         */
        public DialogBuilder setMessageRes(int messageRes) {
            return setMessage(messageRes);
        }

        /**
         * Resolved at once like the other resource setters; there is no String overload for the
         * secondary message or the sub message.
         */
        public DialogBuilder setSecondaryMessage(int messageRes) {
            dialog.secondaryMessage = activity.getString(messageRes);
            return this;
        }

        public DialogBuilder setSubMessage(int messageRes) {
            dialog.subMessage = activity.getString(messageRes);
            return this;
        }

        /**
         * The view is added in onCreateView after being detached from any current parent. With a
         * view set, the dialog shows even without a title or message.
         */
        public DialogBuilder setView(View view) {
            dialog.customView = view;
            return this;
        }

        /**
         * The button appears only when textRes resolves to a non-empty string; the listener may be
         * null.
         */
        public DialogBuilder setPositiveButton(int textRes, OnClickListener listener) {
            dialog.positiveText = activity.getString(textRes);
            dialog.positiveListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(int textRes, OnClickListener listener) {
            dialog.negativeText = activity.getString(textRes);
            dialog.negativeListener = listener;
            return this;
        }

        /**
         * Runs on a back press or an outside tap, when the dialog is cancelable.
         */
        public DialogBuilder setOnCancelListener(OnClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public DialogBuilder setOnCancelListener(Runnable listener) {
            // Wraps the Runnable in an OnClickListener that ignores the dialog argument; passing
            // null clears the cancel listener.
            dialog.cancelListener = listener != null ? dialog -> listener.run() : null;
            return this;
        }

        /**
         * Runs when the dialog closes without an action button (close icon, back or outside tap).
         */
        public DialogBuilder setOnDismissListener(OnClickListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        /**
         * Runs whenever the dialog closes, whatever closed it.
         */
        public DialogBuilder setOnDismiss(Runnable onDismiss) {
            dialog.onDismiss = onDismiss;
            return this;
        }

        /**
         * Runs after the positive button's listener.
         */
        public DialogBuilder setOnConfirmed(Runnable onConfirmed) {
            dialog.onConfirmed = onConfirmed;
            return this;
        }

        /**
         * Passing false also hides the close icon, which leaves only the action buttons to close
         * the dialog.
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        /**
         * Returns the dialog even if showing failed.
         */
        public DialogHelper show() {
            // The fragment is added under the tag DialogHelper.
            dialog.show(activity.getSupportFragmentManager(), "DialogHelper");
            return dialog;
        }
    }
}
