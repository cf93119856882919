/*
 * Dagger module for app-wide objects: default SharedPreferences, two Retrofit REST clients, the
 * baby info database provider and the activity lifecycle callbacks. Every provides method is
 * application scoped, so the component creates each object once and reuses it. Context comes from
 * the graph, not from this module.
 */
package com.tormezo.trocandofraldas;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tormezo.trocandofraldas.data.database.BabyInfoProvider;
import com.tormezo.trocandofraldas.data.rest.AppApi;
import com.tormezo.trocandofraldas.data.rest.AppApiFamivita;

import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@ApplicationScope
@dagger.Module
public class ApplicationModule {


    @Provides
    @ApplicationScope
    SharedPreferences providePreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @ApplicationScope
    @Provides
    AppApi provideApi() {

        // Gson turns response bodies into objects, and the RxJava2 adapter lets AppApi methods
        // return Rx types. Retrofit rejects a base URL that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.api-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(AppApi.class);
    }

    @ApplicationScope
    @Provides
    AppApiFamivita provideApiFamivita() {

        // This is a separate Retrofit instance because this API uses another host, with the same
        // converter and adapter setup.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://data.partner-host.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(AppApiFamivita.class);
    }

    @ApplicationScope
    @Provides
    BabyInfoProvider provideBabyInfoProvider(Context context) {
        return new BabyInfoProvider(context);
    }

    /**
     * Binds the observer under the ActivityLifecycleCallbacks interface, so a request for that
     * type receives the AppLifecycleObserver.
     */
    @ApplicationScope
    @Provides
    Application.ActivityLifecycleCallbacks provideActivityLifeCycleCallbacks(AppLifecycleObserver observer) {
        return observer;
    }

}
