// Stand-in for DateTimePicker (com.github.k0shk0sh:DateTimePicker, JitPack only, not served by any
// registry): implemented by the activity or fragment that opens a DatePickerFragmentDialog.
package com.fastaccess.datetimepicker.callback;

/** Receives the date the user set, as epoch milliseconds (local midnight of the picked day). */
public interface DatePickerCallback {
    void onDateSet(long date);
}
