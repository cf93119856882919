/*
 * Uploads the user's stored language choice to the server as a WorkManager job. enqueue schedules
 * a unique run for logged-in users that needs a network connection. doWork checks the session and
 * the language dirty flag, reads the language from the update request store and passes it to
 * saveUserLanguage. saveUserLanguage wraps the value in a request and blocks on the REST call. A
 * failed upload, an unready session or a clean flag makes the job retry, while a logged-out
 * session fails it.
 */
package com.tormezo.menstrualcycletfapp.service.syncdata;

import android.content.Context;
import android.text.TextUtils;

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
import com.tormezo.menstrualcycletfapp.rest.request.SaveUserLanguageRequest;
import com.tormezo.menstrualcycletfapp.rest.response.RestResponse;

import app.formatting.DisplayUtils;
import app.formatting.JsonUtils;
import logging.Logger;
import sync.SyncFlags;

import java.util.concurrent.TimeUnit;

public class SyncUserLanguageJob extends Worker {

	public SyncUserLanguageJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@NonNull
	@Override
	public Result doWork() {
		AppComponent app = Injector.INSTANCE.appComponent();
		UserSessionPreferences settings = app.getSettings();
		if (settings.isUserLoggedIn()) {
			// Uses the same readiness rule as the user sync: without a guest account or an email,
			// the job retries.
			if (!settings.isGuestUserCreated() && !settings.hasEmail()) {
				return Result.retry();
			}
			if (SyncFlags.isLanguageDirty()) {
				String value = app.getUpdateRequestStore().getLanguage();
				// An empty or null language skips the upload and counts as success.
				if (!TextUtils.isEmpty(value)) {
					if (!saveUserLanguage(value, app)) {
						return Result.retry();
					}
				}
			} else {
				return Result.retry();
			}
			return Result.success();
		} else {
			return Result.failure();
		}
	}

	private boolean saveUserLanguage(String value, AppComponent app) {
		Logger.debug("---saveUserLanguage..");

		boolean result = false;
		SaveUserLanguageRequest request = new SaveUserLanguageRequest(value);
		try {
			RestResponse response = app.getRestClient().saveUserLanguage(request).blockingSingle();
			// A non-null unsuccessful response returns false without logging, so doWork retries.
			// Only a null response or an exception is logged, and the exception only in debuggable
			// builds.
			if (response != null && response.isSuccessful()) {
				result = true;
				Logger.debug("---saveUserLanguage success");
			} else {
				if (response == null) {
					DisplayUtils.logError("saveUserLanguage", JsonUtils.toJson(request),
						new Exception("API Fail: Response: " + JsonUtils.toJson(response)));
				}
			}
		} catch (Exception e) {
			if (DisplayUtils.isDebuggable(getApplicationContext())) {
				DisplayUtils.logError("saveUserLanguage", JsonUtils.toJson(request), e);
			}
		}
		return result;
	}

	public static void enqueue() {
		Injector apiInjector = Injector.INSTANCE;
		if (!apiInjector.appComponent().getSettings().isUserLoggedIn()) {
			return;
		}

		Constraints jobConstraints = new Constraints.Builder()
			.setRequiredNetworkType(NetworkType.CONNECTED)
			.build();
		// Backoff starts at one minute here rather than 10 seconds, and REPLACE keeps at most one
		// pending language upload.
		OneTimeWorkRequest jobRequest = new OneTimeWorkRequest.Builder(SyncUserLanguageJob.class)
			.addTag("SyncUserLanguageJob")
			.setInitialDelay(1, TimeUnit.SECONDS)
			.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
			.setConstraints(jobConstraints)
			.build();

		apiInjector.appComponent().getWorkManager()
			.enqueueUniqueWork("SyncUserLanguageJob", ExistingWorkPolicy.REPLACE, jobRequest);
	}
}
