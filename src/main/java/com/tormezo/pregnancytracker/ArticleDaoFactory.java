/*
 * Dagger factory for the Article DAO binding. get() pulls the database helper from its provider
 * and passes it to AppModule.provideArticleDao. It does no caching itself; DaggerAppComponent
 * wraps it in DoubleCheck so only one DAO is made.
 */
package com.tormezo.pregnancytracker;

import com.tormezo.pregnancytracker.data.database.PregnancyDatabaseHelper;
import com.tormezo.pregnancytracker.data.model.Article;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDaoFactory implements Provider {
    private final AppModule module;

    private final Provider<PregnancyDatabaseHelper> databaseProvider;

    public ArticleDaoFactory(AppModule param0, Provider<PregnancyDatabaseHelper> param1) {
        this.module = param0;
        this.databaseProvider = param1;
    }

    public static ArticleDaoFactory create(AppModule param0, Provider<PregnancyDatabaseHelper> param1) {
        return new ArticleDaoFactory(param0, param1);
    }

    /**
     * Also callable statically. A null from the module becomes a NullPointerException rather than
     * a null DAO.
     */
    public static RuntimeExceptionDao<Article, String> provideArticleDao(AppModule instance, PregnancyDatabaseHelper helper) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(helper));
    }

    @Override
    public RuntimeExceptionDao<Article, String> get() {
        return provideArticleDao(module, databaseProvider.get());
    }
}
