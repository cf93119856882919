/*
 * Application entry point: on create it builds the object graph, injects and registers the
 * activity lifecycle callbacks, starts Crashlytics through Fabric, and passes version-change
 * handling to AppVersionUpgradeNotifier with itself as listener.
 */
package com.tormezo.trocandofraldas;

import android.app.Application;
import androidx.multidex.MultiDexApplication;

import com.garrovan.tfbasic.data.database.DatabaseUtils;
import com.tormezo.trocandofraldas.utils.AppVersionUpgradeNotifier;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import io.paperdb.Paper;

import javax.inject.Inject;

public class TrocandoFraldasApp extends MultiDexApplication implements AppVersionUpgradeNotifier.VersionUpdateListener {

    public static final String INTENT_HOME_ACTION = "babyapp.home";
    public static final String USER_PREFS_NAME = "PrefTrocandoFraldas";
    public static final int APP_TYPE = 1;

    @Inject
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
    private ApplicationComponent appComponent;


    @Override
    public void onCreate() {
        super.onCreate();

        Injector.init(this);
        appComponent = Injector.INSTANCE.appComponent();
        // This must precede registration, because activityLifecycleCallbacks is null until this
        // injection fills it.
        appComponent.inject(this);

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        initCrashlytics();

        AppVersionUpgradeNotifier.init(this, this);
    }

    private void initCrashlytics() {
        Fabric.with(this, new Crashlytics());
    }

    @Override
    public boolean onVersionUpdate(int currentVersionCode, int previousVersionCode) {

        // Example: upgrading from previous code 11 clears the fetched-user flag and the stored
        // articles; upgrading from 12 or higher leaves them as they are.
        if (previousVersionCode < 12) {
            DatabaseUtils.setUserDataFetched(false);
            Paper.book().delete("articles");
            Paper.book("articles").destroy();
        }

        return true;
    }
}
