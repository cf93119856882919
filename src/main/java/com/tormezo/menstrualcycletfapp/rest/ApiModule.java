/*
 * Builds the network stack as one chain of singletons. The header interceptor goes into the OkHttp
 * client, the client goes into the Retrofit instance, and Retrofit creates the two service
 * interfaces. Each provider takes the previous provider's product as its parameter, so the
 * dependency graph fixes the build order.
 */
package com.tormezo.menstrualcycletfapp.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {

        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    GuestApiService provideOtherService(Retrofit retrofit) {

        return retrofit.create(GuestApiService.class);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HeaderInterceptor headerInterceptor) {

        // All three timeouts are two minutes, so a stalled request fails only after that wait, and
        // every request passes through the header interceptor.
        return new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(headerInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {

        // Lenient Gson accepts loosely formed JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("app.api.url", "https://platform.example/api/v1/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
