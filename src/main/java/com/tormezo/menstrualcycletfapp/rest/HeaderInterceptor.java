/*
 * Adds session, language and app-identifier headers to each outgoing OkHttp request, then passes
 * it down the chain. The token and language are read from the preference stores on every request,
 * so a new login or language choice applies to the next request without rebuilding the client.
 */
package com.tormezo.menstrualcycletfapp.rest;

import android.content.Context;
import android.text.TextUtils;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import java.io.IOException;

import javax.inject.Inject;

import logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final UserSessionPreferences sessionStore;
    private final MenstrualCyclePreferences languageStore;

    @Inject
    HeaderInterceptor(Context context,
         UserSessionPreferences sessionStore,
         MenstrualCyclePreferences languageStore) {
        this.sessionStore = sessionStore;
        this.languageStore = languageStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Logger.debug("-----intercept, url: " + original.url());

        Request.Builder builder = original.newBuilder();
        // Read on each request; when no token is stored, whether null or empty, the header is left
        // out rather than sent blank.
        String token = sessionStore.getUserToken();

        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("SESSIONTOKEN", token);
        }
        builder.addHeader("Language", languageStore.getLanguage());
        builder.addHeader("APPID", "YOUR_APP_ID");

        Request request = builder.build();
        return chain.proceed(request);
    }
}
