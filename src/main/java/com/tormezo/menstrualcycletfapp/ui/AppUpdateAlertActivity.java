/*
 * Hosts a DialogHelper alert built in onCreate from three intent extras, falling back to resource
 * texts when the title or message is missing. The compulsory flag decides how the dialog is built.
 * A compulsory alert cannot be cancelled and offers only the update action. A recommended one can
 * be cancelled, adds a remind-later action and has a dismiss hook that finishes the activity. On
 * back press, a compulsory alert starts CloseActivity before the default handling runs.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.trocandofraldas.R;

import app.formatting.DisplayUtils;

/**
 * Update alert. A compulsory update can only go to the store (back closes the app); a recommended
 * one can also be put off, which closes the alert.
 */
public class AppUpdateAlertActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_MESSAGE = "extra_message";
    private static final String EXTRA_COMPULSORY = "extra_compulsory";

    private boolean compulsory;

    /**
     * Both entry points below build their intent here, so the extra keys are used in one place
     * only.
     */
    public static Intent createIntent(Context context, String title, String message, boolean compulsory) {
        return new Intent(context, AppUpdateAlertActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_COMPULSORY, compulsory);
    }

    /**
     * For callers outside an activity, which pass Intent.FLAG_ACTIVITY_NEW_TASK as flags.
     */
    public static void launch(Context context, String title, String message, boolean compulsory, int flags) {
        context.startActivity(createIntent(context, title, message, compulsory).addFlags(flags));
    }

    public static void start(MainActivity activity, String title, String message, boolean compulsory) {
        activity.startActivity(createIntent(activity, title, message, compulsory));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means not compulsory, so a bare intent gives the variant that can be put
        // off.
        compulsory = getIntent().getBooleanExtra(EXTRA_COMPULSORY, false);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);

        DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(this)
                .setTitle(TextUtils.isEmpty(title) ? getString(R.string.title_app_update) : title)
                .setMessage(TextUtils.isEmpty(message) ? getString(R.string.msg_app_update) : message)
                // The alert stays open after the store opens, so a compulsory update still blocks
                // the app on return.
                .setPositiveButton(R.string.action_update_app, this::onUpdateClicked)
                .setCancelable(!compulsory);
        if (!compulsory) {
            // A null listener means the button just closes the dialog. The onDismiss hook then
            // finishes this activity, as it does for any other closing.
            builder.setNegativeButton(R.string.action_remind_later, null)
                    .setOnDismiss(this::finish);
        }
        builder.show();
    }

    /**
     * Only the recommended case closes the dialog here, which through the onDismiss hook also
     * finishes this activity.
     */
    private void onUpdateClicked(DialogHelper dialog) {
        DisplayUtils.openPlayStoreUrl(this);
        if (!compulsory) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (compulsory) {
            // CloseActivity clears the task, so the app closes instead of returning to an earlier
            // screen.
            startActivity(CloseActivity.createIntent(this));
        }
        super.onBackPressed();
    }

    @Override
    protected String getTrackingName() {
        return "App update alert";
    }
}
