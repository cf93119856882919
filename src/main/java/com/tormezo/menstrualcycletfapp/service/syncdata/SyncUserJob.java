/*
 * Pushes the locally stored user profile to the server as a WorkManager job and mirrors its
 * progress in a static flag that is announced on the event bus. enqueue marks the user info as
 * unsynced and schedules a unique run that needs a network connection. doWork checks the session
 * and the dirty flag, then saveUser makes a blocking REST call and, on success, marks the user
 * info as synced again. Runs that return retry use the backoff set in enqueue.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.tormezo.menstrualcycletfapp.AppComponent;
import com.tormezo.menstrualcycletfapp.Injector;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.data.model.User;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import events.SyncStateEvent;
import logging.Logger;
import sync.SyncFlags;

import java.util.concurrent.TimeUnit;

public class SyncUserJob extends Worker {

	/**
	 * Shared by every instance and read through isSyncing; setSyncing writes it, so each change it
	 * makes is announced on the event bus.
	 */
	private static boolean syncing;

	public static boolean isSyncing() {
		return syncing;
	}

	public SyncUserJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public Result doWork() {
		AppComponent app = Injector.INSTANCE.appComponent();
		UserSessionPreferences settings = app.getSettings();
		if (settings.isUserLoggedIn()) {
			// A logged-in session with neither a guest account nor an email is not ready to sync
			// yet, so the job retries rather than fails.
			if (!settings.isGuestUserCreated() && !settings.hasEmail()) {
				setSyncing(false);
				return Result.retry();
			}
			if (SyncFlags.isUserDirty()) {
				setSyncing(true);
				User value = app.getSettings().getUser();
				if (value != null) {
					// A null user skips the upload, and the job still returns success.
					if (!saveUser(value, app)) {
						setSyncing(false);
						return Result.retry();
					}
				}
			} else {
				return Result.retry();
			}
			setSyncing(false);
			return Result.success();
		} else {
			setSyncing(false);
			return Result.failure();
		}
	}

	private boolean saveUser(User user, AppComponent app) {
		Logger.debug("---saveUser..");
		boolean result = false;
		try {
			RestResponse response = app.getRestClient().updateUser(user).blockingSingle();
			// Only a successful response marks the user info as synced. A non-null unsuccessful
			// response is not logged but still returns false, which makes doWork retry.
			if (response != null && response.isSuccessful()) {
				app.getPregnancyDao().setSyncedUserInfo(true);
				result = true;
				Logger.debug("---saveUser success");
			} else {
				if (response == null) {
					DisplayUtils.logError("saveUser", JsonUtils.toJson(user),
						new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
				}
			}
		} catch (Exception e) {
			if (DisplayUtils.isDebuggable(getApplicationContext())) {
				DisplayUtils.logError("saveUser", JsonUtils.toJson(user), e);
			}
		}
		return result;
	}

	public static void enqueue() {
		Injector apiInjector = Injector.INSTANCE;
		if (!apiInjector.appComponent().getSettings().isUserLoggedIn()) {
			return;
		}
		// Cleared before scheduling, so the user info counts as unsynced until saveUser succeeds.
		apiInjector.appComponent().getPregnancyDao().setSyncedUserInfo(false);

		Constraints jobConstraints = new Constraints.Builder()
			.setRequiredNetworkType(NetworkType.CONNECTED)
			.build();
		OneTimeWorkRequest jobRequest = new OneTimeWorkRequest.Builder(SyncUserJob.class)
			.addTag("SyncUserJob")
			.setInitialDelay(1, TimeUnit.SECONDS)
			.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
			.setConstraints(jobConstraints)
			.build();

		// REPLACE drops any pending run of the same name, so repeated edits collapse into one
		// upload. Retries back off exponentially from 10 seconds.
		apiInjector.appComponent().getWorkManager()
			.enqueueUniqueWork("SyncUserJob", ExistingWorkPolicy.REPLACE, jobRequest);
	}

	private static void setSyncing(boolean value) {
		syncing = value;
		Injector.INSTANCE.appComponent().getEventBus().post(new SyncStateEvent());
	}
}
