/*
 * Dagger module supplying the network layer: a singleton OkHttpClient with a 60-second read
 * timeout and two singleton Retrofit services, each bound to its own base URL.
 */
package com.garrovan.tfbasic.data.rest;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@Singleton
public class RestModule {
   @Provides
   @Singleton
   OkHttpClient provideOkClient() {
      return new OkHttpClient.Builder().readTimeout(60L, TimeUnit.SECONDS).build();
   }

   @Provides
   @Singleton
   Api provideApi() {
      // The Gson converter parses reply bodies into the declared types, and the RxJava2 adapter
      // lets interface methods return Observable; Retrofit requires the base URL to end with a
      // slash.
      return new Retrofit.Builder()
              .baseUrl("https://www.service-main.example/")
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build().create(Api.class);
   }

   @Provides
   @Singleton
   ApiFamivita provideApiFamivita() {
      return new Retrofit.Builder()
              .baseUrl("https://data.service-data.example/")
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build().create(ApiFamivita.class);
   }
}
