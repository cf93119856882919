/*
 * Queues the days that need recalculation and starts the calculation job. Saved days go to the
 * calculation list in StmPreferences and deleted days to the fertility list. Each recording method
 * then enqueues CalculateCycleServiceJob. hasPendingCalculation reports whether either list still
 * holds entries.
 */
package cycle.logic;

import android.content.Context;

import com.tormezo.menstrualcycletfapp.stm.CalculateCycleServiceJob;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import app.formatting.DateFormats;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Queues the days from which cycles need recalculation and starts the calculation job.
 */
@Singleton
public class CycleRecalcScheduler {

    /**
     * The only state; all queued days live in these preferences.
     */
    private StmPreferences calculationDao;

    @Inject
    public CycleRecalcScheduler(Context context, StmPreferences calculationDao) {
        this.calculationDao = calculationDao;
    }

    /**
     * Queues a recalculation from today and starts the calculation job.
     */
    public void markDirtyFromToday() {
        calculationDao.addCalculationDayMillis(DateFormats.getTodayStartMillis());
        startCalculationJob();
    }

    /**
     * A null record is ignored, and no job is started.
     */
    public void onDayRecordSaved(DayRecord dayRecord) {
        if (dayRecord == null)
            return;
        calculationDao.addCalculationDayMillis(dayRecord.getDayInMillis());
        startCalculationJob();
    }

    public void onDayRecordsSaved(List<DayRecord> dayRecords) {
        if (dayRecords == null || dayRecords.isEmpty())
            return;
        // Collects the batch so it is stored with one call and triggers a single enqueue.
        List<Long> daysMillis = new ArrayList<>();
        for (DayRecord record : dayRecords) {
            daysMillis.add(record.getDayInMillis());
        }
        calculationDao.addAllCalculationDayMillis(daysMillis);
        startCalculationJob();
    }

    public boolean hasPendingCalculation() {
        List<Long> calculation = calculationDao.getCalculationDayMillis();
        // A null list counts as empty. The calculation list is checked first, then the fertility
        // list.
        if (calculation != null && !calculation.isEmpty())
            return true;
        List<Long> fertility = calculationDao.getFertilityDayMillis();
        return fertility != null && !fertility.isEmpty();
    }

    public boolean isCalculationRunning() {
        return CalculateCycleServiceJob.isUpdating();
    }

    public void startCalculationJob() {
        CalculateCycleServiceJob.enqueue();
    }

    public void stopCalculationJob() {
        CalculateCycleServiceJob.cancelUniqueWork();
    }

    /**
     * Queues a fertility recalculation from the given day and starts the calculation job.
     */
    public void onDayDeleted(long startDayMillis) {
        // Deleted days go to the fertility list, unlike saved days, which go to the calculation
        // list.
        calculationDao.addFertilityDayMillis(startDayMillis);
        startCalculationJob();
    }

    public void onDayRecordDeleted(DayRecord dayRecord) {
        if (dayRecord == null) {
            return;
        }
        // Same as onDayDeleted, but takes the day from the record. A null record is ignored.
        calculationDao.addFertilityDayMillis(dayRecord.getDayInMillis());
        startCalculationJob();
    }
}
