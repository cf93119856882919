/*
 * Writes VerifyLoginInfoActivity's one dependency into its field through a static setter the
 * component calls.
 */
package com.tormezo.menstrualcycletfapp.ui.verifyaccesscode;

import com.tormezo.menstrualcycletfapp.data.database.UserSessionPreferences;

import dagger.MembersInjector;

/**
 * Static setter that assigns directly to the activity's one injected field. VerifyLoginInfoComponentImpl
 * checks the value before passing it.
 */
public final class VerifyLoginInfoActivity_MembersInjector implements MembersInjector<VerifyLoginInfoActivity> {
  /**
   * Empty. Going through this interface method leaves sessionStore unset.
   */
  @Override
  public void injectMembers(VerifyLoginInfoActivity instance) {
    // The component injects through the static method below.
  }

  public static void injectSessionStore(VerifyLoginInfoActivity instance,
      UserSessionPreferences sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
