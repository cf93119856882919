/*
 * Process-wide holder that builds the ApplicationComponent once from a Context and then serves it.
 * init must run before appComponent(), which otherwise throws IllegalStateException.
 */
package com.tormezo.trocandofraldas;

import android.content.Context;
import android.util.Log;

import com.garrovan.tfbasic.BaseInjector;
import com.garrovan.tfbasic.TFBase;

public enum Injector {
    INSTANCE;

    private ApplicationComponent appComponent;
    private Context context;

    public static void init(Context context) {
        // A second call keeps the first component and context. The component is assigned last, so
        // if setup throws before that, appComponent stays null and a later init tries again.
        if (INSTANCE.appComponent != null) {
            Log.w("Injector", "Init called twice, ignoring...");
            return;
        }

        INSTANCE.context = context;

        new TFBase.Builder(context)
                .homeIntentAction(TrocandoFraldasApp.INTENT_HOME_ACTION)
                .setUserPrefName(TrocandoFraldasApp.USER_PREFS_NAME)
                .setAppVersion(15)
                .setAppType(TrocandoFraldasApp.APP_TYPE)
                .init();

        INSTANCE.appComponent = DaggerApplicationComponent.builder()
                .baseComponent(BaseInjector.INSTANCE.baseComponent())
                .applicationModule(new ApplicationModule())
                .build();
    }


    private void checkInitialization() {
        if (appComponent == null)
            throw new IllegalStateException("Injector is not initialized yet");
    }

    public ApplicationComponent appComponent() {
        checkInitialization();
        return appComponent;
    }
}
