/*
 * Saves and looks up week pages through an ORMLite DAO, keying each page by its week number. The
 * completed-week variant gets a prefix, so both variants of a week can coexist. saveWeekPage
 * overwrites the page's id before createOrUpdate, and findWeekPage rebuilds the same id to query.
 * The has checks reuse findWeekPage, and errors are logged and yield null.
 */
package com.tormezo.pregnancytracker.data.database;

import com.tormezo.pregnancytracker.data.model.WeekPage;
import app.util.AppUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeekPageStore {

  private RuntimeExceptionDao<WeekPage, String> weekPageDao;

  @Inject
  public WeekPageStore(RuntimeExceptionDao<WeekPage, String> weekPageDao) {
    this.weekPageDao = weekPageDao;
  }

  private String buildPageId(int pageId, boolean isResultMode) {
    // Example: week 12 gives "12" normally and "completed_week_12" in result mode.
    return isResultMode ? "completed_week_" + pageId : String.valueOf(pageId);
  }

  public synchronized void saveWeekPage(WeekPage weekPage, boolean isResultMode) {
    if (weekPage == null) {
      return;
    }

    // Any id the caller set is replaced, so saving the same week and mode twice updates one row
    // rather than adding a second.
    weekPage.setId(buildPageId(weekPage.getWeek(), isResultMode));

    try {
      weekPageDao.createOrUpdate(weekPage);
    } catch (Exception e) {
      AppUtils.logError(e);
    }
  }

  public WeekPage findWeekPage(int pageId, boolean isResultMode) {
    try {
      // weeks below 4 all use the page of week 3
      pageId = pageId < 4 ? 3 : pageId;
      // Example: a request for week 2 becomes week 3 and queries id "3".
      String id = buildPageId(pageId, isResultMode);

      QueryBuilder<WeekPage, String> queryBuilder = weekPageDao.queryBuilder();

      Where<WeekPage, String> where = queryBuilder.where();

      where.eq(WeekPage.FIELD_ID, id);

      List<WeekPage> homes = queryBuilder.query();

      if (homes == null || homes.isEmpty()) {
        return null;
      }

      return homes.get(0);
    } catch (Exception e) {
      AppUtils.logError(e);
    }

    return null;
  }

  public boolean hasLastWeekPage(boolean isResultMode) {
    // week 40 is the last week
    return findWeekPage(40, isResultMode) != null;
  }

  public boolean hasWeekPage(int pageId, boolean isResultMode) {
    return findWeekPage(pageId, isResultMode) != null;
  }
}
