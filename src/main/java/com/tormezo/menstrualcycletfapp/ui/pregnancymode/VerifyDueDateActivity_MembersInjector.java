/*
 * Static setters write each injected dependency straight into VerifyDueDateActivity's
 * package-visible fields, one method per field. injectMembers does nothing, so fields are set only
 * when a caller invokes these setters directly.
 */
package com.tormezo.menstrualcycletfapp.ui.pregnancymode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class VerifyDueDateActivity_MembersInjector implements MembersInjector<VerifyDueDateActivity> {
  /**
   * Leaves every field untouched; calling it alone injects nothing.
   */
  @Override
  public void injectMembers(VerifyDueDateActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectCycleDao(VerifyDueDateActivity instance,
      com.tormezo.menstrualcycletfapp.stm.database.CycleDao _cycleDao) {
    // Plain assignment with no null check; whatever is passed, including null, becomes the field
    // value. The setters below work the same way.
    instance.cycleDao = _cycleDao;
  }

  public static void injectDayRecordDao(VerifyDueDateActivity instance,
      com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao _dayRecordDao) {
    instance.dayRecordDao = _dayRecordDao;
  }

  public static void injectEventBus(VerifyDueDateActivity instance, EventBus _eventBus) {
    instance.eventBus = _eventBus;
  }

  public static void injectPregnancyInfoDao(VerifyDueDateActivity instance,
      PregnancyInfoRepository _pregnancyInfoDao) {
    instance.pregnancyInfoDao = _pregnancyInfoDao;
  }

  public static void injectCycleSyncer(VerifyDueDateActivity instance,
      CycleRecalcScheduler _cycleSyncer) {
    instance.cycleSyncer = _cycleSyncer;
  }

  public static void injectBasicInfoDao(VerifyDueDateActivity instance,
      UserSessionPreferences _basicInfoDao) {
    instance.basicInfoDao = _basicInfoDao;
  }
}
