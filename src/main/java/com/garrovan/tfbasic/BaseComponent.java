/*
 * Declares the singleton-scoped Dagger component built from BaseModule and RestModule. Its
 * no-argument methods hand out the shared Context, API clients, UserLogin, UpdateHandler and
 * FCMHandler. Its inject overloads fill the injected fields of the listed screens and of the
 * application object. DaggerBaseComponent implements it, and BaseInjector builds and holds one
 * instance.
 */
package com.garrovan.tfbasic;

import android.content.Context;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.rest.Api;
import com.garrovan.tfbasic.data.rest.ApiFamivita;
import com.garrovan.tfbasic.data.rest.RestModule;
import com.garrovan.tfbasic.ui.ArticleDetailActivity;
import com.garrovan.tfbasic.ui.HomeActivity;
import com.garrovan.tfbasic.ui.WebViewFragment;
import com.garrovan.tfbasic.ui.user.EmailLoginActivity;
import com.garrovan.tfbasic.ui.user.LoginActivity;
import com.garrovan.tfbasic.ui.user.MyProfileActivity;
import com.garrovan.tfbasic.ui.user.RegisterUserActivity;
import com.garrovan.tfbasic.utils.UpdateHandler;

import dagger.Component;

import javax.inject.Singleton;

/**
 * In the shown implementation every provider is wrapped in DoubleCheck, so each accessor returns
 * the same object for the life of one component instance.
 */
@Component(modules = {BaseModule.class, RestModule.class})
@Singleton
public interface BaseComponent {

    Context context();

    Api api();

    ApiFamivita apiFamivita();

    UserLogin userLogin();

    UpdateHandler updateHandler();

    FCMHandler fCMHandler();

    void inject(TFBase app);

    void inject(WebViewFragment webViewFragment);

    void inject(RegisterUserActivity registerUserActivity);

    void inject(EmailLoginActivity emailLoginActivity);

    void inject(MyProfileActivity myProfileActivity);

    void inject(HomeActivity homeActivity);

    void inject(ArticleDetailActivity articleDetailActivity);

    void inject(LoginActivity loginActivity);
}
