/*
 * Subclasses override resolveDependencies to get their dependencies. They call showMessage or
 * showToast to report to the user.
 */
package com.garrovan.tfbasic.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base class for the fragments of the old screens: dependencies resolved on creation, messages in
 * a snackbar over the fragment's view or in a toast.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, as in BaseActivity, so subclasses have their injected
        // fields before the rest of their onCreate runs.
        resolveDependencies();
    }

    /**
     * Empty by default, so a subclass that needs no dependencies can skip overriding it.
     */
    protected void resolveDependencies() {
        // default implementation
    }

    public void showMessage(String message) {
        View view = getView();
        // getView is null before the view is created and after it is destroyed, and in that case
        // the message is dropped.
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public void showToast(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
