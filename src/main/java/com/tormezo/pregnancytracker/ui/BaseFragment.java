package com.tormezo.pregnancytracker.ui;

import androidx.fragment.app.Fragment;

/**
 * Base class of the week guide's fragments, the type its component's injectFragment takes.
 */
public abstract class BaseFragment extends Fragment {
}
