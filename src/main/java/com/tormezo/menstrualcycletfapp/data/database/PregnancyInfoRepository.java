/*
 * Reads and writes PregnancyInfo rows through an OrmLite DAO keyed by String ids, and finds which
 * pregnancy covers a given day. Day lookups go through queryAt, which returns rows whose start and
 * end enclose the day, earliest start first; getActive, getNotDeactivatedAt and getActiveAt differ
 * in the day used and in whether the deactivated flag is checked. Failures are mostly swallowed:
 * lookups return null, update returns false and save returns its argument unchanged.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;

@Singleton
public class PregnancyInfoRepository {

  private RuntimeExceptionDao<PregnancyInfo, String> dao;

  @Inject
  public PregnancyInfoRepository(RuntimeExceptionDao<PregnancyInfo, String> dao) {
    this.dao = dao;
  }

  /**
   * Runs the same full-table query as getAll, sorted by PregnancyInfo's own ordering. A failure is
   * sent as onError in place of the list, and onComplete is called on both paths.
   */
  private void emitAll(Emitter<List<PregnancyInfo>> emitter) {
    try {
      QueryBuilder<PregnancyInfo, String> queryBuilder = dao.queryBuilder();
      PreparedQuery<PregnancyInfo> preparedQuery = queryBuilder.prepare();
      List<PregnancyInfo> values = dao.query(preparedQuery);
      Collections.sort(values);
      emitter.onNext(values);
    } catch (Exception e) {
      emitter.onError(e);
    }
    emitter.onComplete();
  }

  /**
   * createOrUpdate inserts when the id is new and updates otherwise. A failure is only logged and
   * the same object is returned, so the caller cannot tell whether it was stored.
   */
  public synchronized PregnancyInfo save(PregnancyInfo pregnancy) {
    try {
      dao.createOrUpdate(pregnancy);
    } catch (Exception e) {
      DisplayUtils.logException(e);
    }
    return pregnancy;
  }

  public void deleteForDay(long dayMillis) {
    // Finds only the row whose id PregnancyInfo.getId derives from this day, not every pregnancy
    // that covers the day.
    PregnancyInfo pregnancy = getForDay(dayMillis);
    if (pregnancy != null) {
      try {
        dao.delete(pregnancy);
      } catch (Exception e) {
        DisplayUtils.logException(e);
      }
    }
  }

  public Observable<List<PregnancyInfo>> observeAll() {
    // Nothing is read until subscription, and each subscriber triggers its own query.
    return Observable.create(emitter -> emitAll(emitter));
  }

  public List<PregnancyInfo> getAll() {
    try {
      QueryBuilder<PregnancyInfo, String> queryBuilder = dao.queryBuilder();
      PreparedQuery<PregnancyInfo> preparedQuery = queryBuilder.prepare();
      List<PregnancyInfo> values = dao.query(preparedQuery);
      Collections.sort(values);
      return values;
    } catch (Exception e) {
      // An empty table gives an empty list, but a failure gives null and is not logged.
      return null;
    }
  }

  /**
   * Get first pregnancy which is active today
   */
  public PregnancyInfo getActive() {
    return getNotDeactivatedAt(DateFormats.getTodayStartMillis());
  }

  public PregnancyInfo getNotDeactivatedAt(long dayMillis) {
    // Active means the day lies within [startDayMillis, endDayMillis] and the row is not
    // deactivated. Overlapping pregnancies are checked in order of start, and the earliest one
    // that is not deactivated is returned.
    try {
      // A failing query is logged and ends in null, the same result as no match.
      for (PregnancyInfo pregnancy : queryAt(dayMillis)) {
        if (!pregnancy.isDeactivated()) {
          return pregnancy;
        }
      }
    } catch (Exception e) {
      DisplayUtils.logException(e);
    }
    return null;
  }

  // Get latest pregnancy
  public PregnancyInfo getLatest() {
    try {
      // The descending sort puts the latest start first; the whole table is loaded to take that
      // one row, and an empty table gives null.
      List<PregnancyInfo> pregnancyInfos = dao.queryBuilder()
              .orderBy("startDayMillis", false)
              .query();
      if (!pregnancyInfos.isEmpty()) {
        return pregnancyInfos.get(0); // Return the latest pregnancy
      }
    } catch (Exception e) {
      DisplayUtils.logException(e);
    }
    return null;
  }

  public PregnancyInfo getForDay(long dayStartMillis) {
    String id = PregnancyInfo.getId(dayStartMillis);
    return getById(id);
  }

  public PregnancyInfo getById(String id) {
    try {
      return dao.queryForId(id);
    } catch (Exception e) {
      DisplayUtils.logException(e);
      return null;
    }
  }

  /**
   * Unlike getNotDeactivatedAt, the deactivated flag is not checked, so a deactivated pregnancy
   * can be returned.
   */
  public PregnancyInfo getActiveAt(long dayMillis) {
    try {
      List<PregnancyInfo> results = queryAt(dayMillis);
      if (!results.isEmpty()) {
        return results.get(0);
      }
    } catch (Exception e) {
      DisplayUtils.logException(e);
    }
    return null;
  }

  /** The pregnancies whose start and end days hold dayMillis, the earliest start first. */
  private List<PregnancyInfo> queryAt(long dayMillis) throws Exception {
    // Both bounds are inclusive, and and(2) joins the two clauses: with start 100 and end 200,
    // days 100 and 200 match while 99 and 201 do not.
    return dao.queryBuilder()
        .orderBy("startDayMillis", true)
        .where()
        .le("startDayMillis", dayMillis)
        .ge("endDayMillis", dayMillis)
        .and(2)
        .query();
  }

  /**
   * Filters on the start day only, with both ends inclusive, so a pregnancy that began before
   * startDayMillis is left out even if it is still running.
   */
  public List<PregnancyInfo> getBetween(long startDayMillis, long endDayMillis) {
    try {
      return dao.queryBuilder()
          .orderBy("startDayMillis", true)
          .where()
          .ge("startDayMillis", startDayMillis)
          .le("startDayMillis", endDayMillis)
          .and(2)
          .query();
    } catch (Exception e) {
      DisplayUtils.logException(e);
      return null;
    }
  }

  public boolean update(PregnancyInfo pregnancy) {
    try {
      // True only when exactly one row changed; a pregnancy that is not stored yet updates 0 rows
      // and gives false.
      return dao.update(pregnancy) == 1;
    } catch (Exception e) {
      DisplayUtils.logException(e);
      return false;
    }
  }
}
