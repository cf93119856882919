/*
 * Persists articles through an ORMLite DAO and keeps separate "all articles downloaded" flags for
 * the normal and completed modes in shared preferences. saveArticle inserts or updates by the
 * article's id, and findArticle queries by id and returns the first match. hasArticle builds on
 * findArticle. Database errors are logged and swallowed, so a failed read returns null and a
 * failed write does nothing.
 */
package com.tormezo.pregnancytracker.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

import com.tormezo.pregnancytracker.data.model.Article;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ArticleStore {

  private RuntimeExceptionDao<Article, String> articleDao;

  @Inject
  public ArticleStore(Context context, RuntimeExceptionDao<Article, String> articleDao) {
    this.articleDao = articleDao;
    // This preferences file is also opened by PregnancyPreferences and WeekGuidePreferences, so
    // keys must not clash across the three classes.
    preferences = context.getApplicationContext().getSharedPreferences("pregnancy_tracker_preferences", Context.MODE_PRIVATE);
  }

  /**
   * synchronized serializes concurrent saves on this singleton; a null article is ignored rather
   * than reported.
   */
  public synchronized void saveArticle(Article article) {
    if (article == null) {
      return;
    }

    try {
      articleDao.createOrUpdate(article);
    } catch (Exception e) {
      AppUtils.logError(e);
    }
  }

  public Article findArticle(String articleId) {
    try {
      QueryBuilder<Article, String> queryBuilder = articleDao.queryBuilder();

      Where<Article, String> where = queryBuilder.where();

      where.eq(Article.FIELD_ID, articleId);

      // articleId is the primary key, so at most one row can match and the first is returned.
      List<Article> homes = queryBuilder.query();

      if (homes == null || homes.isEmpty()) {
        return null;
      }

      return homes.get(0);
    } catch (Exception e) {
      AppUtils.logError(e);
    }

    return null;
  }

  private final SharedPreferences preferences;

  private static final String EXTRA_ALL_ARTICLES_DOWNLOADED = "is_all_articles_downloaded";
  private static final String EXTRA_ALL_COMPLETED_MODE_ARTICLES_DOWNLOADED = "is_all_completed_mode_articles_downloaded";

  /**
   * Each mode reads its own key, and a flag that was never set reads as false.
   */
  public boolean isAllArticlesDownloaded(boolean isCompletedMode) {
    return preferences.getBoolean(isCompletedMode ? EXTRA_ALL_COMPLETED_MODE_ARTICLES_DOWNLOADED : EXTRA_ALL_ARTICLES_DOWNLOADED, false);
  }

  public boolean hasArticle(String articleId) {
    return findArticle(articleId) != null;
  }

  public void setAllArticlesDownloaded(boolean isCompletedMode) {
    // Only ever writes true, and apply() writes to disk asynchronously.
    preferences.edit().putBoolean(isCompletedMode ? EXTRA_ALL_COMPLETED_MODE_ARTICLES_DOWNLOADED : EXTRA_ALL_ARTICLES_DOWNLOADED, true).apply();
  }
}
