// Stand-in for DateTimePicker (com.github.k0shk0sh:DateTimePicker, JitPack only, not served by any
// registry): a dialog fragment around the platform DatePickerDialog that reports the picked date to the
// parent fragment or activity implementing DatePickerCallback.
package com.fastaccess.datetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.Calendar;

/** Date picker dialog configured by a {@link DateTimeBuilder}. */
public class DatePickerFragmentDialog extends DialogFragment {
    private static final String ARG_BUILDER = "date_time_builder";

    public static DatePickerFragmentDialog newInstance(DateTimeBuilder builder) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BUILDER, builder);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DateTimeBuilder builder = null;
        if (getArguments() != null) {
            builder = (DateTimeBuilder) getArguments().getSerializable(ARG_BUILDER);
        }
        if (builder == null) {
            builder = DateTimeBuilder.newInstance();
        }
        Calendar calendar = Calendar.getInstance();
        if (builder.getSelectedDate() != 0) {
            calendar.setTimeInMillis(builder.getSelectedDate());
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), builder.getThemeResId(),
                (view, year, month, dayOfMonth) -> onDateSet(year, month, dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (builder.getMinDate() != 0) {
            dialog.getDatePicker().setMinDate(builder.getMinDate());
        }
        if (builder.getMaxDate() != 0) {
            dialog.getDatePicker().setMaxDate(builder.getMaxDate());
        }
        return dialog;
    }

    private void onDateSet(int year, int month, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(year, month, dayOfMonth);
        DatePickerCallback callback = null;
        if (getParentFragment() instanceof DatePickerCallback) {
            callback = (DatePickerCallback) getParentFragment();
        } else if (getActivity() instanceof DatePickerCallback) {
            callback = (DatePickerCallback) getActivity();
        }
        if (callback != null) {
            callback.onDateSet(picked.getTimeInMillis());
        }
    }
}
