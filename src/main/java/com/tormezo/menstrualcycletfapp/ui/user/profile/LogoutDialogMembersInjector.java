/*
 * Dagger MembersInjector that fills LogoutDialogActivity's three @Inject fields from providers.
 * The providers are only stored in the constructor, so nothing is resolved until injectMembers
 * asks each one in turn: session, API router, then sync store. The static helpers assign one field
 * each by writing the package-private fields directly, which needs this class in the same package
 * as the activity.
 */
package com.tormezo.menstrualcycletfapp.ui.user.profile;

import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialogMembersInjector implements MembersInjector<LogoutDialogActivity> {
    private final Provider<UserSessionPreferences> userSessionProvider;
    private final Provider<ApiRouter> apiServiceProvider;
    private final Provider<SyncStateStore> localStoreProvider;

    public LogoutDialogMembersInjector(
            Provider<UserSessionPreferences> userSessionProvider,
            Provider<ApiRouter> apiServiceProvider,
            Provider<SyncStateStore> localStoreProvider) {
        this.userSessionProvider = userSessionProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public void injectMembers(LogoutDialogActivity instance) {
        // Each get() runs once per injection; whether instances are shared depends on the
        // provider's binding.
        injectUserSession(instance, userSessionProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectLocalStore(instance, localStoreProvider.get());
    }

    public static void injectUserSession(
            LogoutDialogActivity instance, UserSessionPreferences userSession) {
        instance.userSession = userSession;
    }

    public static void injectApiService(LogoutDialogActivity instance, ApiRouter apiService) {
        instance.apiService = apiService;
    }

    public static void injectLocalStore(LogoutDialogActivity instance, SyncStateStore localStore) {
        instance.localStore = localStore;
    }
}
