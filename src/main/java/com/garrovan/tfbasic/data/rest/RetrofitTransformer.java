/*
 * Applied through compose to a Retrofit Observable, it moves the work to the IO scheduler,
 * delivers results on the main thread and turns failures into a RuntimeException carrying a
 * user-readable message. The messages are loaded once by the static init, which must run before
 * create or the constructor, because construction throws otherwise.
 */
package com.garrovan.tfbasic.data.rest;

import android.content.Context;

import com.garrovan.tfbasic.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class RetrofitTransformer<T> implements ObservableTransformer<T, T> {
    public static final int CODE_UNAUTHORIZED = 401;
    /**
     * Used only as the init-done marker tested by checkInitialization.
     */
    private static Context appContext;
    private static String networkError;
    private static String serverError;
    private static String certificateError;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        networkError = context.getString(R.string.title_newtork_error);
        serverError = context.getString(R.string.msg_server_error);
        certificateError = context.getString(R.string.msg_certificate_error);
    }

    public static <T> RetrofitTransformer<T> create() {
        return new RetrofitTransformer<>();
    }

    private void checkInitialization() {
        if (appContext == null) {
            throw new RuntimeException("RetrofitTransformer is not initialized");
        }
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext((Throwable throwable) -> Observable.<T>create(subscriber -> {
            throwable.printStackTrace();
            String errorMsg;
            // SSLException extends IOException, so it must be tested first, or certificate
            // failures would get the network message.
            if (throwable instanceof SSLException) {
                errorMsg = certificateError;
            } else if (throwable instanceof IOException) {
                errorMsg = networkError;
            } else {
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    // A 401 ends the stream with onComplete, so subscribers see no item and no
                    // error.
                    if (httpException.code() == CODE_UNAUTHORIZED) {
                        subscriber.onComplete();
                        return;
                    }
                }
                // Any other failure, including HTTP codes other than 401, gets the server message;
                // the original throwable stays attached as the cause.
                errorMsg = serverError;
            }
            // tryOnError skips delivery once the subscriber is disposed, instead of routing the
            // error to the global handler.
            if (!subscriber.isDisposed()) {
                subscriber.tryOnError(new RuntimeException(errorMsg, throwable));
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public RetrofitTransformer() {
        checkInitialization();
    }

    public String getNetworkError() {
        return networkError;
    }
}
