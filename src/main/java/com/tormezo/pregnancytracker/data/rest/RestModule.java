/*
 * Builds the tracker's Retrofit service. It uses Gson for response bodies and RxJava 3 for the
 * Observable return types.
 */
package com.tormezo.pregnancytracker.data.rest;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * DaggerAppComponent.Builder creates this module itself; it takes no arguments.
 */
@Module
public class RestModule {

    @Provides
    @Singleton
    RestApi provideRestApi() {
        // The tracker's own host is not named anywhere in the tree, so it talks to the app's back
        // end (the base URL of the main ApiModule).
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("app.api.url", "https://platform.example/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(RestApi.class);
    }
}
