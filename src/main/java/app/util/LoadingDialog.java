package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.tormezo.pregnancytracker.StringIds;

/**
 * Shows and hides a non-cancelable progress dialog with the loading string for one Activity, with
 * setLoading as the single entry point.
 */
public class LoadingDialog {
    private final Activity activity;
    private Dialog dialog;
    private String message;
    private boolean cancelable;

    /**
     * The Activity must be non-null, since its string is read here.
     */
    public LoadingDialog(Activity activity) {
        this.activity = activity;
        this.message = activity.getString(StringIds.loading);
        this.cancelable = false;
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // do nothing
            }
        }
        // Cleared even when dismissal failed, so the next show creates a fresh dialog.
        dialog = null;
    }

    private void showDialog() {
        // Repeated setLoading(true) calls keep one dialog; a finishing Activity gets none.
        if (dialog != null && dialog.isShowing()) return;
        if (activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, message);
            dialog.setCancelable(cancelable);
        }
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showDialog();
        } else {
            dismissDialog();
        }
    }
}
