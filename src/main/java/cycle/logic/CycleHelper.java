/*
 * Static helpers for cycle and pregnancy bookkeeping. They pull DAOs, settings and the event bus
 * from Injector.INSTANCE.appComponent(). The mutating helpers end a stale pregnancy, sync
 * contraceptive off-days, reconcile the user purpose with the cycle mode, or remove a pregnancy
 * and merge cycles. After a change they persist it, queue sync jobs and post CycleUpdatedEvent.
 * The rest is day arithmetic on millis. There, day offsets start at 1, and addDays(start, n) gives
 * day n of a range. Length estimates combine the saved end, the average length, the days so far,
 * the pregnancy end and ovulation plus the luteal phase.
 */
package cycle.logic;

import android.text.format.DateUtils;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.ContraceptiveReminder;
import com.tormezo.menstrualcycletfapp.data.model.CycleBasicInfo;
import com.tormezo.menstrualcycletfapp.data.model.CycleMode;
import com.tormezo.menstrualcycletfapp.data.model.PregnancyInfo;
import com.tormezo.menstrualcycletfapp.data.model.Reminders;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncDayRecordsJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncPregnancyInfosJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncUserJob;
import com.tormezo.menstrualcycletfapp.stm.CycleUpdatedEvent;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;
import com.tormezo.trocandofraldas.R;

import app.formatting.DateFormats;

import app.util.PregnancyDateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state; every member is static and reads its dependencies per call.
 */
public class CycleHelper {

    public static void endStalePregnancy() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        PregnancyInfoRepository pregnancyInfoRepository = appComponent.getDayDao();
        CycleDao cycleDao = appComponent.getStmRecordDao();
        Cycle currentCycle = cycleDao.getCurrentCycle();
        PregnancyInfo activePregnancyInfo = pregnancyInfoRepository.getLatest();

        // Nothing to end when there is no pregnancy info, it is already deactivated, or no cycle
        // exists.
        if (activePregnancyInfo == null || activePregnancyInfo.isDeactivated() || currentCycle == null)
            return;

