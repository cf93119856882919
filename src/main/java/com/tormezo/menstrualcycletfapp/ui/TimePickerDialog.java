/*
 * Dialog fragment for picking a time of day on two wheels. The caller chains setTitle, setTime and
 * setOnTimeSetListener on newInstance and then shows it. onCreateView fills the wheels with
 * zero-padded labels and opens them at the stored hour and minute. Scrolling a wheel overwrites
 * the stored value, and done passes both values to the listener before dismissing. onCreateDialog
 * and onStart set up the window: no title, full width and the bg_dialog background.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.tormezo.trocandofraldas.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.WheelDialogBinding;

/**
 * Hour and minute wheels (layout dialog_n_time_picker) with cancel and done actions. Done reports
 * the selected time to the listener and closes. Configured through its setters before show(); the
 * values are not kept across a recreation, after which the dialog closes itself.
 */
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {

        /**
         * Called only on done, with hourOfDay in 0..23 and minute in 0..59 taken from the wheel
         * positions.
         */
        void onTimeSet(int hourOfDay, int minute);
    }

    private String title;
    /**
     * These hold wheel positions; a position equals its value because the labels are listed from 0
     * with no gaps.
     */
    private int hour;
    private int minute;
    private OnTimeSetListener listener;

    public static TimePickerDialog newInstance() {
        return new TimePickerDialog();
    }

    public TimePickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Values outside 0..23 and 0..59 open the wheels at 0.
     */
    public TimePickerDialog setTime(int hourOfDay, int minute) {
        // E.g. setTime(25, -3) opens the wheels at 00:00, and setTime(9, 30) opens them at 09:30.
        this.hour = hourOfDay >= 0 && hourOfDay < 24 ? hourOfDay : 0;
        this.minute = minute >= 0 && minute < 60 ? minute : 0;
        return this;
    }

    public TimePickerDialog setOnTimeSetListener(OnTimeSetListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the labels 0..count-1 padded to two digits, e.g. numbers(24) gives "00" to "23";
     * Locale.US keeps ASCII digits whatever the device locale.
     */
    private static List<String> numbers(int count) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(String.format(Locale.US, "%02d", i));
        }
        return values;
    }

    private void onHourSelected(WheelPicker picker, Object data, int position) {
        // The position is stored as the value because labels start at "00".
        hour = position;
    }

    private void onMinuteSelected(WheelPicker picker, Object data, int position) {
        minute = position;
    }

    private void onDoneClicked(View view) {
        if (listener != null) {
            // Reports the last stored values, which are the ones from setTime if the wheels were
            // never moved.
            listener.onTimeSet(hour, minute);
        }
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // Recreated by the system without its listener: nothing could receive the time.
            dismiss();
            // An empty placeholder view stands in while the dialog closes.
            return new View(getContext());
        }
        // Field names of the binding versus the ids of dialog_n_time_picker:
        // titleText=actionCancel, subtitleText=actionDone, confirmText=title.
        WheelDialogBinding binding = WheelDialogBinding.inflate(inflater, container, false);

        if (!TextUtils.isEmpty(title)) {
            // The title goes into confirmText, per the field mapping noted above.
            binding.confirmText.setText(title);
        } else {
            binding.confirmText.setVisibility(View.GONE);
        }
        binding.titleText.setText(R.string.action_cancel);
        binding.titleText.setOnClickListener(this::onCancelClicked);
        binding.subtitleText.setText(R.string.action_ok);
        binding.subtitleText.setOnClickListener(this::onDoneClicked);

        binding.hourPicker.setData(numbers(24));
        // Opens each wheel at the stored value, since position and value match.
        binding.hourPicker.setSelectedItemPosition(hour);
        binding.hourPicker.setOnItemSelectedListener(this::onHourSelected);
        binding.minutePicker.setData(numbers(60));
        binding.minutePicker.setSelectedItemPosition(minute);
        binding.minutePicker.setOnItemSelectedListener(this::onMinuteSelected);
        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return AppDialog.withoutTitle(super.onCreateDialog(savedInstanceState));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window exists by onStart, so sizing is applied here: full width, as tall as the
            // content, on the bg_dialog background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        }
    }
}
