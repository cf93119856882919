/*
 * Builds an ArticleStore for injection: get() reads a context and an article DAO from their
 * providers and passes them to the static factory, which calls the constructor directly. Every
 * get() call yields a new store, so any single-instance behaviour rests on how the component wraps
 * this provider.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;

import com.tormezo.pregnancytracker.data.model.Article;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import javax.inject.Provider;

public final class ArticleStoreProvider implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<RuntimeExceptionDao<Article, String>> articleDaoProvider;

  public ArticleStoreProvider(Provider<Context> contextProvider,
      Provider<RuntimeExceptionDao<Article, String>> articleDaoProvider) {
    this.contextProvider = contextProvider;
    this.articleDaoProvider = articleDaoProvider;
  }

  public static ArticleStoreProvider create(Provider<Context> contextProvider,
      Provider<RuntimeExceptionDao<Article, String>> articleDaoProvider) {
    return new ArticleStoreProvider(contextProvider, articleDaoProvider);
  }

  public static ArticleStore provideArticleStore(Context context,
      RuntimeExceptionDao<Article, String> articleDao) {
    return new ArticleStore(context, articleDao);
  }

  @Override
  public ArticleStore get() {
    return provideArticleStore(contextProvider.get(), articleDaoProvider.get());
  }
}
