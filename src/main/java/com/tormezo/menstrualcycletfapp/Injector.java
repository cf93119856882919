/*
 * Holds the single AppComponent for the process in an enum singleton. init must run once before
 * any appComponent() call, which otherwise throws IllegalStateException. init first installs
 * AppBootstrap with a font path and a fragment listener, then builds the component with an
 * AppModule for the given context.
 */
package com.tormezo.menstrualcycletfapp;

import android.content.Context;
import android.util.Log;

import com.tormezo.pregnancytracker.AppBootstrap;

import app.formatting.DisplayUtils;

public enum Injector {
    INSTANCE;

    private AppComponent appComponent;
    private Context context;

    private void checkInitialization() {
        if (appComponent == null) {
            throw new IllegalStateException("Injector is not initialized yet");
        }
    }

    public AppComponent appComponent() {
        checkInitialization();
        return appComponent;
    }

    public static void init(Context context) {
        // The guard tests appComponent, which is assigned last, so if the bootstrap throws, init
        // can still be called again.
        if (INSTANCE.appComponent != null) {
            Log.w("Injector", "Init called twice, ignoring...");
            return;
        }
        INSTANCE.context = context;

        new AppBootstrap.Builder(context)
                .setFontPath("MenstrualCycleTFApp.HOME")
                .setFragmentListener(DisplayUtils::attach)
                .install();

        INSTANCE.appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(context))
                .build();
    }
}
