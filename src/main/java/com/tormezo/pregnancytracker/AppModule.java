/*
 * Dagger module that hands out the context it was built with, the ORMLite DAOs for Article and
 * WeekPage taken from the database helper, and the WorkManager. Each is cached once per component.
 */
package com.tormezo.pregnancytracker;

import android.content.Context;

import androidx.work.WorkManager;

import com.tormezo.pregnancytracker.data.database.PregnancyDatabaseHelper;
import com.tormezo.pregnancytracker.data.model.Article;
import com.tormezo.pregnancytracker.data.model.WeekPage;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Context context;

    protected AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    /**
     * RuntimeExceptionDao rethrows SQLExceptions as unchecked exceptions, so callers need not
     * declare them.
     */
    @Provides
    @Singleton
    RuntimeExceptionDao<Article, String> provideArticleDao(PregnancyDatabaseHelper helper) {
        return helper.getRuntimeExceptionDao(Article.class);
    }

    @Provides
    @Singleton
    RuntimeExceptionDao<WeekPage, String> provideWeekPageDao(PregnancyDatabaseHelper helper) {
        return helper.getRuntimeExceptionDao(WeekPage.class);
    }

    /**
     * WorkManager must already be initialized when this first runs, otherwise getInstance throws.
     */
    @Provides
    @Singleton
    WorkManager provideWorkManager() {
        return WorkManager.getInstance();
    }
}
