/*
 * Supplies two graph bindings. The context is fixed when the module is constructed. The push
 * handler is built once from that context plus login state and an API client that the graph
 * resolves elsewhere.
 */
package com.garrovan.tfbasic;

import android.content.Context;

import com.garrovan.tfbasic.data.database.UserLogin;
import com.garrovan.tfbasic.data.firebase.FCMHandler;
import com.garrovan.tfbasic.data.rest.ApiFamivita;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Bindings of the base graph that come from outside it: the context handed to BaseInjector.init
 * and the push handler built from it.
 */
@dagger.Module
public class BaseModule {

    /**
     * Returned as is by provideContext; a null here is caught only when the graph first asks for
     * it.
     */
    private final Context context;

    public BaseModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    FCMHandler provideFCMHandler(Context context, UserLogin userLogin, ApiFamivita apiFamivita) {
        return new FCMHandler(context, userLogin, apiFamivita);
    }
}
