/*
 * Recomputes cycle data in stages inside a WorkManager job, posting an updating event at the start
 * and a finished event plus sync requests at the end. startCalculation walks the stored
 * calculation days, updateFertility walks the stored fertility days, updateCurrentCycle refreshes
 * today's cycle, and pregnancy info is refreshed last if it is flagged. Each step subscribes to a
 * cycleRepository stream and raises pendingCount. Completion callbacks lower the count and lead
 * back into processNextCycle, either directly or through the 100 ms check in
 * scheduleProcessingCheck. processNextCycle advances the stage once the day list is empty, and
 * sendResult waits until at least 3 seconds have passed before posting the result and releasing
 * timers and subscriptions.
 */
package com.tormezo.menstrualcycletfapp.stm;

import cycle.logic.CycleUpdater;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.CycleUpdatingEvent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCycleBasicInfoJob;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCyclesJob;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;
import com.tormezo.menstrualcycletfapp.stm.database.StmPreferences;
import com.tormezo.menstrualcycletfapp.stm.model.Cycle;
import com.tormezo.menstrualcycletfapp.stm.model.DayRecord;

import app.formatting.DateFormats;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import logging.Logger;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CalculateCycleServiceJob extends Worker {

	/**
	 * Static, so isUpdating can be read from outside the worker. sendUpdatingEvent sets it, and
	 * sendResult, release and cancelUniqueWork clear it.
	 */
	private static boolean updating;
	private final CompositeDisposable disposables = new CompositeDisposable();
	// 1: cycle basic info, 2: fertility, 3: current cycle, 4: pregnancy info
	private int calculationMode;
	/**
	 * Day millis still to process in the current stage, sorted ascending. Each one is removed from
	 * this list when taken, and from the stored list on the following processNextCycle call.
	 */
	private List<Long> pendingCycles;
	private StmPreferences cycleDao;
	private CycleDao cycleFinder;
	private UserSessionPreferences userDao;
	private CycleUpdater cycleRepository;
	private long startTime;
	private DayRecordDao dayRecordDao;
	/**
	 * The day currently being processed, or 0 for none. It stays in the stored list until
	 * processNextCycle runs again.
	 */
	private long nextCycleTime;
	/**
	 * Counts subscriptions that have started but not finished. It is raised before each subscribe
	 * and lowered in doFinally, so 0 means nothing is in flight.
	 */
	private int pendingCount = 0;
	private Timer resultTimer;
	private Timer processingTimer;

	public CalculateCycleServiceJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	public static void cancelUniqueWork() {
		Injector.INSTANCE.appComponent().getWorkManager().cancelAllWorkByTag("CalculateCycleServiceJob");
		updating = false;
	}

	public static boolean isUpdating() {
		return updating;
	}

	private void onAvgUpdateFinished() {
		pendingCount--;
		scheduleProcessingCheck();
	}

	private void onAvgLutealResult(boolean applyOnSameCycle, long forDayMillis, Boolean aBoolean) {
		// If the averages changed or the caller asked for it, the fertile window of the cycle
		// containing that day is refreshed. That refresh then continues with
		// processNextCycle(true).
		if (aBoolean || applyOnSameCycle) {
			updateCycleFertileWindow(forDayMillis, false);
		}
	}

	private void onCycleUpdateFinished() {
		pendingCount--;
		scheduleProcessingCheck();
	}

	/**
	 * The bi-consumer runs on success and on error alike, so every day record update is followed
	 * by an averages refresh with applyOnSameCycle false.
	 */
	private void onCycleUpdateError(DayRecord dr, Cycle cycle, Throwable throwable) {
		updateLutealAndCycleLength(dr.getDayInMillis(), false);
	}

	/**
	 * Inverts the flag. A window refresh started from processNextCycle (true) continues with
	 * false, which takes the next day but never advances the stage. One started after an averages
	 * refresh (false) continues with true.
	 */
	private void onFertilityWindowFinished(boolean isSameDay) {
		pendingCount--;
		processNextCycle(!isSameDay);
	}

	private void onFertilityWindowResult(boolean applyOnSameCycle, long forDayMillis, Cycle cycle) {
		if (applyOnSameCycle) {
			updateLutealAndCycleLength(forDayMillis, false);
		}
	}

	private void onPregnancyUpdateFinished() {
		pendingCount--;
		scheduleProcessingCheck();
	}

	/**
	 * Any result clears the flag, so the stage is not entered again; changed pregnancy info also
	 * restarts the whole calculation from the first stage.
	 */
	private void onPregnancyResult(Boolean updated) {
		cycleDao.setCyclesPregnancyInfoUpdated(false);
		if (updated) {
			startCalculation();
		}
	}

	private void release() {
		Logger.debug("-------onDestroy: ");
		disposables.dispose();
		disposables.clear();
		updating = false;
		if (processingTimer != null) {
			try {
				processingTimer.purge();
				processingTimer.cancel();
			} catch (Exception ignored) {
			}
			processingTimer = null;
		}

		if (resultTimer != null) {
			resultTimer.purge();
			resultTimer.cancel();
			resultTimer = null;
		}
	}

	private void sendUpdatingEvent() {
		Logger.debug("-------sendCycleUpdatingEvent: ");
		updating = true;
		Injector.INSTANCE.appComponent().getEventBus()
			.post(new CycleUpdatingEvent());
	}

	private void sendResult() {
		Logger.debug("-------sendResult: ");
		// For example, a run that took 1200 ms waits 1800 ms more, while one that took 5000 ms
		// posts at once.
		long elapsed = System.currentTimeMillis() - startTime;
		// the result is posted no sooner than 3 seconds after the calculation started
		long delay = (elapsed < 3000) ? 3000 - elapsed : 0;
		updating = false;
		if (resultTimer != null) {
			resultTimer.purge();
			resultTimer.cancel();
			resultTimer = null;
		}
		// The event, the two sync jobs and release all run on this timer's own thread once the
		// delay ends.
		resultTimer = new Timer();
		resultTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				Injector.INSTANCE.appComponent().getEventBus()
					.post(new CycleUpdatedEvent());
				SyncCycleBasicInfoJob.enqueueImmediate();
				SyncCyclesJob.scheduleImmediateSync();
				release();
			}
		}, delay);
	}

	private void startCalculation() {
		Logger.debug("-------startCalculation: ");
		startTime = System.currentTimeMillis();
		nextCycleTime = 0;
		pendingCycles = cycleDao.getCalculationDayMillis();
		if (pendingCycles != null && !pendingCycles.isEmpty()) {
			Collections.sort(pendingCycles);
			calculationMode = 1;
			sendUpdatingEvent();
			processNextCycle(true);
		} else {
			updateFertility();
		}
	}

	public static void enqueue() {
		Injector apiInjector = Injector.INSTANCE;
		if (!apiInjector.appComponent().getSettings().isUserLoggedIn()) {
			cancelUniqueWork();
			return;
		}
		// Existing runs are cancelled by tag before the unique REPLACE enqueue. This request has
		// no constraints and starts after 1 ms.
		cancelUniqueWork();
		OneTimeWorkRequest jobRequest = new OneTimeWorkRequest.Builder(CalculateCycleServiceJob.class)
			.addTag("CalculateCycleServiceJob")
			.setInitialDelay(1, TimeUnit.MILLISECONDS)
			.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
			.build();

		apiInjector.appComponent().getWorkManager()
			.enqueueUniqueWork("CalculateCycleServiceJob", ExistingWorkPolicy.REPLACE, jobRequest);
	}

	private void updateLutealAndCycleLength(long forDayMillis, boolean applyOnSameCycle) {
		Logger.debug("-------updateAvgLutealPhaseAndCycleLength: ");
		pendingCount++;
		disposables.add(cycleRepository
			.refreshCycleAverages()
			.doFinally(this::onAvgUpdateFinished)
			.subscribe(result -> onAvgLutealResult(applyOnSameCycle, forDayMillis, result),
				Logger::error));
	}

	private void updateCurrentCycle() {
		Logger.debug("-------updateCurrentCycle: ");
		// Today's averages are refreshed with applyOnSameCycle true, so any result they emit
		// triggers a fertile window refresh for the cycle containing today.
		nextCycleTime = 0;
		calculationMode = 3;
		updateLutealAndCycleLength(DateFormats.getTodayStartMillis(), true);
	}

	private void updateCycle(DayRecord dr) {
		Logger.debug("---------updateCycle ");
		pendingCount++;
		disposables.add(cycleRepository
			.updateForDayRecord(dr)
			.doFinally(this::onCycleUpdateFinished)
			.lastOrError()
			.subscribe((cycle, throwable) ->
				onCycleUpdateError(dr, cycle, throwable)));
	}

	private void updateCycleFertileWindow(long forDayMillis, boolean applyOnSameCycle) {
		Logger.debug("-------updateCycleFertileWindow: ");
		Cycle currentCycle = cycleFinder.getCycleContaining(forDayMillis);
		pendingCount++;
		disposables.add(cycleRepository
			.refreshCycle(currentCycle)
			.doFinally(() -> onFertilityWindowFinished(applyOnSameCycle))
			.subscribe(cycle -> onFertilityWindowResult(applyOnSameCycle, forDayMillis, cycle),
				Logger::error));
	}

	private void updateCyclesPregnancyInfo() {
		Logger.debug("-------updateCyclesPregnancyInfo: ");
		calculationMode = 4;
		pendingCount++;
		disposables.add(cycleRepository
			.refreshPregnancyState()
			.doFinally(this::onPregnancyUpdateFinished)
			.subscribe(
				this::onPregnancyResult,
				Logger::error));
	}

	private void updateFertility() {
		Logger.debug("-------updateFertility: ");
		nextCycleTime = 0;
		pendingCycles = cycleDao.getFertilityDayMillis();
		if (pendingCycles != null && !pendingCycles.isEmpty()) {
			Collections.sort(pendingCycles);
			calculationMode = 2;
			sendUpdatingEvent();
			processNextCycle(true);
		} else {
			updateCurrentCycle();
		}
	}

	private void processNextCycle(boolean isSameDay) {
		Logger.debug("-------updateNextCycleInList: ");
		// The previous day is dropped from storage only now, once its update chain has led back to
		// this method.
		if (nextCycleTime > 0) {
			if (calculationMode == 1) {
				cycleDao.removeCalculationDayMillis(nextCycleTime);
			} else if (calculationMode == 2) {
				cycleDao.removeFertilityDayMillis(nextCycleTime);
			}
		}

		if (pendingCycles == null || pendingCycles.isEmpty()) {
			// Stage advance: 1 moves to fertility, 2 to the current cycle, and 3 or 4 to pregnancy
			// info while its flag is set, otherwise to the result.
			if (isSameDay) {
				if (calculationMode == 1) {
					updateFertility();
				} else if (calculationMode == 2) {
					updateCurrentCycle();
				} else {
					if (cycleDao.isCyclesPregnancyInfoUpdated()) {
						updateCyclesPregnancyInfo();
					} else {
						sendResult();
					}
				}
			}
			if (pendingCount <= 0) {
				sendResult();
			}
			return;
		}

		nextCycleTime = pendingCycles.get(0);
		DayRecord dr = dayRecordDao.getDayRecord(nextCycleTime);
		// nextCycleTime is a long, so it boxes to Long and remove(Object) deletes by value rather
		// than by index.
		pendingCycles.remove(nextCycleTime);
		if (dr != null) {
			if (calculationMode == 2) {
				updateCycleFertileWindow(dr.getDayInMillis(), true);
			} else {
				updateCycle(dr);
			}
		} else {
			// A day without a record is skipped by recursing, and that call also drops it from
			// storage.
			processNextCycle(isSameDay);
		}
	}

	private void scheduleProcessingCheck() {
		if (processingTimer != null) {
			processingTimer.purge();
			processingTimer.cancel();
			processingTimer = null;
		}
		// Debounces completions: each finished task restarts a 100 ms timer. Completions at 0 ms
		// and 40 ms therefore give one check at 140 ms, which advances only if nothing is pending.
		processingTimer = new Timer();
		processingTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (pendingCount <= 0) {
					Logger.debug("-------updateProcessing: no process running");
					disposables.dispose();
					processNextCycle(true);
					if (processingTimer != null) {
						processingTimer.purge();
					}
				}
			}
		}, 100);
	}

	@NonNull
	@Override
	public Result doWork() {
		AppComponent app = Injector.INSTANCE.appComponent();
		// Dependencies are fetched on each run into fields that the helpers share, so they must be
		// set before startCalculation.
		userDao = app.getSettings();
		cycleRepository = app.getAlarmScheduler();
		cycleFinder = app.getStmRecordDao();
		dayRecordDao = app.getStmCycleDao();
		cycleDao = app.getStmDatabase();

		Logger.debug("-------onRunJob: start");
		if (userDao.isUserLoggedIn()) {
			startCalculation();
		}
		Logger.debug("-------onRunJob: return");
		// Success is returned as soon as startCalculation returns, while any timers scheduled
		// along the way keep running on their own threads.
		return Result.success();
	}
}
