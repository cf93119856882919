/*
 * Shared activity base that wires dependency injection, wraps the base context, reports screen
 * views and offers snackbar and toast helpers. onCreate calls resolveDependencies right after the
 * platform onCreate, so a subclass that overrides it to inject fields can use those fields in its
 * own onCreate once super returns. The toast field links the cancelable showToast with
 * dispatchTouchEvent, and subclasses add Rx subscriptions to the shared container, which is
 * cleared on destroy.
 */
package com.garrovan.tfbasic.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.StringRes;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garrovan.tfbasic.BaseComponent;
import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.utils.AppContextWrapper;
import com.garrovan.tfbasic.utils.EventTracker;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base class for all activities
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Cleared rather than disposed in onDestroy, so it keeps accepting new disposables; subclasses
     * add subscriptions that should end with the activity.
     */
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    private ActionMode mActionMode;
    /**
     * Holds only the cancelable toast from the three-argument showToast; any touch cancels it
     * while it is shown.
     */
    private Toast toast;

    protected BaseComponent getBaseComponent() {
        return BaseInjector.INSTANCE.baseComponent();
    }

    public void showMessage(String message) {
        // The snackbar is anchored to the window's content root, so it works with whatever layout
        // the subclass sets.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showMessage(@StringRes int message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * With cancelable false the duration is ignored and a short toast shows. Otherwise a long
     * toast is kept up by re-showing it each second while visible; for durationSeconds 5 the timer
     * runs 5000 ms, ticks about every 1000 ms, then cancels it. Zero or a negative duration shows
     * one long toast with no timer.
     */
    public void showToast(final String message, final int durationSeconds, final boolean cancelable) {
        if (!cancelable)
            showToast(message);
        else {
            toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.show();
            if (durationSeconds > 0) {
                new CountDownTimer(durationSeconds * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Re-shows only while still visible, so a toast already cancelled by a
                        // touch is not brought back.
                        if (toast.getView().isShown())
                            toast.show();
                    }

                    public void onFinish() {
                        if (toast.getView().isShown())
                            toast.cancel();
                    }
                }.start();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the platform onCreate so injected fields are set before any subclass code
        // that follows its super call.
        resolveDependencies();
    }

    protected void resolveDependencies() {
        // default implementation
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every activity gets its context through AppContextWrapper.
        super.attachBaseContext(AppContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The default report uses the class simple name and no extra data; a subclass that returns
        // true from trackScreen skips it.
        if (!trackScreen())
            EventTracker.trackScreen(getClass().getSimpleName(), null);
    }

    protected boolean trackScreen() {
        return false;
    }

    protected void closeKeyboard() {
        // With no focused view there is no window token to use, so nothing is hidden.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A touch anywhere dismisses the visible cancelable toast before the event is dispatched.
        if (toast != null && toast.getView().isShown())
            toast.cancel();

        boolean flag;
        try
        {
            // An IllegalArgumentException thrown during dispatch is caught and the event reported
            // as not handled.
            flag = super.dispatchTouchEvent(ev);
        }
        catch(IllegalArgumentException e)
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        // Stored so onPause can finish it.
        mActionMode = mode;
    }

    protected void onPause() {

        super.onPause();
        // Any contextual action mode is ended when the activity leaves the foreground.
        endActionMode();
    }

    private void endActionMode() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    protected void onDestroy() {
        // Subscriptions are cleared before the platform teardown.
        subscriptions.clear();
        super.onDestroy();
    }
}
