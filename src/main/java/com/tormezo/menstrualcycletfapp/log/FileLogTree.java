package com.tormezo.menstrualcycletfapp.log;

public class FileLogTree extends timber.log.Timber.Tree {

    public FileLogTree(LogFileManager logFileManager) {
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            t.getMessage();
        }
    }

}
