/*
 * Dagger members injector for GenerateCycleReportPDFActivity whose injectMembers does nothing; the
 * component calls the four static setters directly. Each writes one field whose name differs from
 * the injected type: DayRecordDao goes to cycleRecordStore, PregnancyInfoRepository to
 * pregnancyStore, SymptomSequenceStore to symptomStore and UserSessionPreferences to
 * settingsStore. Renaming one of these fields needs a matching change here.
 */
package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordDao;

import dagger.MembersInjector;

public final class GenerateCycleReportPdfInjector implements MembersInjector<GenerateCycleReportPDFActivity> {
  @Override
  public void injectMembers(GenerateCycleReportPDFActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectDayRecordStore(GenerateCycleReportPDFActivity instance, DayRecordDao dayRecordStore) {
    instance.cycleRecordStore = dayRecordStore;
  }

  public static void injectPregnancyInfoRepository(GenerateCycleReportPDFActivity instance,
      PregnancyInfoRepository pregnancyInfoRepository) {
    instance.pregnancyStore = pregnancyInfoRepository;
  }

  public static void injectSymptomSequenceStore(GenerateCycleReportPDFActivity instance,
      SymptomSequenceStore symptomSequenceStore) {
    instance.symptomStore = symptomSequenceStore;
  }

  public static void injectUserSessionPreferences(GenerateCycleReportPDFActivity instance,
      UserSessionPreferences userSessionPreferences) {
    instance.settingsStore = userSessionPreferences;
  }
}
