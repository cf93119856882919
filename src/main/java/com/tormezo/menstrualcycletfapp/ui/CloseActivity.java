/*
 * Its intent combines NEW_TASK with CLEAR_TASK, so starting it drops every other activity of the
 * task. finishAndRemoveTask then removes the task itself from recents, with the transition
 * animation suppressed.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes the app: it is started as the only activity of a cleared task and finishes at once,
 * which leaves the task empty.
 */
public class CloseActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, CloseActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
