/*
 * Declares the Dagger singleton graph built from AppModule and RestModule. Getters hand out the
 * shared instances, and the inject methods fill fields of UI classes; DaggerAppComponent
 * implements it.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.pregnancytracker.data.database.ArticleStore;
import com.tormezo.pregnancytracker.data.database.PregnancyPreferences;
import com.tormezo.pregnancytracker.data.database.WeekGuidePreferences;
import com.tormezo.pregnancytracker.data.database.WeekPageStore;
import com.tormezo.pregnancytracker.data.rest.RestApi;
import com.tormezo.pregnancytracker.data.rest.RestModule;
import com.tormezo.pregnancytracker.ui.ArticleDetailActivity;
import com.tormezo.pregnancytracker.ui.BaseFragment;

import dagger.Component;

import javax.inject.Singleton;

// Exposes the module's dependencies and injection targets
@Singleton
@Component(
        modules = {
                AppModule.class,
                RestModule.class
        }
)
public interface AppComponent {

    // Getter names follow roles, not types. getSettingsRepository returns WeekGuidePreferences.
    Context context();

    // Within one component, each getter returns the same instance on every call, since every
    // binding behind it is cached once.
    WorkManager getWorkManager();

    RestApi getRestApi();

    WeekGuidePreferences getSettingsRepository();

    ArticleStore getArticleRepository();

    WeekPageStore getWeekPageRepository();

    PregnancyPreferences getPregnancyPreferences();

    // Members-injection entry points: callers pass an instance they already created and get its
    // fields set in place.
    void injectFragment(BaseFragment fragment);

    void injectArticleDetailActivity(ArticleDetailActivity articleDetailActivity);
}
