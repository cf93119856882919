/*
 * Reads and writes DayRecord rows through an ORMLite RuntimeExceptionDao, offering blocking
 * lookups and RxJava Observables whose queries run on each subscription. Queries filter and sort
 * on dayInMillis, and every range is inclusive at both ends. The observable helpers emit one list
 * or count and then complete. Unlike CycleDao, saves here queue no sync work; blocking methods log
 * failures and return null or false, while the observable helpers pass failures to onError.
 */
package com.tormezo.menstrualcycletfapp.stm.database;

import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.menstrualcycletfapp.stm.model.PregnancyTest;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import app.formatting.DisplayUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Observable view into DayRecord objects stored on device
 */
@Singleton
public class DayRecordDao {

    /**
     * Injected once and shared by every method of this singleton.
     */
    private RuntimeExceptionDao<DayRecord, String> dao;

    @Inject
    public DayRecordDao(RuntimeExceptionDao<DayRecord, String> dao) {
        this.dao = dao;
    }

    /**
     * Synchronized so concurrent saves are serialized. The given record is returned even when the
     * write failed.
     */
    public synchronized DayRecord saveDayRecord(DayRecord dayRecord) {
        try {
            dao.createOrUpdate(dayRecord);
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return dayRecord;
    }

    public DayRecord getDayRecord(long dayInMillis) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            Where<DayRecord, String> queryWhere = queryBuilder.where();
            // The id comes from DayRecord.getId for the given millis. The first matching row is
            // returned, or null when there is none or the query fails.
            queryWhere.eq("id", DayRecord.getId(dayInMillis));
            List<DayRecord> dayRecordQuery = queryWhere.query();
            if (dayRecordQuery != null && !dayRecordQuery.isEmpty()) {
                return dayRecordQuery.get(0);
            }
        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return null;
    }

    public Observable<List<DayRecord>> observeDayRecordsInRange(long startDayInMillis, long endDayInMillis) {
        return Observable.create(emitter -> queryDayRecordsInRange(startDayInMillis, endDayInMillis, emitter));
    }

    public Observable<Long> observeDayRecordCount() {
        return Observable.create(this::countDayRecords);
    }

    public Observable<List<DayRecord>> observeDayRecordsPage(long limit, long offSet) {
        return Observable.create(emitter -> queryDayRecordsPage(limit, offSet, emitter));
    }

    public Observable<List<DayRecord>> observeActivePeriodRecords() {
        return Observable.create(this::queryActivePeriodRecords);
    }

    /**
     * Checks the inclusive range [startDay, endDay]. Rows without a pregnancyTestObj are excluded
     * in SQL, and the test results are then inspected in memory.
     */
    public boolean hasPositivePregnancyTest(long startDay, long endDay) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            Where<DayRecord, String> queryWhere = queryBuilder.where();

            queryWhere.ge("dayInMillis", startDay);
            queryWhere.le("dayInMillis", endDay);
            queryWhere.isNotNull("pregnancyTestObj");
            // Joins the two range bounds and the not-null condition into one AND.
            queryWhere.and(3);

            List<DayRecord> recordsWithPositiveTest = queryWhere.query();

            // check for positive tests
            for (DayRecord recordWithTest : recordsWithPositiveTest) {
                PregnancyTest test = recordWithTest.getPregnancyTest();
                // Returns true at the first non-empty test whose results include the value 1. An
                // exception falls through to false.
                if (!test.isEmpty() && test.getResults().contains(1)) {
                    return true;
                }
            }

        } catch (Exception e) {
            DisplayUtils.logException(e);
        }
        return false;
    }

    ////////////////////////////  PRIVATE OBSERVABLE HELPERS //////////////////////////////////

    private void countDayRecords(ObservableEmitter emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            // Counts by loading every row and taking the size of the list, so the cost grows with
            // the table.
            emitter.onNext((long) dao.query(queryBuilder.prepare()).size());
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    private void queryDayRecordsPage(long limit, long offSet, ObservableEmitter emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            // Sorts by ascending day, skips offSet rows, then takes at most limit rows: with limit
            // 10 and offSet 20 it emits the 21st through 30th records.
            emitter.onNext(dao.query(queryBuilder.orderBy("dayInMillis", true).limit(limit).offset(offSet).prepare()));
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    private void queryDayRecordsInRange(long startDayInMillis, long endDayInMillis, ObservableEmitter emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            Where<DayRecord, String> queryWhere = queryBuilder.orderBy("dayInMillis", true).where();
            queryWhere.ge("dayInMillis", startDayInMillis);
            queryWhere.le("dayInMillis", endDayInMillis);
            // Joins the two inclusive bounds into one AND.
            queryWhere.and(2);
            emitter.onNext(queryBuilder.query());
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    private void queryActivePeriodRecords(ObservableEmitter emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            Where<DayRecord, String> queryWhere = queryBuilder.orderBy("dayInMillis", true).where();
            // Keeps only records whose periodStatusActive is true, oldest day first, across the
            // whole table.
            queryWhere.eq("periodStatusActive", Boolean.TRUE);
            emitter.onNext(queryBuilder.query());
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    public Observable<List<DayRecord>> observeActivePeriodRecordsInRange(long startDayInclusive, long endDayInclusive) {
        return Observable.create(emitter -> queryActivePeriodRecordsInRange(startDayInclusive, endDayInclusive, emitter));
    }

    private void queryActivePeriodRecordsInRange (long startDayInclusive, long endDayInclusive, ObservableEmitter emitter) {
        try {
            QueryBuilder<DayRecord, String> queryBuilder = dao.queryBuilder();
            Where<DayRecord, String> queryWhere = queryBuilder.orderBy("dayInMillis", true).where();

            queryWhere.ge("dayInMillis", startDayInclusive);
            queryWhere.le("dayInMillis", endDayInclusive);
            queryWhere.eq("periodStatusActive", Boolean.TRUE);

            // Works like queryDayRecordsInRange with the active-period condition added; and(3)
            // joins all three conditions.
            queryWhere.and(3);
            emitter.onNext(queryBuilder.query());
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

}
