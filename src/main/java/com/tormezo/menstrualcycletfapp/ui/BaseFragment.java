package com.tormezo.menstrualcycletfapp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tormezo.menstrualcycletfapp.eventtracker.AnalyticsDispatcher;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base class for fragments
 */
public class BaseFragment extends Fragment {
    /**
     * Disposed in onDestroy before super runs.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Implementing classes should override this with the necessary code when they extend this class
     */
    protected void inject() {
    }

    // Disposes the subscriptions before delegating to the superclass
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ViewPager2 gives its pages no visible hint; it resumes only the page on screen.
        setUserVisibleHint(true);
    }

    // Tracks the screen if the subclass allows it
    @Override
    public void onStart() {
        super.onStart();
        if (shouldTrackScreen()) {
            trackScreen();
        }
    }

    protected boolean shouldTrackScreen() {
        return true;
    }

    protected void trackScreen() {
        String screenName = getScreenName();
        // Falls back to the class simple name when getScreenName is null or empty.
        AnalyticsDispatcher.logScreenView(TextUtils.isEmpty(screenName) ? getClass().getSimpleName() : screenName, null);
    }

    protected String getScreenName() {
        return null;
    }

    protected void showToast(String text) {
        // Empty or null text shows no toast.
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    // Injects dependencies before delegating to the superclass
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super, so subclasses that call super.onCreate first see injected fields
        // afterwards.
        inject();
        super.onCreate(savedInstanceState);
    }
}
