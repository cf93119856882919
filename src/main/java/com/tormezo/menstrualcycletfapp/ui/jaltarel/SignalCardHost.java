/*
 * Contract a signal card uses to reach its owner: it asks whether edits are allowed and which
 * signal it shows, and reports checked states, text and editors for the current DayRecord.
 */
package com.tormezo.menstrualcycletfapp.ui.jaltarel;

import android.widget.EditText;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

public interface SignalCardHost {

    boolean isReadOnly();

    int getSignalId();

    void setChecked(int signalId, boolean checked);

    void saveText(String text, String logMsg);

    void attachEditor(final EditText editText, int textLength);

    DayRecord getDayRecord();
}
