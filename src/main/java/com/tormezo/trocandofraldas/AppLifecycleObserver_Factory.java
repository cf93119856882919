/*
 * Dagger factory that builds AppLifecycleObserver with its no-argument constructor, so get and
 * newAppLifecycleObserver each return a new observer.
 */
package com.tormezo.trocandofraldas;

import dagger.internal.Factory;

public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  /**
   * One shared instance is enough because the factory holds no dependencies, and create always
   * returns it.
   */
  private static final AppLifecycleObserver_Factory INSTANCE = new AppLifecycleObserver_Factory();

  @Override
  public AppLifecycleObserver get() {
    return new AppLifecycleObserver();
  }

  public static AppLifecycleObserver_Factory create() {
    return INSTANCE;
  }

  public static AppLifecycleObserver newAppLifecycleObserver() {
    return new AppLifecycleObserver();
  }
}
