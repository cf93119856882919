package com.tormezo.menstrualcycletfapp.ui.user.register;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SyncStateStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;
import com.tormezo.menstrualcycletfapp.stm.database.CycleDao;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

/**
 * Static setters that write directly to the activity's fields and do no null check here; the
 * component shown validates each value first. Field and parameter names differ: stmDayRecordDao
 * takes a DayRecordDao, pregnancyInfoRepository a PregnancyInfoRepository, and stmCycleDao a CycleDao.
 */
public final class SaveDataAtServerActivity_MembersInjector implements MembersInjector<SaveDataAtServerActivity> {
  @Override
  public void injectMembers(SaveDataAtServerActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectStmDatabase(SaveDataAtServerActivity instance, DayRecordDao stmDatabase) {
    instance.stmDayRecordDao = stmDatabase;
  }

  public static void injectSymptomDao(SaveDataAtServerActivity instance, PregnancyInfoRepository symptomDao) {
    instance.pregnancyInfoRepository = symptomDao;
  }

  public static void injectStmRepository(SaveDataAtServerActivity instance, CycleDao stmRepository) {
    instance.stmCycleDao = stmRepository;
  }

  public static void injectUserRepository(SaveDataAtServerActivity instance,
      UserSessionPreferences userRepository) {
    instance.userPreferences = userRepository;
  }

  public static void injectRestService(SaveDataAtServerActivity instance, ApiRouter restService) {
    instance.apiService = restService;
  }

  public static void injectSettings(SaveDataAtServerActivity instance, SyncStateStore settings) {
    instance.appDatabaseFlags = settings;
  }
}
