/*
 * Wraps an RxJava stream of API calls so that failures reach subscribers as RuntimeExceptions
 * carrying a user-facing message. Application-level codes in a RestResponse envelope are acted on.
 * apply replaces any upstream error with an observable that classifies, logs, reports and re-emits
 * it. Each successful item then goes through checkResponse, which may log the user out, restart
 * the app, show the update screen or throw. Work is subscribed on the IO scheduler and delivered
 * on the Android main thread.
 */
package com.tormezo.menstrualcycletfapp.rest;

import android.content.Context;
import android.content.Intent;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;
import com.tormezo.menstrualcycletfapp.ui.AppUpdateAlertActivity;
import com.tormezo.menstrualcycletfapp.ui.home.MainActivity;
import com.tormezo.trocandofraldas.R;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import logging.Logger;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ErrorHandlingTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * context may be null; getContext and both static message helpers then fall back to the
     * application context from the injector.
     */
    private Context context;
    private String tag, endpoint;

    private static Context getAppContext() {
        return Injector.INSTANCE.appComponent().getContext();
    }

    private Context getContext() {
        return (context == null) ? getAppContext() : context;
    }

    /**
     * Both message helpers resolve their string from the given context, or from the application
     * context when it is null.
     */
    public static String getNoInternetMessage(Context context) {
        return (context != null) ? context.getString(R.string.error_internet_connection) :
                getAppContext().getString(R.string.error_internet_connection);
    }

    public static String getServerErrorMessage(Context context) {
        return (context != null) ? context.getString(R.string.error_server) :
                getAppContext().getString(R.string.error_server);
    }

    public ErrorHandlingTransformer(Context context, String tag, String endpoint) {
        this.context = context;
        this.tag = tag;
        this.endpoint = endpoint;
    }

    /**
     * Logs out only when settings hold an email, and restarts only when the app is in the
     * foreground. A true return lets checkResponse pass the 403 envelope through instead of
     * throwing.
     */
    private boolean handleUnauthorized() {

        AppComponent appComponent = Injector.INSTANCE.appComponent();

        if (appComponent.getSettings().hasEmail()) {

            appComponent.getSettings().logout();

            if (appComponent.getActivityTracker().isForeground()) {
                restartApp();
            }
            return true;
        }
        return false;
    }

    private void handleError(Throwable error, ObservableEmitter emitter) {

        String message;

        // MalformedJsonException is itself an IOException, so this check must come before the
        // IOException branch, or unparseable server output would be shown as a connection problem.
        if (error instanceof MalformedJsonException) {
            message = getServerErrorMessage(context);
            Logger.error(error, "Service error");
            DisplayUtils.reportError(tag, endpoint, new Exception(error));
        } else if (error instanceof IOException || !DisplayUtils.isNetworkConnected(getContext())) {
            message = getNoInternetMessage(context);
        } else {
            message = getServerErrorMessage(context);
            Logger.error(error, "Service error");
            // HTTP errors are wrapped with a fixed prefix so that reports tell them apart from
            // other failures.
            if (error instanceof HttpException) {
                DisplayUtils.reportError(tag, endpoint, new Exception("APIHttpException:", (HttpException) error));
            } else {
                DisplayUtils.reportError(tag, endpoint, new Exception(error));
            }
        }

        // tryOnError, unlike onError, does not route the error to the global handler when the
        // stream is already terminated; the original error stays as the cause.
        if (!emitter.isDisposed()) {
            emitter.tryOnError(new RuntimeException(message, error));
        }
    }

    /**
     * The returned observable emits no items; on subscription it only fails with the translated
     * error.
     */
    private ObservableSource toErrorObservable(Throwable error) {

        return Observable.create(e -> handleError(error, e));
    }

    private void checkResponse(Object response) {

        // Items that are not envelopes pass untouched, and only envelopes with success false are
        // acted on.
        if (response instanceof RestResponse) {
            RestResponse restResponse = (RestResponse) response;

            Logger.debug("----response: " + JsonUtils.toJson(restResponse));

            if (!restResponse.isSuccess()) {

                // With no stored email, a 403 envelope passes through as a normal item. With one,
                // handleUnauthorized logs out, and on a true return the envelope also passes
                // through without an error.
                if (restResponse.getCode() == 403) {

                    if (!Injector.INSTANCE.appComponent().getSettings().hasEmail()) return;

                    if (handleUnauthorized()) {
                        return;
                    }
                } else if (restResponse.getCode() == 423) {

                    // The account exists: the register and migrate callers read this code from
                    // the response and offer login.
                    return;
                } else if (restResponse.getCode() == 410) {

                    // After the update screen is shown, a 410 still falls through to the throw
                    // below.
                    showUpdateAlert(restResponse.getMessage());
                }

                // Any other failed code, for example 500 with message "X", throws
                // RuntimeException("X"). Because this runs after onErrorResumeNext, that exception
                // reaches the subscriber without the handleError translation.
                Logger.debug("----API success:false, %s", endpoint);
                throw new RuntimeException(restResponse.getMessage());
            }
        }
    }

    private void showUpdateAlert(String message) {

        // Launches only while an activity is started. NEW_TASK is required because the launch uses
        // the application context rather than an activity.
        if (Injector.INSTANCE.appComponent().getActivityTracker().isStarted()) {

            AppUpdateAlertActivity.launch(getAppContext(), null, message, true, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    private void restartApp() {

        // Relaunches through the package's launch intent, falling back to MainActivity; the
        // clear-task flags drop the whole back stack.
        Intent i = getAppContext().getPackageManager()
                .getLaunchIntentForPackage(getAppContext().getPackageName());
        if (i == null) {
            i = MainActivity.createIntent(getAppContext(), false);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getAppContext().startActivity(i);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {

        // onErrorResumeNext sits before doOnNext, so only upstream errors are translated, while
        // exceptions thrown by checkResponse go downstream unchanged.
        return upstream
                .onErrorResumeNext(error -> toErrorObservable(error))
                .doOnNext(response -> checkResponse(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