        // If a new cycle started after the active pregnancy info, or the active pregnancy info is already expired, end it
        if (currentCycle.getStartDayMillis() > activePregnancyInfo.getStartDayMillis()
                || activePregnancyInfo.getEndDayMillis() < DateFormats.getTodayStartMillis()) {
            // The end is set to the due date computed from the pregnancy start, not to today.
            long finalEndDay = PregnancyDateUtils.dueDateMillis(activePregnancyInfo.getStartDayMillis());
            activePregnancyInfo.setEndDayMillis(finalEndDay);
            pregnancyInfoRepository.update(activePregnancyInfo);
            // The change is stored locally first, then queued for sync by id, and the event is
            // posted last.
            SyncPregnancyInfosJob.queuePregnancyInfoDeletion(activePregnancyInfo.getId());
            appComponent.getEventBus().post(new CycleUpdatedEvent());
        }
    }

    public static void updateCycleMode(Cycle cycle) {
        if (cycle == null)
            return;

        // The mode is only changed on the passed cycle object and is not saved here. Callers such
        // as reconcilePregnancyPurpose call cycleDao.updateCycle afterwards.
        CycleMode pregnancyMode = Injector.INSTANCE.appComponent().getPregnancyDao().getCycleMode(cycle);
        // A stored mode is used only for closed cycles, meaning the end is above 0. If it survives
        // the check below, the method returns with it.
        if (pregnancyMode != null && cycle.getEndDayMillis() > 0) {
            cycle.setMode(pregnancyMode.getMode());
            // Keep the stored mode unless the cycle has a pregnancy or its mode is unknown or a pregnancy mode
            if (!cycle.hasPregnancy() && cycle.getMode() != 4 && cycle.getMode() != 5 && cycle.getMode() != 0) {
                return;
            }
        }

        UserSessionPreferences userStore = Injector.INSTANCE.appComponent().getSettings();
        if (!userStore.isUserLoggedIn())
            return;
        CycleDao cycleDao = Injector.INSTANCE.appComponent().getStmRecordDao();
        boolean hasCustomMode = false;
        if (cycle.hasPregnancy()) {
            cycle.setMode(4);
        } else {
            // Take the mode of the next cycle, or else of the previous one, unless it is unknown or a pregnancy mode
            Cycle nextCycle = cycleDao.getNextCycle(cycle.getStartDayMillis());
            // The previous cycle is only consulted when a next cycle exists and its mode is 0, 4
            // or 5. With no next cycle, the code goes straight to the user-based fallback.
            if (nextCycle != null) {
                if (nextCycle.getMode() != 0
                        && nextCycle.getMode() != 4
                        && nextCycle.getMode() != 5) {
                    hasCustomMode = true;
                    cycle.setMode(nextCycle.getMode());
                } else {
                    // Next cycle's mode is unknown or a pregnancy mode, so try to match the previous cycle
                    Cycle previousCycle = cycleDao.getPreviousCycle(cycle.getStartDayMillis());
                    if (previousCycle != null
                            && previousCycle.getMode() != 0
                            && previousCycle.getMode() != 4
                            && previousCycle.getMode() != 5) {
                        hasCustomMode = true;
                        cycle.setMode(previousCycle.getMode());
                    }
                }
            }

            if (!hasCustomMode) {
                User user = userStore.getUser();
                // For example, the latest cycle (no next cycle) with hormonal contraception 1 gets
                // mode 3. An older cycle whose neighbours only have modes 0, 4 or 5 gets a mode
                // from the user's purpose instead.
                if (nextCycle == null && user.getHormonalContraception() == 1) {
                    cycle.setMode(3);
                } else {
                    int purpose = user.getPurpose();
                    // Purposes 0, 4 and 5 fall back to mode 2. Any other purpose is used directly
                    // as the mode.
                    if (purpose == 0 || purpose == 4 || purpose == 5) {
                        cycle.setMode(2);
                    } else {
                        cycle.setMode(purpose);
                    }
                }
            }
        }
    }

    public static void syncContraceptiveRecords() {

        AppComponent appComponent = Injector.INSTANCE.appComponent();
        Reminders reminders = appComponent.getSettings().getReminders();
        if (reminders == null)
            return;
        ContraceptiveReminder contraceptiveReminder = reminders.getContraceptiveReminder();
        // Only type 0 contraceptive reminders are synced.
        if (contraceptiveReminder == null || contraceptiveReminder.getType() != 0)
            return;

        DayRecordDao dayRecordDao = appComponent.getStmCycleDao();
        long todayMillis = DateFormats.getTodayStartMillis();
        DayRecord dayRecord;
        List<DayRecord> recordsToSync = new ArrayList<>();
        if (!(contraceptiveReminder.getIntakeStartDateMillis() > 0))
            return;
        // Walks every day from the intake start to today inclusive, adding exactly DAY_IN_MILLIS
        // each step. An intake start after today runs no iterations.
        for (long millis = contraceptiveReminder.getIntakeStartDateMillis(); millis <= todayMillis; millis += DateUtils.DAY_IN_MILLIS) {
            dayRecord = dayRecordDao.getDayRecord(millis);
            if (dayRecord == null)
                dayRecord = new DayRecord(millis);
            boolean isOff = contraceptiveReminder.isOCPillOff(millis);
            // Unchanged days are skipped, so a repeat run with nothing new saves nothing, queues
            // nothing and posts no event.
            if (isOff == dayRecord.isOCOff())
                continue;

            dayRecord.setOCOff(isOff);
            dayRecordDao.saveDayRecord(dayRecord);
            recordsToSync.add(dayRecord);
        }
        // All changed records go out in one sync job, followed by a single event.
        if (recordsToSync.size() > 0) {
            SyncDayRecordsJob.queueDayRecords(recordsToSync);
            appComponent.getEventBus().post(new CycleUpdatedEvent());
        }
    }

    /**
     * Returns true only when the user's purpose was changed. Each change saves the user first and
     * then recomputes and saves the cycle mode. Order matters because updateCycleMode reads the
     * purpose from the user store.
     */
    public static boolean reconcilePregnancyPurpose() {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        CycleDao cycleDao = appComponent.getStmRecordDao();
        UserSessionPreferences userStore = appComponent.getSettings();
        EventBus eventBus = appComponent.getEventBus();

        Cycle currentCycle = cycleDao.getCurrentCycle();
        User user = userStore.getUser();
        if (currentCycle == null || user == null) {
            return false;
        }

        if (currentCycle.hasPregnancy()) {
            boolean isPregnancyDeactivated = isPregnancyDeactivated(currentCycle);
            PregnancyInfo latestPregnancyInfo = appComponent.getDayDao().getLatest();
            if (isPregnancyDeactivated && (user.getPurpose() == 4 || user.getPurpose() == 5)) {
                // latestPregnancyInfo is non-null here. isPregnancyDeactivated returns true for a
                // non-null cycle only when getLatest found an info. Deactivation reason 1 sets
                // purpose 5; any other reason restores the purpose from before the pregnancy.
                boolean isUserPurposeDeactivated = latestPregnancyInfo.getDeactivationReason() != null && latestPregnancyInfo.getDeactivationReason().getReason() == 1;
                int newPurpose = isUserPurposeDeactivated ? 5 : getPurposeAfterPregnancy(user);

                if (user.getPurpose() != newPurpose) {
                    user.setPurpose(newPurpose);
                    userStore.updateUser(user);

                    updateCycleMode(currentCycle);
                    cycleDao.updateCycle(currentCycle);

                    SyncUserJob.enqueue();
                    eventBus.post(new CycleUpdatedEvent());
                    return true;
                }
            } else if (!isPregnancyDeactivated && user.getPurpose() != 4) {
                // Example: purpose 1 is saved as purposeBeforePregnancy and becomes 4. Later
                // getPurposeAfterPregnancy restores 1. A saved 0, 4 or 5 is restored as 2.
                user.setPurposeBeforePregnancy(user.getPurpose());
                user.setPurpose(4);
                userStore.updateUser(user);

                updateCycleMode(currentCycle);
                cycleDao.updateCycle(currentCycle);

                SyncUserJob.enqueue();
                eventBus.post(new CycleUpdatedEvent());
                return true;
            }
        } else  if (!currentCycle.hasPregnancy()) {
            // With no pregnancy in the current cycle, a leftover pregnancy purpose (4 or 5) is
            // replaced by the purpose from before the pregnancy.
            if (user.getPurpose() == 4 || user.getPurpose() == 5) {
                int newPurpose = getPurposeAfterPregnancy(user);
                user.setPurpose(newPurpose);
                userStore.updateUser(user);

                updateCycleMode(currentCycle);
                cycleDao.updateCycle(currentCycle);

                SyncUserJob.enqueue();
                eventBus.post(new CycleUpdatedEvent());
                return true;
            }
        }
        return false;
    }

    public static int daysBetween(long start, long end) {
        // Counts both ends, so this is also the 1-based offset of end within a range starting at
        // start. Example: end == start gives 1, and one day later gives 2. Integer division drops
        // partial days.
        return (int)((end - start + DateUtils.DAY_IN_MILLIS) / DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Gets the actual/saved end date of the cycle if any, otherwise the estimated end date.
     */
    public static long getCycleEndMillis(Cycle cycle, CycleBasicInfo cycleBasicInfo) {
        // The estimate is a day count, and addDays turns it into the last day. Example: length 28
        // gives start plus 27 days.
        int cycleLength = estimateCycleLength(cycle, cycleBasicInfo);
        return addDays(cycle.getStartDayMillis(), cycleLength);
    }

    public static int getCycleLength(Cycle cycle, CycleBasicInfo cycleBasicInfo) {
        // If cycle has actual/saved end date, calculate the length from start and end.
        if (cycle.getEndDayMillis() > 0) {
            // Inclusive day count. Example: end at start plus 27 days gives 28.
            return (int)((cycle.getEndDayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS + 1);
        }
        // Otherwise, the average cycle length, or ovulation day plus average luteal phase length if that is longer.
        int userAvgCycleLength = cycleBasicInfo.getAvgCycleLength();
        long ovulationDay = cycle.getOvulationDayMillis();
        if (ovulationDay > 0) {
            // Ovulation is only considered when it lies on or after the cycle start, which makes
            // the offset positive.
            int ovulationOffset = daysBetween(cycle.getStartDayMillis(), ovulationDay);
            if (ovulationOffset > 0) {
                int defaultLutealLength = 14;
                // 14 is the luteal length used when no average is available.
                int lutealLength = cycleBasicInfo.getAvgLutealPhaseLength(defaultLutealLength);
                if (ovulationOffset > 0) {
                    int estimatedCycleLength = ovulationOffset + lutealLength;
                    // Example: ovulation offset 18 plus luteal length 14 gives 32, which beats an
                    // average of 28. An offset of 12 gives 26, so 28 is used.
                    if (estimatedCycleLength > userAvgCycleLength) {
                        return estimatedCycleLength;
                    }
                }
            }
        }
        return userAvgCycleLength;
    }

    public static int estimateCycleLength(Cycle cycle, CycleBasicInfo cycleBasicInfo) {
        if (cycle.getEndDayMillis() > 0) {
            return (int)((cycle.getEndDayMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS + 1);
        }
        // An open cycle lasts at least until today, and with a pregnancy at least until its last pregnancy ends.
        int daysSoFar = (int)((DateFormats.getTodayStartMillis() - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS + 1);
        // Unlike getCycleLength, an open cycle here is never shorter than the days elapsed so far.
        // A pregnancy cycle skips the ovulation estimate entirely.
        if (cycle.hasPregnancy()) {
            // Returns -1 when no pregnancy info falls inside the cycle. The check below then falls
            // through to the normal estimate.
            long lastPregEndMillis = getLastPregnancyEndMillis(cycle, Injector.INSTANCE.appComponent().getDayDao());
            if (lastPregEndMillis > 0) {
                return Math.max(daysSoFar, (int)((lastPregEndMillis - cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS + 1));
            }
        }
        // Example: started 40 days before today gives daysSoFar 41. With an average of 28 the
        // minimum is 41, so ovulation offset 20 plus 14 (34) does not win.
        int minCycleLength = Math.max(daysSoFar, cycleBasicInfo.getAvgCycleLength());
        // Uses the fertile-window estimate, not just a saved ovulation day. It is 0 when the cycle
        // has no fertile window start.
        long ovulationMillis = estimateOvulationMillis(cycle);
        if (ovulationMillis > 0) {
            int ovulationOffset = daysBetween(cycle.getStartDayMillis(), ovulationMillis);
            if (ovulationOffset > 0) {
                int lutealLength = cycleBasicInfo.getAvgLutealPhaseLength(14);
                int estimatedCycleLength = ovulationOffset + lutealLength;
                if (estimatedCycleLength > minCycleLength) {
                    return estimatedCycleLength;
                }
            }
        }
        return minCycleLength;
    }

    public static List<PregnancyInfo> getPregnancyInfos(Cycle cycle, PregnancyInfoRepository pregnancyInfoRepositoryDao) {
        List<PregnancyInfo> pregnancyInfos = new ArrayList<>();
        // Always returns a list, empty in these cases, never null.
        if (cycle == null || pregnancyInfoRepositoryDao == null || !cycle.hasPregnancy())
            return pregnancyInfos;

        // An id whose info no longer exists is silently dropped. So is one that starts before the
        // cycle or, for a closed cycle, ends after it.
        ArrayList<String> pregnancyInfoIds = cycle.getPregnancyInfoIds();
        for (String pregnancyInfoId : pregnancyInfoIds) {
            PregnancyInfo pregnancyInfo = pregnancyInfoRepositoryDao.getById(pregnancyInfoId);
            if (pregnancyInfo != null) {
                // make sure the pregnancy info is still within the cycle range
                if (cycle.getStartDayMillis() <= pregnancyInfo.getStartDayMillis()) {
                    // If the cycle has an end date, then the pregnancy info should be within the cycle range
                    if (cycle.getEndDayMillis() <= 0 || pregnancyInfo.getEndDayMillis() <= cycle.getEndDayMillis()) {
                        pregnancyInfos.add(pregnancyInfo);
                    }
                }
            }
        }
        // Sorted by PregnancyInfo's own ordering. Callers take the last element as the last
        // pregnancy and the first as the first.
        Collections.sort(pregnancyInfos);
        return pregnancyInfos;
    }

    public static int getFertileStartOffset(Cycle cycle) {
        // Convert absolute fertility start timestamp into a day offset (starting from 1).
        int fertileStartDay = 0;
        // 0 means the cycle has no fertile window. Example: a window starting at the cycle start
        // plus 9 days gives offset 10.
        if (cycle.getFertileWindowStartDayMillis() > 0) {
            fertileStartDay = (int)((cycle.getFertileWindowStartDayMillis() -
                    cycle.getStartDayMillis()) / DateUtils.DAY_IN_MILLIS) + 1;
        }
        return fertileStartDay;
    }

    public static int getFertileWindowLength(Cycle cycle, int fertileStartDay) {
        int fertileRange = 0;
        // Without a fertile start the length is 0 even if an end is stored.
        if (fertileStartDay > 0) {
            int defaultFertileRange = 6;
            // Inclusive length measured from the stored window start and end. With no stored end,
            // 6 days is assumed. Example: start plus 9 to start plus 14 gives 6.
            if (cycle.getFertileWindowEndDayMillis() > 0) {
                fertileRange = (int)((cycle.getFertileWindowEndDayMillis() -
                        cycle.getFertileWindowStartDayMillis()) / DateUtils.DAY_IN_MILLIS) + 1;
            } else {
                fertileRange = defaultFertileRange;
            }
        }
        return fertileRange;
    }

    public static int getFertileRange(Cycle cycle) {
        int fertileStartDay = getFertileStartOffset(cycle);
        int fertilityLength = getFertileWindowLength(cycle, fertileStartDay);

        int fertileRange = 0;

        if (fertileStartDay > 0 && fertilityLength > 0) {
           // 1-based offset of the last fertile day. Example: start 10 and length 6 give 15.
           fertileRange = fertileStartDay + fertilityLength - 1;
        }
        return fertileRange;
    }

    public static int getOvulationOffset(Cycle cycle, int fertileStartDay, int fertileRange) {
        // By default ovulation is the second-to-last fertile day, so a window of 10 to 15 gives
        // 14.
        int ovulationDay = fertileRange - 1; // default ovulation day
        if (cycle.getOvulationDayMillis() > 0) {
            int ovulationOffset = daysBetween(cycle.getStartDayMillis(), cycle.getOvulationDayMillis());
            // A saved ovulation day wins only if its offset lies inside the window, both ends
            // included. Example: offset 17 in a 10 to 15 window is ignored.
            if (ovulationOffset >= fertileStartDay && ovulationOffset <= fertileRange) {
                return ovulationOffset;
            }
        }
        // The temperature-rise day must be strictly after the fertile start, unlike the saved
        // ovulation check above.
        if (cycle.getTempRiseDay() > fertileStartDay && cycle.getTempRiseDay() <= fertileRange) {
            ovulationDay = cycle.getTempRiseDay();
        }
        return ovulationDay;
    }

    public static long estimateOvulationMillis(Cycle cycle) {
        int fertileStartDay = getFertileStartOffset(cycle);
        int windowLength = getFertileWindowLength(cycle, fertileStartDay);

        long ovulationMillis = 0;
        if (windowLength > 0) {
            // Example: start 10 and length 6 give end offset 15. The ovulation offset defaults to
            // 14, so the result is the cycle start plus 13 days.
            int fertileEndOffset = (fertileStartDay + windowLength) - 1;
            int ovulationOffset = getOvulationOffset(cycle, fertileStartDay, fertileEndOffset);
            ovulationMillis = addDays(cycle.getStartDayMillis(), ovulationOffset);
        }
        return ovulationMillis;
    }

    /**
     * Returns the position (starting from 1) of the last period-active record among the day records
     * of the cycle's first 12 days, or 0 if there is none.
     */
    public static int countPeriodDays(Cycle cycle, DayRecordDao dayRecordDao) {
        if (cycle == null)
            return 0;

        // Day 12 of the cycle, which is the start plus 11 days.
        long endMillis = addDays(cycle.getStartDayMillis(), 12);
        // Blocks the calling thread until the observable emits its first list.
        List<DayRecord> dayRecords = dayRecordDao.observeDayRecordsInRange(cycle.getStartDayMillis(), endMillis).blockingFirst();
        // Sorted so that list positions follow the record order.
        Collections.sort(dayRecords);
        int periodDays = 0;
        for (int i = 0; i < dayRecords.size(); i++) {
            DayRecord dr = dayRecords.get(i);
            // The count is the index among existing records, not a count of active days. Example:
            // records on days 1, 2 and 5 with only day 5 active give 3.
            if (dr.isPeriodStatusActive()) {
                periodDays = i + 1;
            }
        }
        return periodDays;
    }

    public static long addDays(long startDate, int days) {
        // Day 1 is startDate itself. Example: addDays(s, 28) is s plus 27 days, and addDays(s, 0)
        // is one day before s. The int times long product is computed as long.
        long nextDate = startDate + ((days - 1) * DateUtils.DAY_IN_MILLIS);
        return nextDate;
    }

    public static long getLastPregnancyEndMillis(Cycle cycle, PregnancyInfoRepository pregnancyInfoDao) {
        if (!cycle.hasPregnancy())
            return -1;
        List<PregnancyInfo> pregnancyInfos = getPregnancyInfos(cycle, pregnancyInfoDao);
        if (pregnancyInfos.isEmpty())
            return -1;
        // -1 from either early return means there is no pregnancy end.
        long lastPregEndMillis = pregnancyInfos.get(pregnancyInfos.size()-1).getEndDayMillis();
        return lastPregEndMillis;
    }

    public static long getPostPregnancyStartMillis(Cycle cycle, PregnancyInfoRepository pregnancyInfoDao) {
        if (!cycle.hasPregnancy())
            return cycle.getStartDayMillis();

        List<PregnancyInfo> pregnancyInfos = getPregnancyInfos(cycle, pregnancyInfoDao);
        if (pregnancyInfos.isEmpty())
            return cycle.getStartDayMillis();

        // The end of the last valid pregnancy plus 4 weeks and 1 day, which is the end plus 29
        // days. With no pregnancy the cycle start is returned.
        long breastFeedingStartMillis = pregnancyInfos.get(pregnancyInfos.size()-1).getEndDayMillis() + (4 * DateUtils.WEEK_IN_MILLIS) + DateUtils.DAY_IN_MILLIS;
        return breastFeedingStartMillis;
    }

    public static long getPregnancySegmentEnd(PregnancyInfo pregnancyInfo, Cycle cycle, PregnancyInfoRepository pregnancyInfoRepositoryDao) {
        if (!cycle.hasPregnancy())
            return -1;

        if (!cycle.getPregnancyInfoIds().contains(pregnancyInfo.getId()))
            return -1;

        List<PregnancyInfo> pregnancyInfos = getPregnancyInfos(cycle, pregnancyInfoRepositoryDao);
        if (pregnancyInfos.isEmpty())
            return -1;

        for (int i = 0; i < pregnancyInfos.size(); i++) {
            PregnancyInfo current = pregnancyInfos.get(i);
            // Infos are matched by start day, not by id. The id check above only confirms the info
            // belongs to this cycle.
            if (current.getStartDayMillis() == pregnancyInfo.getStartDayMillis()) {
                if (i == pregnancyInfos.size() - 1) {
                    // The last segment ends with the cycle. For an open cycle that is whatever end
                    // value it holds.
                    return cycle.getEndDayMillis();
                }
                PregnancyInfo next = pregnancyInfos.get(i + 1);
                // Stops 29 days (4 weeks plus 1 day) before the next pregnancy starts, mirroring
                // the gap used in getPregnancySegmentStart.
                return next.getStartDayMillis() - (4 * DateUtils.WEEK_IN_MILLIS) - DateUtils.DAY_IN_MILLIS;
            }
        }

        return -1;
    }

    public static long getPregnancySegmentStart(PregnancyInfo pregnancyInfo, Cycle cycle, PregnancyInfoRepository pregnancyInfoRepositoryDao) {
        if (!cycle.hasPregnancy())
            return -1;

        if (!cycle.getPregnancyInfoIds().contains(pregnancyInfo.getId()))
            return -1;

        List<PregnancyInfo> pregnancyInfos = getPregnancyInfos(cycle, pregnancyInfoRepositoryDao);
        if (pregnancyInfos.isEmpty())
            return -1;

        for (int i = 0; i < pregnancyInfos.size(); i++) {
            PregnancyInfo current = pregnancyInfos.get(i);
            if (current.getStartDayMillis() == pregnancyInfo.getStartDayMillis()) {
                if (i == 0) {
                    // The first segment starts with the cycle. Later ones start 29 days after the
                    // previous pregnancy ends.
                    return cycle.getStartDayMillis();
                }
                PregnancyInfo previous = pregnancyInfos.get(i - 1);
                return previous.getEndDayMillis() + (4 * DateUtils.WEEK_IN_MILLIS) + DateUtils.DAY_IN_MILLIS;
            }
        }

        return -1;
    }

    public static int getProgressRawRes(User user) {
        if (user != null) {
            // A null user gets the regular resource. Contraception applies only together with
            // purpose 2.
            if (user.getPurpose() == 4 || user.getPurpose() == 5) {
                return R.raw.progress_calculation_pregnancy;
            } else if (user.getPurpose() == 2 && user.getHormonalContraception() == 1) {
                return R.raw.progress_calculation_contraception;
            }
        }
        return R.raw.progress_calculation_regular;
    }

    private static int getPurposeAfterPregnancy(User user) {
        // Purposes 0, 4 and 5 cannot be restored after a pregnancy and map to 2.
        if (user.getPurposeBeforePregnancy() == 0
                || user.getPurposeBeforePregnancy() == 4
                || user.getPurposeBeforePregnancy() == 5) {
            return 2;
        } else {
            return user.getPurposeBeforePregnancy();
        }
    }

    public static boolean hasPregnancyInfoOn(long date) {
        PregnancyInfo pregnancyInfo = Injector.INSTANCE.appComponent().getDayDao().getActiveAt(date);
        return pregnancyInfo != null;
    }

    public static boolean isPregnancyInfoExpired() {
        PregnancyInfo active = Injector.INSTANCE.appComponent().getDayDao().getActive();
        if (active == null || active.isDeactivated())
            return false;

        long todayMillis = DateFormats.getTodayStartMillis();
        // The natural end is the start plus 43 weeks minus 1 day, which is the start plus 300
        // days.
        long naturalEnd = active.getStartDayMillis() + 43 * DateUtils.WEEK_IN_MILLIS - DateUtils.DAY_IN_MILLIS;
        // Expired when the stored end runs past the natural end, or the natural end is already
        // before today.
        return active.getEndDayMillis() > naturalEnd || naturalEnd < todayMillis;
    }

    public static boolean isFirstPregnancyInfo(Cycle cycle, long pregnancyInfoMillis) {
        if (cycle == null)
            return false;

        ArrayList<String> pregnancyInfoIds = cycle.getPregnancyInfoIds();
        if (pregnancyInfoIds == null || pregnancyInfoIds.isEmpty())
            return false;

        // Ids are compared in string order, and the first one is matched against the id built from
        // the given millis.
        Collections.sort(pregnancyInfoIds);
        String firstPregnancyInfoId = pregnancyInfoIds.get(0);
        String pregnancyInfoId = PregnancyInfo.getId(pregnancyInfoMillis);
        if (firstPregnancyInfoId.equals(pregnancyInfoId))
            return true;
        else
            return false;
    }

    public static boolean isPregnancyDeactivated(Cycle cycle) {
        if (cycle == null)
            return true; // no cycles are equivalent to being deactivated

        PregnancyInfo latestPregnancyInfo = Injector.INSTANCE.appComponent().getDayDao().getLatest();
        // Deactivated only if the latest info exists, belongs to this cycle, and is marked
        // deactivated. A cycle without the latest info is reported as active.
        if (latestPregnancyInfo == null
                || cycle.getPregnancyInfoIds() == null
                || !cycle.getPregnancyInfoIds().contains(latestPregnancyInfo.getId())
                || !latestPregnancyInfo.isDeactivated())
            return false;

        return true;
    }

    public static void applyUserMode(Cycle cycle) {
        if (cycle == null)
            return;

        UserSessionPreferences userStore = Injector.INSTANCE.appComponent().getSettings();
        if (!userStore.isUserLoggedIn())
            return;

        User user = userStore.getUser();
        // Like the fallback in updateCycleMode, but neighbouring cycles are ignored. Hormonal
        // contraception gives mode 3 whether or not a next cycle exists. The mode is not saved
        // here.
        if (user.getHormonalContraception() == 1) {
            cycle.setMode(3);
        } else {
            int purpose = user.getPurpose();
            if (purpose == 0 || purpose == 4 || purpose == 5) {
                cycle.setMode(2);
            } else {
                cycle.setMode(purpose);
            }
        }
    }

    public static int getProgressRawResForMode(int cycleMode) {
        // Same resources as getProgressRawRes, but keyed by cycle mode, where mode 3 selects
        // contraception.
        if (cycleMode == 4 || cycleMode == 5) {
            return R.raw.progress_calculation_pregnancy;
        } else if (cycleMode == 3) {
            return R.raw.progress_calculation_contraception;
        }
        return R.raw.progress_calculation_regular;
    }

    /**
     * Removes a pregnancy info from a cycle and handles the cycle according to the current state. Does not delete the pregnancy info itself.
     * If the pregnancy info was the only thing keeping cycle from merging with the previous cycle (no remaining pregnancy/period days),
     * the cycle is merged with the previous cycle.
     * Otherwise, the cycle is just updated to not include the removed pregnancy info.
     *
     * @param cycle The cycle for pregnancy info.
     * @param pregnancyInfo The pregnancy info being deleted.
     */
    public static void removePregnancy(Cycle cycle, PregnancyInfo pregnancyInfo) {
        AppComponent appComponent = Injector.INSTANCE.appComponent();
        DayRecordDao dayRecordDao = appComponent.getStmCycleDao();
        CycleDao cycleDao = appComponent.getStmRecordDao();
        EventBus eventBus = appComponent.getEventBus();
        CycleRecalcScheduler upgradeStore = appComponent.getUpgradeStore();

        // The id is removed first, so hasPregnancy below reflects only the remaining pregnancies.
        cycle.removePregnancyInfoId(pregnancyInfo.getId());
        // Merge only when nothing else justifies the cycle: no pregnancy left and no period-active
        // record in its first 12 days.
        if (!cycle.hasPregnancy() && countPeriodDays(cycle, dayRecordDao) <= 0) {
            mergeCycleInto(cycle, cycleDao, upgradeStore, eventBus);
        } else {
            updateCycleMode(cycle);
            cycleDao.updateCycle(cycle);
            eventBus.post(new CycleUpdatedEvent());
            // Queues a fertility recalculation from the cycle start and starts the calculation
            // job.
            upgradeStore.onDayDeleted(cycle.getStartDayMillis());
        }
    }

    /**
     * Deletes a cycle and merges it into the previous cycle.
     *
     * @param cycle The cycle.
     * @param cycleDao The cycle dao so we can do the actual deleting and merging.
     * @param upgradeStore The upgrade store needed when the previous cycle is found.
     * @param eventBus The event bus on which to post events.
     */
    public static void mergeCycleInto(Cycle cycle, CycleDao cycleDao, CycleRecalcScheduler upgradeStore, EventBus eventBus) {
        // The cycle is deleted before the lookup, and the lookup uses its old start.
        cycleDao.deleteCycle(cycle.getStartDayMillis());
        Cycle targetCycle = cycleDao.getPreviousCycle(cycle.getStartDayMillis());
        if (targetCycle != null) {
            // The previous cycle takes over the deleted cycle's end value. If the deleted cycle
            // had no saved end, the target gets that same value.
            targetCycle.setEndDayMillis(cycle.getEndDayMillis());
            cycleDao.updateCycle(targetCycle);
            eventBus.post(new CycleUpdatedEvent());
            upgradeStore.onDayDeleted(targetCycle.getStartDayMillis());
        } else {
            // if there is no previous cycle (the cycle was the first cycle) there is nothing to merge into
            eventBus.post(new CycleUpdatedEvent());
        }
    }
}
