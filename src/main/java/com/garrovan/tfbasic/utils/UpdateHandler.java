/*
 * For a logged-in user, sends the login email, the current time, the given app type and a fixed
 * final argument of 1 to the API's last-visited update. Both the response and any error are
 * ignored. When the user is not logged in, nothing is sent.
 */
package com.garrovan.tfbasic.utils;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.rest.ApiFamivita;
import com.garrovan.tfbasic.data.rest.RetrofitTransformer;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateHandler {

    private ApiFamivita apiFamivita;
    private UserLogin userLogin;

    private Disposable disposable;

    @Inject
    public UpdateHandler(ApiFamivita apiFamivita, UserLogin userLogin) {
        this.apiFamivita = apiFamivita;
        this.userLogin = userLogin;
    }

    public void updateAppStatus(int appType) {
        if(userLogin.isLogin()) {
            // Each call overwrites the single disposable field; doOnTerminate disposes whatever
            // subscription is stored there when the request completes or fails.
            disposable = apiFamivita.updateLastVisitedTime(userLogin.getEmail(), System.currentTimeMillis(), appType, 1)
                    .compose(new RetrofitTransformer<>())
                    .doOnTerminate(() -> disposable.dispose())
                    .subscribe(response -> {

                    }, throwable -> {

                    });
        }
    }
}
