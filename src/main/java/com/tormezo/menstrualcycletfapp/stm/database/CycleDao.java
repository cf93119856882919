/*
 * Reads and writes Cycle rows through an ORMLite RuntimeExceptionDao, offering both blocking
 * lookups and RxJava Observables that run their query only when subscribed. Every write (update,
 * save, delete) also queues a sync job for the cycle's id after touching the local table. Date
 * lookups filter and sort on the startDayMillis and endDayMillis columns, where an endDayMillis of
 * zero or less marks a cycle that has not ended. Blocking methods log most failures and return
 * null, false or an empty list instead of throwing, while the observable helpers report failures
 * through onError.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import android.text.format.DateUtils;

import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import app.formatting.DateFormats;
import app.formatting.DisplayUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Observable view into Cycle objects stored on device
 */
@Singleton
public class CycleDao {

    /**
     * Injected once and shared by every method; the class is a singleton, so all callers use this
     * one ORMLite DAO.
     */
    private RuntimeExceptionDao<Cycle, String> dao;

    @Inject
    public CycleDao(RuntimeExceptionDao<Cycle, String> dao) {
        this.dao = dao;
    }

    /**
     * Returns true only when exactly one row was updated. The sync job is queued whatever the row
     * count, while an exception skips the queueing and yields false.
     */
    public boolean updateCycle(Cycle cycle) {
        try {
            boolean success = dao.update(cycle) == 1;
            SyncCyclesJob.queueCycleUpdate(cycle.getId());
            return success;
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return false;
    }

    /**
     * Synchronized so concurrent saves are serialized. The cycle passed in is returned even when
     * the write failed, so the result does not show whether the save succeeded.
     */
    public synchronized Cycle saveCycle(Cycle cycle) {
        try {
            dao.createOrUpdate(cycle);
            SyncCyclesJob.queueCycleUpdate(cycle.getId());
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return cycle;
    }

    /**
     * Finds the cycle through getCycleForDay, so the day must map to the stored cycle's id via
     * Cycle.getId. When no cycle is found, nothing is deleted or queued.
     */
    public void deleteCycle(long someDayInCycle) {
        Cycle cycle = getCycleForDay(someDayInCycle);
        if (cycle != null) {
            try {
                dao.delete(cycle);
                SyncCyclesJob.queueCycleDeletion(cycle.getId());
            } catch (Exception e) {
                DisplayUtils.logException(e);
            }
        }
    }

    /**
     * Each subscription runs a fresh full-table query, emits one sorted list and completes.
     */
    public Observable<List<Cycle>> observeAllCycles() {
        return Observable.create(this::queryAllCycles);
    }

    public Observable<Integer> observeMinCycleDays() {
        // Maps the single list from observeAllCycles to one integer: the length in whole days of
        // the shortest finished cycle.
        return observeAllCycles().flatMap(CycleDao::minCycleDaysOf);
    }

    /**
     * Emits the cycles whose start is on or after from, in ascending start order.
     */
    public Observable<List<Cycle>> observeCyclesFromMillis(long from) {
        return Observable.create(emitter -> queryCyclesFromMillis(from, emitter));
    }

    /**
     * Works like observeCyclesFromMillis but takes the bound from a cycle's start. A null cycle
     * ends the stream with a NullPointerException error.
     */
    public Observable<List<Cycle>> observeCyclesFromCycle(Cycle from) {
        return Observable.create(emitter -> queryCyclesFromCycle(from, emitter));
    }

    /**
     *
     * @return List of all cycles saved on device
     */
    public List<Cycle> getAllCycles() {
        // Sorts with Cycle's natural ordering. Unlike the other lookups, any failure here returns
        // null without logging.
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            List<Cycle> result = dao.query(queryBuilder.prepare());
            Collections.sort(result);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The current cycle for the current day corresponding to today
     * @return  yields the current {@link Cycle}
     */
    public Cycle getCurrentCycle() {
        long today = DateFormats.getTodayStartMillis();
        // Looks first for a cycle that spans today, whether it has ended or is still open.
        Cycle activeCycle = getCycleContaining(today);

        if (activeCycle == null) {
            // no cycle contains today, fall back to the latest cycle
            activeCycle = getLatestCycle();
        }
        return activeCycle;
    }

    /**
     * The cycle that corresponds to the current day
     * @param day  some day in millis
     * @return  the {@link Cycle} containing the day
     */
    public Cycle getCycleForDay(long day) {
        try {
            // Looks up the row by the primary key that Cycle.getId derives from the day. Returns
            // null when there is no such row or the query fails.
            return dao.queryForId(Cycle.getId(day));
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return null;
    }

    /**
     * @param cycleId   a {@link Cycle#getId()}
     * @return  the cycle corresponding to the cycle id or null if the id doesn't exist
     */
    public Cycle getCycleById(String cycleId) {
        // A null or empty id skips the query and returns null.
        if (cycleId != null && !cycleId.isEmpty()) {
            try {
                return dao.queryForId(cycleId);
            } catch (Exception e) {
                DisplayUtils.logException(e);
            }
        }
        return null;
    }

    /**
     *
     * @param day   Any day millis in the cycle
     * @return  the cycle where the day exists in the cycle or null if the cycle doesn't exist
     */
    public Cycle getCycleContaining(long day) {
        try {
            // Builds startDayMillis <= day AND (endDayMillis <= 0 OR endDayMillis >= day). or(2)
            // joins the two end conditions and and(2) joins that with the start condition, so the
            // order of these calls matters. Example: a cycle from day 10 to day 38 matches day 20
            // but not day 40, and an open cycle starting on day 10 matches every day from 10 on.
            List<Cycle> containingCycles =
                    dao.queryBuilder().orderBy("startDayMillis", true).where()
                            .le("startDayMillis", day)
                            .le("endDayMillis", 0L)
                            .ge("endDayMillis", day)
                            .or(2)
                            .and(2)
                            .query();

            // Results are in ascending start order, so when several cycles match, the one that
            // starts earliest is returned.
            return (containingCycles.isEmpty()) ? null : containingCycles.get(0);

        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return null;
    }

    public Cycle getLatestCycle() {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            // Descending order puts the newest start first. That row is returned, or null when the
            // table is empty.
            queryBuilder.orderBy("startDayMillis", false);

            List<Cycle> cycles = queryBuilder.query();
            return (cycles.isEmpty()) ? null : cycles.get(0);
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return null;
    }

    /**
     * @param after  some day in millis
     * @return  the first cycle starting after the given day or null if there is none
     */
    public Cycle getNextCycle(long after) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            // The comparison is strictly greater, so a cycle starting exactly at after is skipped;
            // ascending order makes the first row the nearest following cycle.
            queryBuilder.orderBy("startDayMillis", true);

            Where<Cycle, String> queryWhere = queryBuilder.where();
            queryWhere.gt("startDayMillis", after);

            List<Cycle> cycles = queryWhere.query();
            return (cycles.isEmpty()) ? null : cycles.get(0);
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return null;
    }

    public Cycle getEarliestCycle() {
        try {
            // Ascending order makes the first row the cycle with the oldest start.
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder().orderBy("startDayMillis", true);
            List<Cycle> cycles = queryBuilder.query();
            return (cycles.isEmpty()) ? null : cycles.get(0);
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return null;
    }

    public Cycle getPreviousCycle(long before) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy("startDayMillis", false);

            Where<Cycle, String> queryWhere = queryBuilder.where();
            queryWhere.lt("startDayMillis", before);
            queryWhere.gt("endDayMillis", 0); // only retrieve cycles that have an end
            queryWhere.lt("endDayMillis", before); // only retrieve cycles with end date less than date, "before"
            // and(3) joins the three conditions above, so only ended cycles whose start and end
            // both fall before the given day qualify. The descending order then returns the one
            // that starts latest.
            queryWhere.and(3);

            List<Cycle> cycles = queryWhere.query();
            return (cycles.isEmpty()) ? null : cycles.get(0);

        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return null;
    }

    /**
     *
     * @param cycleObj  a Cycle
     * @return  a List of the cycles starting before "cycleObj", sorted with the latest cycles first and the oldest last
     */
    public List<Cycle> getCyclesBefore(Cycle cycleObj) {
        // A null cycle or a failed query yields an immutable empty list, never null.
        if (cycleObj != null) {
            try {
                QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder().orderBy("startDayMillis", false);
                // The comparison is strictly less than, so cycleObj itself is excluded.
                queryBuilder.where().lt("startDayMillis", cycleObj.getStartDayMillis());
                return queryBuilder.query();
            } catch (Exception e) {
                DisplayUtils.logException(e);
            }
        }
        return Collections.emptyList();
    }

    ////////////////////////////  PRIVATE OBSERVABLE HELPERS //////////////////////////////////

    private void queryAllCycles(ObservableEmitter emitter) {
        try {
            QueryBuilder<Cycle, String> queryBuilder = dao.queryBuilder();
            // Runs the same query as getAllCycles, but errors go to the emitter instead of
            // becoming null.
            List<Cycle> cycles = dao.query(queryBuilder.prepare());
            Collections.sort(cycles);
            emitter.onNext(cycles);
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    private static ObservableSource<Integer> minCycleDaysOf(List<Cycle> cycleList) {
        return Observable.create(emitter -> emitMinCycleDays(cycleList, emitter));
    }

    private static void emitMinCycleDays(List<Cycle> cycleList, ObservableEmitter emitter) {
        // Zero doubles as "not yet set", so the first ended cycle always sets min, and an empty or
        // all-open list emits 0.
        int min = 0;
        for (Cycle cycle : cycleList) {
            if (cycle.getEndDayMillis() > 0) { // not an active cycle
                // Integer division drops any partial day: a cycle ending 28.5 days after its start
                // counts as 28 days.
                int cycleDays = (int) ((cycle.getEndDayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS);
                if (min == 0 || cycleDays < min) {
                    min = cycleDays;
                }
            }
        }
        emitter.onNext(min);
        emitter.onComplete();
    }

    private void queryCyclesFromMillis(long from, ObservableEmitter emitter) {
        try {
            // The bound is inclusive, so a cycle starting exactly at from is included.
            emitter.onNext(dao.queryBuilder().orderBy("startDayMillis", true).where()
                    .ge("startDayMillis", from)
                    .query());
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    private void queryCyclesFromCycle(Cycle cycle, ObservableEmitter emitter) {
        if (cycle != null) {
            try {
                emitter.onNext(dao.queryBuilder().orderBy("startDayMillis", true).where()
                        .ge("startDayMillis", cycle.getStartDayMillis())
                        .query());
            } catch (Exception e) {
                emitter.onError(e);
            }
        } else {
            emitter.onError(new NullPointerException("cycle null"));
        }
        emitter.onComplete();
    }
}
