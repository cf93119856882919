package app.formatting;

import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.trocandofraldas.R;

import app.dialogs.ProgressDialogFragment;
import cycle.logic.CycleHelper;

/**
 * Thin wrapper around a custom ProgressDialogFragment with a simple API.
 */
public class ProgressDialogHelper {

    private final androidx.fragment.app.FragmentActivity activity;
    private ProgressDialogFragment dialog;
    private String message;
    private boolean showing;
    /**
     * Set from CycleHelper.getProgressRawRes for the current app mode. It is only read when a
     * dialog is created.
     */
    private int themeColor;
    private boolean cancelable;

    public ProgressDialogHelper(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
        this.message = activity.getString(R.string.please_wait);
        this.themeColor = CycleHelper.getProgressRawRes(Injector.INSTANCE.appComponent().userSessionPreferences().getUser());
        this.cancelable = false;
    }

    private void dismissDialog() {
        if (dialog != null) {
            try {
                // Exceptions from dismiss() are ignored. The reference is cleared regardless, so
                // the next show always creates a new dialog.
                dialog.dismiss();
            } catch (Exception e) {
                // ignore
            }
        }
        dialog = null;
    }

    public boolean isShowing() {
        return showing;
    }

    private boolean showDialog() {
        if (!DisplayUtils.isActivityValid(activity)) {return false;}
        // A new dialog is shown unless one is already held and still added.
        if (!(dialog != null && dialog.isAdded())) {
            dialog = ProgressDialogFragment.show(activity, message, themeColor, cancelable);
        }
        return true;
    }

    /**
     * Message and theme changes only affect dialogs created afterwards, not one already on screen.
     */
    public ProgressDialogHelper setMessageRes(int messageRes) {
        this.message = activity.getString(messageRes);
        return this;
    }

    public void setVisible(boolean value) {
        if (value) {
            // showing stays false when the activity fails DisplayUtils.isActivityValid.
            showing = showDialog();
        } else {
            dismissDialog();
            showing = false;
        }
    }

    public ProgressDialogHelper setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }
}
