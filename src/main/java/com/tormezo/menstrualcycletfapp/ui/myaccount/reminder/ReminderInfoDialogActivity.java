/*
 * Gives the reminders screen its own info dialog class; newIntent puts the text under the
 * inherited EXTRA_TEXT key, and display is left to the base class.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import android.content.Context;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.ui.InfoDialogActivity;

/**
 * The reminders screen's info pop-up; it shows its text as InfoDialogActivity does.
 */
public class ReminderInfoDialogActivity extends InfoDialogActivity {

    public static Intent newIntent(Context context, String text) {
        return new Intent(context, ReminderInfoDialogActivity.class).putExtra(EXTRA_TEXT, text);
    }
}
