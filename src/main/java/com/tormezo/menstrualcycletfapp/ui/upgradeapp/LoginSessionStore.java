/*
 * Keeps a logged-in flag and a saved user record, stored as JSON, in the private
 * "PrefTrocandoFraldas" preferences file; getSavedUserInfo returns data only while the flag is
 * true.
 */
package com.tormezo.menstrualcycletfapp.ui.upgradeapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class LoginSessionStore {
  private SharedPreferences preferences;

  public LoginSessionStore(Context context) {
    preferences = context.getSharedPreferences("PrefTrocandoFraldas", Context.MODE_PRIVATE);
  }

  /**
   * Both edits use apply(), which writes asynchronously. clear() removes every key in this file,
   * not just the two used here, so the flag reads false afterward in any case.
   */
  public void logout() {
    setLoggedIn(false);
    preferences.edit().clear().apply();
  }

  public SavedUserInfo getSavedUserInfo() {
    if (!isLoggedIn()) {
      return null;
    }

    String json = preferences.getString("user_info", null);
    // Returns null if "user_info" is absent, because Gson maps a null string to null.
    return new Gson().fromJson(json, SavedUserInfo.class);
  }

  public boolean isLoggedIn() {
    return preferences.getBoolean("user_logged_in", false);
  }

  public void setLoggedIn(boolean logged) {
    preferences.edit().putBoolean("user_logged_in", logged).apply();
  }
}
