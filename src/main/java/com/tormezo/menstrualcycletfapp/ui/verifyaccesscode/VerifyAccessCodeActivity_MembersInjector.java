/*
 * Writes VerifyAccessCodeActivity's four dependencies straight into its fields. The component
 * calls each static setter once, one per field. injectMembers is left empty, so an activity handed
 * only to that method keeps all four fields null.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import cycle.logic.CycleRecalcScheduler;

import com.tormezo.menstrualcycletfapp.data.database.MenstrualCyclePreferences;
import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;
import com.tormezo.menstrualcycletfapp.rest.ApiRouter;

import dagger.MembersInjector;

/**
 * Static setters that assign directly to the activity's fields and do no null check of their own.
 * VerifyAccessCodeComponentImpl checks each value before passing it.
 */
public final class VerifyAccessCodeActivity_MembersInjector implements MembersInjector<VerifyAccessCodeActivity> {
  /**
   * Does nothing. Injecting through the MembersInjector interface sets none of the activity's
   * fields.
   */
  @Override
  public void injectMembers(VerifyAccessCodeActivity instance) {
    // The component injects through the static methods below.
  }

  public static void injectSessionStore(VerifyAccessCodeActivity instance,
      UserSessionPreferences sessionStore) {
    // Assigning null here leaves the field null, because nothing in this class checks it.
    instance.sessionStore = sessionStore;
  }

  public static void injectRestApi(VerifyAccessCodeActivity instance, ApiRouter restApi) {
    instance.restApi = restApi;
  }

  public static void injectCycleRecalcScheduler(VerifyAccessCodeActivity instance,
      CycleRecalcScheduler cycleRecalcScheduler) {
    instance.cycleRecalcScheduler = cycleRecalcScheduler;
  }

  public static void injectDatabase(VerifyAccessCodeActivity instance,
      MenstrualCyclePreferences database) {
    instance.database = database;
  }
}
