/*
 * Overrides nothing of BaseFragment, so its onCreate still calls the empty resolveDependencies and
 * userLogin is only ever set from outside.
 */
package com.garrovan.tfbasic.ui;

import com.garrovan.tfbasic.data.database.UserLogin;

import javax.inject.Inject;

/**
 * Fragment of the old screens that the Dagger graphs (BaseComponent, ApplicationComponent) inject with the
 * user's login; nothing of the tree creates one, so only the injected field is kept.
 */
public class WebViewFragment extends BaseFragment {

    @Inject
    UserLogin userLogin;
}
