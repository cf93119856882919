/*
 * Shows a non-cancelable dialog that asks for an email address. It closes only once the trimmed
 * input is non-empty and matches the platform email pattern. The caller creates it with
 * newInstance, shows it and registers an AskEmailListener. On a valid save the listener gets the
 * email and the dialog dismisses itself; invalid input shows an error on the input layout instead.
 */
package com.garrovan.tfbasic.ui.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import android.util.Patterns;
import android.view.View;

import com.garrovan.tfbasic.R;
import com.garrovan.tfbasic.databinding.LayoutAskEmailDialogBinding;

public class AskUserEmailDialog extends DialogFragment {

    public static AskUserEmailDialog newInstance() {
        return new AskUserEmailDialog();
    }

    private LayoutAskEmailDialogBinding binding;
    /**
     * Optional callback; if it is never set, a valid save still dismisses the dialog but the email
     * goes nowhere.
     */
    private AskEmailListener askEmailListener;

    public void setAskEmailListener(AskEmailListener listener)
    {
        this.askEmailListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because AlertDialog supplies the container; the binding is
        // kept so onClickSave can read the field and set errors.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.layout_ask_email_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.action_save, null)
                .setCancelable(false)
                .create();

        // Replace the default click handling so the dialog only closes on valid input
        dialog.setOnShowListener((dialogInterface) ->
                dialog
                        .getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener((View v) -> onClickSave()));

        // DialogFragment applies its own cancelable flag to the dialog after creation, so the
        // builder flag alone would be overwritten.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips a destroyed manager and swallows IllegalStateException from a commit after state
        // was saved; in either case the dialog just never appears.
        if (!manager.isDestroyed()) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commit();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    private void onClickSave() {
        // Clears the previous error first, so a corrected entry does not keep the old message.
        binding.layoutEmailInput.setErrorEnabled(false);
        String email = binding.email.getText().toString().trim();
        boolean isValid = false;

        if (email.isEmpty()) {
            binding.layoutEmailInput.setError(getString(R.string.empty_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.layoutEmailInput.setError(getString(R.string.invalid_email));
        } else {
            isValid = true;
        }

        if (isValid) {
            if (null != askEmailListener) {
                askEmailListener.onClickSaveEmail(email);
            }

            // Reached only on valid input, after the listener has run.
            dismiss();
        }
    }

    public interface AskEmailListener
    {
        void onClickSaveEmail(String email);
    }
}
