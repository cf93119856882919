/*
 * Writes five dependencies into the fields of an AddPillReminderActivity. Components that already
 * hold the values call the static inject methods directly. injectMembers instead takes one value
 * from each stored Provider and hands it to those same static methods. The constructor only stores
 * the providers, so no dependency is obtained until injectMembers runs.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.reminder;

import com.tormezo.menstrualcycletfapp.data.database.ReminderPreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddPillReminderActivity_MembersInjector implements MembersInjector<AddPillReminderActivity> {
  private final Provider<UserSessionPreferences> reminderRepositoryProvider;

  private final Provider<ApiRouter> reminderApiProvider;

  private final Provider<DayRecordDao> stmStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ReminderPreferences> pillReminderDatabaseProvider;

  public AddPillReminderActivity_MembersInjector(
          Provider<UserSessionPreferences> reminderRepositoryProvider,
      Provider<ApiRouter> reminderApiProvider,
      Provider<DayRecordDao> stmStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<ReminderPreferences> pillReminderDatabaseProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.reminderApiProvider = reminderApiProvider;
    this.stmStoreProvider = stmStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.pillReminderDatabaseProvider = pillReminderDatabaseProvider;
  }

  /**
   * Static and free of providers, so a component can pass values it fetched itself, as
   * DaggerAddPillReminderComponent does with values from its AppComponent.
   */
  public static void injectReminderApi(AddPillReminderActivity instance,
      ApiRouter reminderApi) {
    instance.reminderApi = reminderApi;
  }

  public static void injectStmStore(AddPillReminderActivity instance, DayRecordDao stmStore) {
    instance.stmStore = stmStore;
  }

  public static void injectEventBus(AddPillReminderActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPillReminderDatabase(AddPillReminderActivity instance,
      ReminderPreferences pillReminderDatabase) {
    instance.pillReminderDatabase = pillReminderDatabase;
  }

  public static void injectReminderRepository(AddPillReminderActivity instance,
      UserSessionPreferences reminderRepository) {
    instance.reminderRepository = reminderRepository;
  }

  @Override
  public void injectMembers(AddPillReminderActivity instance) {
    // Calls get() on every provider once per injection, so each provider decides whether the
    // activity receives a shared object or a new one. The UserSessionPreferences value goes into
    // reminderRepository and the ReminderPreferences value into pillReminderDatabase.
    injectReminderRepository(instance, reminderRepositoryProvider.get());
    injectReminderApi(instance, reminderApiProvider.get());
    injectStmStore(instance, stmStoreProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPillReminderDatabase(instance, pillReminderDatabaseProvider.get());
  }
}
