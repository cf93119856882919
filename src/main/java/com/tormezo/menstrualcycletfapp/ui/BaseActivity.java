/*
 * Shared base for the app's activities: it routes the base context through LocaleContextWrapper,
 * runs initViews and then setupToolbar in onCreate, logs a screen view on each start, finishes an
 * open action mode on pause and clears the shared disposables on destroy. Subclasses change this
 * flow through initViews, getTrackingName and shouldTrackOnStart.
 */
package com.tormezo.menstrualcycletfapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tormezo.menstrualcycletfapp.ActivityTracker;
import com.tormezo.menstrualcycletfapp.eventtracker.AnalyticsDispatcher;
import com.tormezo.trocandofraldas.R;

import app.formatting.DisplayUtils;
import app.formatting.LocaleContextWrapper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base class for activities
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Last action mode reported by onActionModeStarted, kept so that onPause can finish it; it is
     * never reset afterwards.
     */
    private ActionMode actionMode;
    private Toast toast;
    private TextView titleView1;
    private TextView subtitleView;

    /**
     * Cleared in onDestroy before super runs; clear disposes the contents but keeps the container
     * usable.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A visible toast is cancelled on the first touch. IllegalArgumentException and
        // IndexOutOfBoundsException from touch dispatch are dropped silently, and a
        // NullPointerException (for example from a toast whose getView returns null) is logged. In
        // both cases the event is reported as not handled.
        try {
            if (toast != null && toast.getView().isShown()) {
                toast.cancel();
            }
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
        } catch (NullPointerException e) {
            DisplayUtils.logException(e);
        }
        return false;
    }

    /**
     * Hides the on-screen keyboard.
     */
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the on-screen keyboard.
     */
    protected void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hook for subclasses, called in onCreate just before setupToolbar; it does nothing by
     * default.
     */
    protected void initViews() {
    }

    protected void setupToolbar() {
        // With no action bar this returns at once and leaves titleView1 and subtitleView null,
        // which makes setSubtitle do nothing.
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The built-in title is hidden and replaced by a custom view that holds the activity title
        // and a subtitle line.
        View titleView = LayoutInflater.from(this).inflate(R.layout.toolbar_titleview, null);
        titleView1 = titleView.findViewById(R.id.title);
        subtitleView = titleView.findViewById(R.id.subtitle);
        titleView1.setText(getTitle());
        // Copies any subtitle already set on the action bar into the custom view, and hides the
        // line when it is empty.
        setSubtitle(getSupportActionBar().getSubtitle());
        getSupportActionBar().setCustomView(titleView);
    }

    protected void setSubtitle(CharSequence subtitle) {
        if (subtitleView == null) return;
        // A null or empty subtitle hides the line with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    public void showMessageDialog(String message) {
        if (TextUtils.isEmpty(message)) return;
        new DialogHelper.DialogBuilder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(true)
                .show();
    }

    public void showToastRes(int textId) {
        Toast.makeText(this, textId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToastWithDuration(String text, boolean longToast) {
        Toast.makeText(this, text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    protected boolean shouldTrackOnStart() {
        return true;
    }

    /**
     * A null or empty result means the simple class name is logged instead, and
     * ActivityTracker.currentScreen is left unchanged.
     */
    protected String getTrackingName() {
        return null;
    }

    private void dismissActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        actionMode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissActionMode();
    }

    @Override
    protected void onStart() {
        super.onStart();
        String screenName = getTrackingName();
        if (shouldTrackOnStart()) {
            AnalyticsDispatcher.logScreenView(TextUtils.isEmpty(screenName) ? getClass().getSimpleName() : screenName, null);
        }
        // Only an explicit tracking name updates the shared current-screen value, so an activity
        // without one leaves the previous screen's name in place.
        if (!TextUtils.isEmpty(screenName)) {
            ActivityTracker.currentScreen = getTrackingName();
        }
    }
}
