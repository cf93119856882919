package com.tormezo.pregnancytracker.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tormezo.pregnancytracker.PTInjector;

/**
 * Base class of the week guide's fragments: they are injected from the week guide's component
 * before their state is restored.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PTInjector.INSTANCE.ptComponent().injectFragment(this);
        super.onCreate(savedInstanceState);
    }
}
