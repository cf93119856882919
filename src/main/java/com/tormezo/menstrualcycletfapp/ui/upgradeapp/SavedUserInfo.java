/*
 * Plain holder that Gson fills by field name from the "user_info" JSON. birthDate is read as epoch
 * milliseconds, and fillUserFromSavedSession ignores values of zero or less.
 */
package com.tormezo.menstrualcycletfapp.ui.upgradeapp;

public class SavedUserInfo {
  String firstName;
  String lastName;
  String email;
  long birthDate;
  String password;

  public long getBirthDate() {
    return birthDate;
  }

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getPassword() {
    return password;
  }
}
