/*
 * Dependency-injection provider that builds a LogFileManager from a Context supplied by another
 * provider; get and the static newInstance both call the package-private constructor, and each
 * call creates a new instance.
 */
package com.tormezo.menstrualcycletfapp.log;

import android.content.Context;

import javax.inject.Provider;

public final class LogFileManagerFactory implements Provider<LogFileManager> {
  private final Provider<Context> contextProvider;

  public LogFileManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogFileManager get() {
    return newInstance(contextProvider.get());
  }

  public static LogFileManagerFactory create(Provider<Context> contextProvider) {
    return new LogFileManagerFactory(contextProvider);
  }

  public static LogFileManager newInstance(Context context) {
    return new LogFileManager(context);
  }
}
