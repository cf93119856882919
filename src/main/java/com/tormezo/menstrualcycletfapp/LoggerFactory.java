/*
 * Supplies a FileLogTree by handing the LogFileManager from its provider to
 * AppModule.provideLogger() and rejecting a null result. Each get() asks the provider for the
 * manager before calling the module.
 */
package com.tormezo.menstrualcycletfapp;

import com.tormezo.menstrualcycletfapp.log.FileLogTree;
import com.tormezo.menstrualcycletfapp.log.LogFileManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerFactory implements Provider {
    private final AppModule component;

    private final Provider<LogFileManager> loggerDelegateProvider;

    public LoggerFactory(AppModule component,
                         Provider<LogFileManager> loggerDelegateProvider) {
        this.component = component;
        this.loggerDelegateProvider = loggerDelegateProvider;
    }

    public static LoggerFactory create(AppModule component,
                                       Provider<LogFileManager> loggerDelegateProvider) {
        return new LoggerFactory(component, loggerDelegateProvider);
    }

    /**
     * Static variant that takes an already-resolved manager; throws NullPointerException when the
     * module returns null.
     */
    public static FileLogTree provideLogger(AppModule instance, LogFileManager loggerDelegate) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogger(loggerDelegate));
    }

    @Override
    public FileLogTree get() {
        return provideLogger(component, loggerDelegateProvider.get());
    }
}
