package com.tormezo.menstrualcycletfapp.ui.myaccount.graphreports;

import com.tormezo.menstrualcycletfapp.data.database.PregnancyInfoRepository;
import com.tormezo.menstrualcycletfapp.data.database.SymptomSequenceStore;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.stm.database.DayRecordStore;

import dagger.MembersInjector;

/**
 * Dagger member-injection helpers for the PDF report activity. Each one assigns its dependency
 * straight to a field of the activity, so those fields cannot be private and stay unset until
 * these run.
 */
public final class GenerateCycleReportPdfInjector implements MembersInjector<GenerateCycleReportPDFActivity> {
  public static void injectDayRecordStore(GenerateCycleReportPDFActivity instance, DayRecordStore dayRecordStore) {
    instance.dayRecordStore = dayRecordStore;
  }

  public static void injectPregnancyInfoRepository(GenerateCycleReportPDFActivity instance,
      PregnancyInfoRepository pregnancyInfoRepository) {
    instance.pregnancyInfoRepository = pregnancyInfoRepository;
  }

  public static void injectSymptomSequenceStore(GenerateCycleReportPDFActivity instance,
      SymptomSequenceStore symptomSequenceStore) {
    instance.symptomSequenceStore = symptomSequenceStore;
  }

  public static void injectUserSessionPreferences(GenerateCycleReportPDFActivity instance,
      UserSessionPreferences userSessionPreferences) {
    instance.userSessionPreferences = userSessionPreferences;
  }
}
