/*
 * Shows a progress dialog built only from its arguments. show() packs the message and animation
 * resource into the fragment's Bundle, so they survive the fragment being recreated.
 * onCreateDialog removes the title bar, onCreateView reads the arguments back to start the Lottie
 * view and fill or hide the title, and onStart clears the window background. The caller keeps the
 * returned fragment to dismiss it later.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieDrawable;
import com.tormezo.trocandofraldas.R;

import app.databinding.LottieLayoutBinding;
import logging.Logger;

/**
 * A progress dialog (layout dialog_progress): a looping Lottie animation over a message. The
 * animation is the raw resource chosen for the app mode (CycleHelper.getProgressRawRes).
 */
public class ProgressDialogFragment extends DialogFragment {

    private static final String TAG = "ProgressDialogFragment";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_ANIMATION_RES = "animation_res";

    /**
     * Adds the dialog to the activity at once, so isAdded() is true on return. If the activity has
     * already saved its state, nothing is shown and the fragment is returned unadded.
     */
    public static ProgressDialogFragment show(FragmentActivity activity, String message, int animationRes,
                                              boolean cancelable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ANIMATION_RES, animationRes);
        fragment.setArguments(args);
        // Set before showing so the Dialog created in onCreateDialog picks it up; false stops back
        // presses and outside taps from closing the dialog.
        fragment.setCancelable(cancelable);
        try {
            // showNow commits at once instead of queuing, and throws IllegalStateException once
            // the activity's state is saved. The exception is only logged, so a caller dismissing
            // later should check isAdded() first.
            fragment.showNow(activity.getSupportFragmentManager(), TAG);
        } catch (IllegalStateException e) {
            Logger.d(e);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content view is set. Doing it
        // here, before the view from onCreateView is attached, is the point where that still
        // works.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LottieLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_progress, container, false);
        // A fragment without arguments gets an empty Bundle, so getInt gives 0 and getString gives
        // null. That means no animation and a hidden title, instead of a NullPointerException.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();

        int animationRes = args.getInt(ARG_ANIMATION_RES);
        // 0 is the Bundle default and no valid resource id, so it means "no animation". The Lottie
        // view is then left as the layout defines it.
        if (animationRes != 0) {
            binding.animationView.setAnimation(animationRes);
            binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
            binding.animationView.playAnimation();
        }

        String message = args.getString(ARG_MESSAGE);
        binding.titleView.setText(message);
        // A null or empty message hides the title with GONE, so it takes no space and the
        // animation sits alone.
        binding.titleView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Clearing the window background removes the dialog's default frame, leaving only what
            // the layout draws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
